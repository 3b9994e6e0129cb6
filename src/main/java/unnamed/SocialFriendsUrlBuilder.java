package unnamed;

import kotlin.jvm.functions.Function2;

public final class SocialFriendsUrlBuilder extends LambdaBase implements Function2 {
    public final String platform;
    public final int offset;
    public final int limit;
    public final boolean withXlUid;

    public SocialFriendsUrlBuilder(String str, int i, int i2, boolean z) {
        super(2);
        this.platform = str;
        this.offset = i;
        this.limit = i2;
        this.withXlUid = z;
    }

    /**
     * Always sets the path users/me/social_friends. platform is added only when non-null; offset,
     * limit and with_xl_uid are always added. For example, offset 0, limit 20 and withXlUid true
     * give offset=0, limit=20 and with_xl_uid=true.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        UrlBuilder url = (UrlBuilder) obj;
        UrlBuilder it = (UrlBuilder) obj2;
        NullChecks.checkNotNullParameter(url, "$this$url");
        NullChecks.checkNotNullParameter(it, "it");
        UrlPaths.setPath(url, "users/me/social_friends");
        String str = this.platform;
        if (str != null) {
            url.parameters.append("platform", str);
        }
        url.parameters.append("offset", String.valueOf(this.offset));
        url.parameters.append("limit", String.valueOf(this.limit));
        url.parameters.append("with_xl_uid", String.valueOf(this.withXlUid));
        return VoidResult.INSTANCE;
    }
}

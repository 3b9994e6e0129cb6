package unnamed;

import io.ktor.http.URLBuilder;
import io.ktor.http.URLBuilderKt;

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
        URLBuilder url = (URLBuilder) obj;
        URLBuilder it = (URLBuilder) obj2;
        NullChecks.checkNotNullParameter(url, "$this$url");
        NullChecks.checkNotNullParameter(it, "it");
        URLBuilderKt.path(url, "users/me/social_friends");
        String str = this.platform;
        if (str != null) {
            url.getParameters().append("platform", str);
        }
        url.getParameters().append("offset", String.valueOf(this.offset));
        url.getParameters().append("limit", String.valueOf(this.limit));
        url.getParameters().append("with_xl_uid", String.valueOf(this.withXlUid));
        return kotlin.Unit.INSTANCE;
    }
}

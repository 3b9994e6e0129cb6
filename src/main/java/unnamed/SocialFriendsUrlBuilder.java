/*
 * Configures a Ktor URLBuilder for the social-friends request by setting the path and appending
 * the platform, offset, limit and with_xl_uid query parameters from the captured values.
 */
package unnamed;

import io.ktor.http.URLBuilder;
import io.ktor.http.URLBuilderKt;

import kotlin.jvm.functions.Function2;

public final class SocialFriendsUrlBuilder extends LambdaBase implements Function2 {
    public final String platform;
    public final int offset;
    public final int limit;
    public final boolean withXlUid;

    public SocialFriendsUrlBuilder(String platform, int offset, int limit, boolean withXlUid) {
        super(2);
        this.platform = platform;
        this.offset = offset;
        this.limit = limit;
        this.withXlUid = withXlUid;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        URLBuilder url = (URLBuilder) receiver;
        URLBuilder it = (URLBuilder) argument;
        // Both arguments are null-checked, but only the receiver is changed.
        NullChecks.checkNotNullParameter(url, "$this$url");
        NullChecks.checkNotNullParameter(it, "it");
        URLBuilderKt.path(url, "users/me/social_friends");
        String platform = this.platform;
        // platform is optional and is left out of the query when null, while offset, limit and the
        // flag are always sent; for example, platform null, offset 20, limit 10 and withXlUid true
        // give offset=20&limit=10&with_xl_uid=true.
        if (platform != null) {
            url.getParameters().append("platform", platform);
        }
        url.getParameters().append("offset", String.valueOf(this.offset));
        url.getParameters().append("limit", String.valueOf(this.limit));
        url.getParameters().append("with_xl_uid", String.valueOf(this.withXlUid));
        return kotlin.Unit.INSTANCE;
    }
}

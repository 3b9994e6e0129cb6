/*
 * Two-argument function that fills a UrlBuilder with a path and query parameters; kind picks the
 * request. Kind 0 builds a paged users/me/relationships query, kind 1 an email login request and
 * any other kind a phone login request. The five stored values are sent under different parameter
 * names per kind, so the field names fit only the login cases.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LoginUrlBuilder extends ArityFunction implements Function2 {
  public final int kind;
  public final String responseType;
  public final int clientId;
  public final String scope;
  public final String state;
  public final String redirectUri;

  public LoginUrlBuilder(String after, int limit, String searchType, String sortBy, String sortOrder, int kind) {
    super(2);
    this.kind = kind;
    this.responseType = after;
    this.clientId = limit;
    this.scope = searchType;
    this.state = sortBy;
    this.redirectUri = sortOrder;
  }

  @Override
  public final Object invoke(Object receiver, Object it) {
    // Both arguments are cast to UrlBuilder and checked for null, but only receiver is written to.
    switch (kind) {
        case 0: {
            receiver = ((UrlBuilder) receiver);
            it = ((UrlBuilder) it);
            Intrinsics.checkNotNullParameter(receiver, "$this$url");
            Intrinsics.checkNotNullParameter(it, "it");
            PointerUtils.appendPath((UrlBuilder) receiver, "users/me/relationships");
            // In kind 0, responseType is sent as after and skipped when null. clientId becomes
            // limit, scope becomes type, state becomes sort_by and redirectUri becomes sort_order;
            // a clientId of 20 is appended as the text 20.
            String after = this.responseType;
            if (after != null) {
                ((UrlBuilder) receiver).parameters.append("after", after);
            }
            ((UrlBuilder) receiver).parameters.append("limit", String.valueOf(this.clientId));
            ((UrlBuilder) receiver).parameters.append("type", this.scope);
            ((UrlBuilder) receiver).parameters.append("sort_by", this.state);
            ((UrlBuilder) receiver).parameters.append("sort_order", this.redirectUri);
            return Unit.INSTANCE;
        }
        case 1: {
            receiver = ((UrlBuilder) receiver);
            it = ((UrlBuilder) it);
            Intrinsics.checkNotNullParameter(receiver, "$this$url");
            Intrinsics.checkNotNullParameter(it, "it");
            // Unlike kind 0, the login cases append every parameter with no null check, and
            // clientId goes in as decimal text.
            PointerUtils.appendPath((UrlBuilder) receiver, "oauth2/login/email/request");
            ((UrlBuilder) receiver).parameters.append("response_type", this.responseType);
            ((UrlBuilder) receiver).parameters.append("client_id", String.valueOf(this.clientId));
            ((UrlBuilder) receiver).parameters.append("scope", this.scope);
            ((UrlBuilder) receiver).parameters.append("state", this.state);
            ((UrlBuilder) receiver).parameters.append("redirect_uri", this.redirectUri);
            return Unit.INSTANCE;
        }
        default: {
            receiver = ((UrlBuilder) receiver);
            it = ((UrlBuilder) it);
            Intrinsics.checkNotNullParameter(receiver, "$this$url");
            Intrinsics.checkNotNullParameter(it, "it");
            // Reached for every kind except 0 and 1; it differs from kind 1 only in the path.
            PointerUtils.appendPath((UrlBuilder) receiver, "oauth2/login/phone/request");
            ((UrlBuilder) receiver).parameters.append("response_type", this.responseType);
            ((UrlBuilder) receiver).parameters.append("client_id", String.valueOf(this.clientId));
            ((UrlBuilder) receiver).parameters.append("scope", this.scope);
            ((UrlBuilder) receiver).parameters.append("state", this.state);
            ((UrlBuilder) receiver).parameters.append("redirect_uri", this.redirectUri);
            return Unit.INSTANCE;
        }
    }
  }
}

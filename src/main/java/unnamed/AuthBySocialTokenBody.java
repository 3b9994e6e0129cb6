/*
 * Holds an access token with an optional token secret and an optional open id. One constructor
 * builds it from the token alone. The other takes a bitmask of the fields that were read and
 * refuses to build when any is missing. equals, hashCode and toString each cover all three fields,
 * and the latter two fields may be null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class AuthBySocialTokenBody {
   public final String accessToken;
   public final String accessTokenSecret;
   public final String openId;
   @NotNull
   public static final AuthBySocialTokenBodyFactory Companion = new AuthBySocialTokenBodyFactory();

   /**
    * Sets only the token; the secret and open id stay null. A null token is rejected by the
    * parameter check.
    */
   public AuthBySocialTokenBody(@NotNull String accessToken) {
      Intrinsics.checkNotNullParameter(accessToken, "accessToken");
      this.accessToken = accessToken;
      this.accessTokenSecret = null;
      this.openId = null;
   }

   /**
    * The low three bits of seen must all be set. For example, 5 (binary 101) leaves bit 1 clear
    * and raises a missing-field error that names the 7 mask.
    */
   public AuthBySocialTokenBody(int seen, String accessToken, String accessTokenSecret, String openId) {
      if (7 != (seen & 7)) {
         SerializationErrors.throwMissingField(seen, 7, AuthBySocialTokenBodyDescriptor.INSTANCE);
         // The throw ends this branch, so the fields are never assigned after a failed check, even
         // if throwMissingField returns.
         throw null;
      }

      this.accessToken = accessToken;
      this.accessTokenSecret = accessTokenSecret;
      this.openId = openId;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AuthBySocialTokenBody)) {
         return false;
      } else {
         AuthBySocialTokenBody body = (AuthBySocialTokenBody)other;
         if (!Intrinsics.areEqual(this.accessToken, body.accessToken)) {
            return false;
         } else if (!Intrinsics.areEqual(this.accessTokenSecret, body.accessTokenSecret)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.openId, body.openId);
         }
      }
   }

   public int hashCode() {
      // Uses the 31-multiplier pattern over the three fields, with 0 standing in for a null secret
      // or open id.
      int result = this.accessToken.hashCode() * 31;
      String secret = this.accessTokenSecret;
      result = (result + (secret == null ? 0 : secret.hashCode())) * 31;
      String openId = this.openId;
      return result + (openId != null ? openId.hashCode() : 0);
   }

   @NotNull
   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("AuthBySocialTokenBody(accessToken=").append(this.accessToken).append(", accessTokenSecret=").append(this.accessTokenSecret).append(", openId=");
      String openId = this.openId;
      // The open id and the closing parenthesis are handed to StringHelper.finish, which produces
      // the returned text.
      String result = StringHelper.finish(builder, openId, ')');
      return result;
   }
}

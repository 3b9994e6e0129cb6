/*
 * Immutable token value with its expiration and creation timestamps. It is compared, hashed and
 * printed by all three fields.
 */
package unnamed;

public final class InstallationToken {

   public final long tokenCreationTimestamp;
   public final long tokenExpirationTimestamp;
   public final String token;

   /**
    * Parameters are ordered token, expiration, creation, while the fields are declared in a
    * different order, so check call sites when adding one.
    */
   public InstallationToken(String token, long tokenExpirationTimestamp, long tokenCreationTimestamp) {
      this.token = token;
      this.tokenExpirationTimestamp = tokenExpirationTimestamp;
      this.tokenCreationTimestamp = tokenCreationTimestamp;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      if(other == this) {
         result = true;
      } else if(other instanceof InstallationToken) {
         InstallationToken that = (InstallationToken)other;
         // token must be non-null, and both timestamps must match exactly.
         if(this.token.equals(that.token) && this.tokenExpirationTimestamp == that.tokenExpirationTimestamp && this.tokenCreationTimestamp == that.tokenCreationTimestamp) {
            return true;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      int tokenHash = this.token.hashCode();
      long timestamp = this.tokenExpirationTimestamp;
      // Folds the 64-bit timestamp into an int by XORing its high and low halves, the same fold
      // Long.hashCode uses.
      int expirationHash = (int)(timestamp ^ timestamp >>> 32);
      timestamp = this.tokenCreationTimestamp;
      // Each field is mixed in with the multiplier 1000003, so tokens that are equal under equals
      // hash alike.
      return (((tokenHash ^ 1000003) * 1000003 ^ expirationHash) * 1000003 ^ (int)(timestamp ^ timestamp >>> 32));
   }

   @Override
   public final String toString() {
      return new StringBuilder("InstallationTokenResult{token=").append(this.token).append(", tokenExpirationTimestamp=")
            .append(this.tokenExpirationTimestamp).append(", tokenCreationTimestamp=").append(this.tokenCreationTimestamp).append("}").toString();
   }
}

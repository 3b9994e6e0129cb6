/*
 * Immutable error record for full-screen content. It carries a code, an optional message and an
 * optional mediation error, with value equality, a consistent hash and a readable string form.
 */
package unnamed;

public final class FullScreenContentError extends MobileAdsError {
   public final FullScreenErrorCode code;
   public final String message;
   /**
    * May be null. equals, hashCode and toString all accept that case.
    */
   public final MediationError mediationAdError;

   public FullScreenContentError(FullScreenErrorCode code, String message, MediationError mediationAdError) {
      super();
      this.code = code;
      this.message = message;
      this.mediationAdError = mediationAdError;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof FullScreenContentError)) {
         return false;
      } else {
         FullScreenContentError error = (FullScreenContentError)other;
         // code is compared by reference, the other two fields with Intrinsics.areEqual, which admits
         // null on both sides.
         if(this.code != error.code) {
            return false;
         } else if(!Intrinsics.areEqual(this.message, error.message)) {
            return false;
         } else if(!Intrinsics.areEqual(this.mediationAdError, error.mediationAdError)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starts from the code hash, so code must be non-null. The message is folded in through
      // StringFormat.hashStep with multiplier 31, then the mediation error hash is added, or 0
      // when it is null.
      int codeHash = this.code.hashCode();
      int hash = StringFormat.hashStep(codeHash * 31, 31, this.message);
      MediationError mediationAdError = this.mediationAdError;
      int mediationHash;
      if(mediationAdError == null) {
         mediationHash = 0;
      } else {
         mediationHash = mediationAdError.hashCode();
      }

      return hash + mediationHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("FullScreenContentError(code=");
      builder.append(this.code);
      builder.append(", message=");
      builder.append(this.message);
      builder.append(", mediationAdError=");
      builder.append(this.mediationAdError);
      builder.append(')');
      return builder.toString();
   }
}

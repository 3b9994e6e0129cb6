/*
 * Serializable value holding one linked social-network account: names, picture, network type and a
 * required socialId. The deserializing constructor rejects a field mask missing any of the five
 * low bits, and equals, hashCode and toString all cover the same five fields.
 */
package unnamed;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class LinkedSocialNetworkResponse {
   @NotNull
   public static final LinkedSocialNetworkResponseCompanion Companion = new LinkedSocialNetworkResponseCompanion();
   @Nullable
   public final String fullName;
   @Nullable
   public final String nickname;
   @Nullable
   public final String picture;
   @Nullable
   public final SocialNetworkType socialNetwork;
   @NotNull
   public final String socialId;

   /**
    * seenFields carries one bit per decoded field; for example 23 (binary 10111) masks to 23, not
    * 31, so throwMissingFields is called, and the throw null after it keeps the constructor from
    * ever completing on that path.
    */
   public LinkedSocialNetworkResponse(int seenFields, @Nullable String fullName, @Nullable String nickname, @Nullable String picture, @Nullable SocialNetworkType socialNetwork, @NotNull String socialId) {
      // All five fields must be present in the serialized form
      if (31 != (seenFields & 0x1f)) {
         SerializationChecks.throwMissingFields(seenFields, 31, LinkedSocialNetworkResponseSerializer.descriptor);
         throw null;
      }
      this.fullName = fullName;
      this.nickname = nickname;
      this.picture = picture;
      this.socialNetwork = socialNetwork;
      this.socialId = socialId;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LinkedSocialNetworkResponse)) {
         return false;
      } else {
         LinkedSocialNetworkResponse response = (LinkedSocialNetworkResponse)other;
         if (!NullSafeEquals.areEqual(this.fullName, response.fullName)) {
            return false;
         } else if (!NullSafeEquals.areEqual(this.nickname, response.nickname)) {
            return false;
         } else if (!NullSafeEquals.areEqual(this.picture, response.picture)) {
            return false;
         } else if (this.socialNetwork != response.socialNetwork) {
            return false;
         } else if (!NullSafeEquals.areEqual(this.socialId, response.socialId)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the fields as (((h(fullName)*31 + h(nickname))*31 + h(picture))*31 +
      // h(socialNetwork))*31 + socialId.hashCode(), where a null field counts as 0; socialId is
      // hashed without a null check, matching its NotNull annotation.
      String text = this.fullName;
      int fieldHash;
      if (text == null) {
         fieldHash = 0;
      } else {
         fieldHash = text.hashCode();
      }

      int result = fieldHash * 31;
      text = this.nickname;
      if (text == null) {
         fieldHash = 0;
      } else {
         fieldHash = text.hashCode();
      }

      result = (result + fieldHash) * 31;
      text = this.picture;
      if (text == null) {
         fieldHash = 0;
      } else {
         fieldHash = text.hashCode();
      }

      result = (result + fieldHash) * 31;
      SocialNetworkType network = this.socialNetwork;
      if (network == null) {
         fieldHash = 0;
      } else {
         fieldHash = network.hashCode();
      }

      result = (result + fieldHash) * 31;
      return this.socialId.hashCode() + result;
   }

   @NotNull
   @Override
   public String toString() {
      // Yields text like LinkedSocialNetworkResponse(fullName=null, nickname=..., socialId=42),
      // with null fields printed as null; the closing ')' is handed to appendAndClose along with
      // socialId.
      StringBuilder builder = new StringBuilder("LinkedSocialNetworkResponse(fullName=");
      builder.append(this.fullName);
      builder.append(", nickname=");
      builder.append(this.nickname);
      builder.append(", picture=");
      builder.append(this.picture);
      builder.append(", socialNetwork=");
      builder.append(this.socialNetwork);
      builder.append(", socialId=");
      return StringBuilderUtils.appendAndClose(builder, this.socialId, ')');
   }
}

/*
 * Serializable record of one friend relationship: presence, an incoming and an outgoing status, an
 * optional update time and the friend user. The deserializing constructor rejects input unless all
 * five fields were seen. equals, hashCode and toString cover all five fields in the same order.
 */
package unnamed;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class UserFriendsResponseRelationship {
   @NotNull
   public static final RelationshipCompanion Companion = new RelationshipCompanion();
   public final ConnectionState presence;
   public final FriendStatus statusIncoming;
   public final FriendStatus statusOutgoing;
   public final Double updated;
   public final FriendUser user;

   /**
    * seenMask has one bit per field in declaration order, from bit 0 for presence to bit 4 for
    * user. All five bits together make 31.
    */
   public UserFriendsResponseRelationship(int seenMask, ConnectionState presence, FriendStatus statusIncoming, FriendStatus statusOutgoing, Double updated, FriendUser user) {
      // All five fields are required.
      if ((seenMask & 31) != 31) {
         // For example, a mask of 15 lacks bit 16, the user bit, and is reported here.
         // missingFields is expected to throw, and throw null covers the case where it returns.
         SerializationErrors.missingFields(seenMask, 31, RelationshipSerializer.descriptor);
         throw null;
      } else {
         this.presence = presence;
         this.statusIncoming = statusIncoming;
         this.statusOutgoing = statusOutgoing;
         this.updated = updated;
         this.user = user;
      }
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserFriendsResponseRelationship)) {
         return false;
      } else {
         UserFriendsResponseRelationship that = (UserFriendsResponseRelationship)other;
         // The two statuses and the presence are compared by reference. The update time and the
         // user are compared by value through areEqual, so two null update times are equal.
         if (this.presence != that.presence) {
            return false;
         } else if (this.statusIncoming != that.statusIncoming) {
            return false;
         } else if (this.statusOutgoing != that.statusOutgoing) {
            return false;
         } else if (!ObjectsEqualsHelper.areEqual(this.updated, that.updated)) {
            return false;
         } else {
            return ObjectsEqualsHelper.areEqual(this.user, that.user);
         }
      }
   }

   @Override
   public int hashCode() {
      ConnectionState presence = this.presence;
      // Each step multiplies by 31 before the next field is added. Presence and the update time
      // hash to 0 when null. statusIncoming, statusOutgoing and user are called directly, so null
      // in any of them throws NullPointerException here.
      int result = (presence == null ? 0 : presence.hashCode()) * 31;
      result = (this.statusIncoming.hashCode() + result) * 31;
      result = (this.statusOutgoing.hashCode() + result) * 31;
      Double updated = this.updated;
      result = (result + (updated != null ? updated.hashCode() : 0)) * 31;
      return this.user.hashCode() + result;
   }

   @NotNull
   @Override
   public String toString() {
      return "UserFriendsResponseRelationship(presence=" + this.presence + ", statusIncoming=" + this.statusIncoming + ", statusOutgoing=" + this.statusOutgoing + ", updated=" + this.updated + ", user=" + this.user + ')';
   }
}

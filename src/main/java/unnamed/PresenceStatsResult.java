/*
 * A protobuf-lite message with two int counts, numClients as field 1 and numUsers as field 2. One
 * default instance is created and registered when the class loads. dynamicMethod serves the
 * runtime's requests for new instances, builders, message info, that default instance and a lazily
 * created shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;

public final class PresenceStatsResult extends GeneratedMessageLite implements Protocol.PresenceStatsResultOrBuilder {
   public static final int NUM_CLIENTS_FIELD_NUMBER = 1;
   public static final int NUM_USERS_FIELD_NUMBER = 2;
   private static final PresenceStatsResult DEFAULT_INSTANCE;
   private static volatile Parser<PresenceStatsResult> PARSER;
   private int numClients_;
   private int numUsers_;

   static {
      PresenceStatsResult instance = new PresenceStatsResult();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(PresenceStatsResult.class, instance);
   }

   public PresenceStatsResult() {
   }

   public static PresenceStatsResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case GET_MEMOIZED_IS_INITIALIZED:
            // Returns 1 unconditionally, so the message is always treated as initialized.
            return (byte)1;
         case NEW_MUTABLE_INSTANCE:
            return new PresenceStatsResult();
         case NEW_BUILDER:
            return new PresenceStatsResultBuilder(getDefaultInstance());
         case BUILD_MESSAGE_INFO:
            // These strings must match the private field names exactly and in field-number order,
            // because the runtime builds the schema from them. Renaming either field without
            // updating this array breaks parsing.
            Object[] fieldNames = new Object[]{"numClients_", "numUsers_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", fieldNames);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            // The volatile PARSER is first read without a lock and then read again under the class
            // lock. As a result, threads racing on the first call all get the same parser.
            Parser<PresenceStatsResult> parser = PARSER;
            if (parser == null) {
               Parser newParser;
               synchronized (PresenceStatsResult.class) {
                  newParser = PARSER;
                  if (newParser == null) {
                     newParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER = newParser;
                  }
               }
               return newParser;
            }
            return parser;
         case SET_MEMOIZED_IS_INITIALIZED:
            // Setting the memoized flag does nothing here and falls through to return null.
            break;
         default:
            com.moloco.sdk.internal.ilrd.g.q();
            break;
      }
      return null;
   }

   @Override
   public final int getNumClients() {
      return this.numClients_;
   }

   @Override
   public final int getNumUsers() {
      return this.numUsers_;
   }
}

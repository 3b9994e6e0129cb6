package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol$CommandOrBuilder;

public final class CommandMessage extends GeneratedMessageLite implements Protocol$CommandOrBuilder {
   private static final CommandMessage DEFAULT_INSTANCE = new CommandMessage();
   public static final int CONNECT_FIELD_NUMBER = 4;
   public static final int HISTORY_FIELD_NUMBER = 10;
   public static final int ID_FIELD_NUMBER = 1;
   public static final int METHOD_FIELD_NUMBER = 2;
   public static final int PARAMS_FIELD_NUMBER = 3;
   private static volatile Parser<CommandMessage> PARSER;
   public static final int PING_FIELD_NUMBER = 11;
   public static final int PRESENCE_FIELD_NUMBER = 8;
   public static final int PRESENCE_STATS_FIELD_NUMBER = 9;
   public static final int PUBLISH_FIELD_NUMBER = 7;
   public static final int REFRESH_FIELD_NUMBER = 14;
   public static final int RPC_FIELD_NUMBER = 13;
   public static final int SEND_FIELD_NUMBER = 12;
   public static final int SUBSCRIBE_FIELD_NUMBER = 5;
   public static final int SUB_REFRESH_FIELD_NUMBER = 15;
   public static final int UNSUBSCRIBE_FIELD_NUMBER = 6;
   private ConnectRequest connect_;
   private HistoryRequest history_;
   private int id_;
   private int method_;
   private PingRequest ping_;
   private PresenceStatsRequest presenceStats_;
   private PresenceRequest presence_;
   private PublishRequest publish_;
   private ByteString params_;
   private RefreshRequest refresh_;
   private RpcRequest rpc_;
   private SendRequest send_;
   private SubRefreshRequest subRefresh_;
   private SubscribeRequest subscribe_;
   private UnsubscribeRequest unsubscribe_;

   static {
      GeneratedMessageLite.registerDefaultInstance(CommandMessage.class, DEFAULT_INSTANCE);
   }

   public CommandMessage() {
      this.params_ = ByteString.EMPTY;
   }

   public static CommandMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void setId(CommandMessage message, int id) {
      message.id_ = id;
   }

   public static void setConnect(CommandMessage message, ConnectRequest connect) {
      message.getClass();
      connect.getClass();
      message.connect_ = connect;
   }

   public static CommandMessageBuilder newBuilder() {
      return (CommandMessageBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new CommandMessage();
         case NEW_BUILDER:
            return new CommandMessageBuilder(getDefaultInstance());
         case BUILD_MESSAGE_INFO: {
            Object[] fields = new Object[]{"id_", "method_", "params_", "connect_", "subscribe_", "unsubscribe_", "publish_", "presence_", "presenceStats_", "history_", "ping_", "send_", "rpc_", "refresh_", "subRefresh_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000f\u0000\u0000\u0001\u000f\u000f\u0000\u0000\u0000\u0001\u000b\u0002\f\u0003\n\u0004\t\u0005\t\u0006\t\u0007\t\b\t\t\t\n\t\u000b\t\f\t\r\t\u000e\t\u000f\t", fields);
         }
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER: {
            Parser<CommandMessage> parser = PARSER;
            if (parser == null) {
               Parser created;
               synchronized (CommandMessage.class) {
                  created = PARSER;
                  if (created == null) {
                     created = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                     PARSER = created;
                  }
               }
               return created;
            }

            return parser;
         }
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public final int getId() {
      return this.id_;
   }
}

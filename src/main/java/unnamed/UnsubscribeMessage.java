package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;

public final class UnsubscribeMessage extends GeneratedMessageLite implements Protocol.UnsubscribeOrBuilder {
   public static final int CODE_FIELD_NUMBER = 2;
   private static final UnsubscribeMessage DEFAULT_INSTANCE;
   private static volatile Parser<UnsubscribeMessage> PARSER;
   public static final int REASON_FIELD_NUMBER = 3;
   private int code_;
   private String reason_ = "";

   static {
      DEFAULT_INSTANCE = new UnsubscribeMessage();
      GeneratedMessageLite.registerDefaultInstance(UnsubscribeMessage.class, DEFAULT_INSTANCE);
   }

   public static UnsubscribeMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new UnsubscribeMessage();
      case NEW_BUILDER:
         return new UnsubscribeMessageBuilder(getDefaultInstance());
      case BUILD_MESSAGE_INFO:
         Object[] fields = new Object[]{"code_", "reason_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0002\u0003\u0002\0\0\0\u0002\u000b\u0003\u0208", fields);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(UnsubscribeMessage.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }
         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         com.moloco.sdk.internal.ilrd.g.q();
         return null;
      }
   }

   @Override
   public final int getCode() {
      return this.code_;
   }

   @Override
   public final String getReason() {
      return this.reason_;
   }

   @Override
   public final ByteString getReasonBytes() {
      return ByteString.copyFromUtf8(this.reason_);
   }
}

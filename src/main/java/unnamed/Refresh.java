package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;

public final class Refresh extends GeneratedMessageLite implements Protocol.RefreshOrBuilder {
  public static final int EXPIRES_FIELD_NUMBER = 1;
  
  private static volatile Parser<Refresh> PARSER;
  
  public static final int TTL_FIELD_NUMBER = 2;

  private static final Refresh DEFAULT_INSTANCE;
  
  private boolean expires_;
  
  private int ttl_;
  
  static {
    Refresh refresh = new Refresh();
    DEFAULT_INSTANCE = refresh;
    GeneratedMessageLite.registerDefaultInstance(Refresh.class, refresh);
  }
  
  public static Refresh getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new Refresh();
      case NEW_BUILDER:
        return new RefreshBuilder(getDefaultInstance());
      case BUILD_MESSAGE_INFO: {
        Object[] fields = {"expires_", "ttl_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
            "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0007\u0002\u000b", fields);
      }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser<Refresh> parser = PARSER;
        if (parser == null) {
          Parser created;
          synchronized (Refresh.class) {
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
        break;
      default:
        com.moloco.sdk.internal.ilrd.g.q();
        break;
    }
    return null;
  }

  @Override
  public final boolean getExpires() {
    return this.expires_;
  }

  @Override
  public final int getTtl() {
    return this.ttl_;
  }
}

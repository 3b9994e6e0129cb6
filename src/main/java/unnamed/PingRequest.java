/*
 * Protobuf-lite message type with no fields, whose behaviour all runs through dynamicMethod: the
 * runtime asks it for new instances, builders, schema info, the shared default instance and a
 * parser. The default instance is created and registered once when the class loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;

public final class PingRequest extends GeneratedMessageLite implements Protocol.PingRequestOrBuilder {
  private static volatile Parser<PingRequest> PARSER;

  private static final PingRequest DEFAULT_INSTANCE;
  
  static {
    PingRequest pingRequest = new PingRequest();
    DEFAULT_INSTANCE = pingRequest;
    GeneratedMessageLite.registerDefaultInstance(PingRequest.class, pingRequest);
  }
  
  public static PingRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  /**
   * PARSER is volatile and created under the class lock with a second null check, so concurrent
   * first calls end up sharing a single parser instance.
   */
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new PingRequest();
      case NEW_BUILDER:
        return new PingRequestBuilder(getDefaultInstance());
      case BUILD_MESSAGE_INFO:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser<PingRequest> parser = PARSER;
        if (parser == null) {
          Parser created;
          synchronized (PingRequest.class) {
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
        // Always reports 1 for initialized; the set request is ignored and falls through to return
        // null.
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        break;
      default:
        com.moloco.sdk.internal.ilrd.g.q();
        break;
    }
    return null;
  }
}

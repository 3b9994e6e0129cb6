/*
 * Defines a protobuf-lite message and the hooks the protobuf runtime calls on it. A single shared
 * default instance is registered with the runtime when the class loads. d returns that instance,
 * and h starts a builder of type b from it. dynamicMethod is the one dispatch point through which
 * the runtime asks for new instances, builders, the parser and the message layout.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * Protobuf message without fields for the bid token request; built through {@link b}.
 */
public final class c extends GeneratedMessageLite implements BidToken$BidTokenRequestV3OrBuilder {
    /**
     * volatile so that a parser stored by one thread is seen fully built by others in the unlocked
     * read below.
     */
    private static volatile Parser<c> PARSER;
    private static final c DEFAULT_INSTANCE = new c();

    static {
        // Registration lets the runtime look up the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(c.class, DEFAULT_INSTANCE);
    }

    public static c d() {
        return DEFAULT_INSTANCE;
    }

    public static b h() {
        return (b) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new c();
            case NEW_BUILDER:
                return new b(d());
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    // Parser is created lazily once, guarded by the class lock
                    Parser<c> parser = PARSER;
                    // Double-checked: the unlocked read skips locking once a parser exists, and
                    // the second read inside the lock stops two threads from each storing one.
                    if (parser == null) {
                        Parser localParser;
                        synchronized (c.class) {
                            localParser = PARSER;
                            if (localParser == null) {
                                localParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = localParser;
                            }
                        }
                        return localParser;
                    }
                    return parser;
                }
            case GET_MEMOIZED_IS_INITIALIZED:
                // The message is always reported as initialized without any check, and a request
                // to store that result is ignored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            // Any other request from the runtime throws.
            default:
                throw new UnsupportedOperationException();
        }
    }
}

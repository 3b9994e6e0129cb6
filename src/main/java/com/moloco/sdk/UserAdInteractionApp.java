package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * Protobuf-lite message for the app in a user's ad interaction: the fields that UserAdInteractionAppBuilder sets,
 * numbered in the order that builder sets them.
 */
public final class UserAdInteractionApp extends GeneratedMessageLite implements UserIntent$UserAdInteractionExt$AppOrBuilder {
    private static final UserAdInteractionApp DEFAULT_INSTANCE = new UserAdInteractionApp();
    private static volatile Parser<UserAdInteractionApp> PARSER;
    public static final int BUNDLE_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    private String bundle_ = "";
    private String name_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(UserAdInteractionApp.class, DEFAULT_INSTANCE);
    }

    public static UserAdInteractionApp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UserAdInteractionAppBuilder newBuilder() {
        return (UserAdInteractionAppBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setBundle(UserAdInteractionApp message, String value) {
        value.getClass();
        message.bundle_ = value;
    }

    public static void setName(UserAdInteractionApp message, String value) {
        value.getClass();
        message.name_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UserAdInteractionApp();
            case NEW_BUILDER:
                return new UserAdInteractionAppBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[] {"bundle_", "name_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UserAdInteractionApp> parser = PARSER;
                if (parser == null) {
                    synchronized (UserAdInteractionApp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}

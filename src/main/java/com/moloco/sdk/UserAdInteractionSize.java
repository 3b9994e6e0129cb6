package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * Protobuf-lite message for the size in a user's ad interaction: the fields that UserAdInteractionSizeBuilder sets,
 * numbered in the order that builder sets them.
 */
public final class UserAdInteractionSize extends GeneratedMessageLite implements UserIntent$UserAdInteractionExt$SizeOrBuilder {
    private static final UserAdInteractionSize DEFAULT_INSTANCE = new UserAdInteractionSize();
    private static volatile Parser<UserAdInteractionSize> PARSER;
    public static final int WIDTH_FIELD_NUMBER = 1;
    public static final int HEIGHT_FIELD_NUMBER = 2;
    private float width_ = 0.0f;
    private float height_ = 0.0f;

    static {
        GeneratedMessageLite.registerDefaultInstance(UserAdInteractionSize.class, DEFAULT_INSTANCE);
    }

    public static UserAdInteractionSize getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UserAdInteractionSizeBuilder newBuilder() {
        return (UserAdInteractionSizeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setWidth(UserAdInteractionSize message, float value) {
        message.width_ = value;
    }

    public static void setHeight(UserAdInteractionSize message, float value) {
        message.height_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UserAdInteractionSize();
            case NEW_BUILDER:
                return new UserAdInteractionSizeBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0001\u0002\u0001", new Object[] {"width_", "height_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UserAdInteractionSize> parser = PARSER;
                if (parser == null) {
                    synchronized (UserAdInteractionSize.class) {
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

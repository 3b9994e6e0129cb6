package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class IOSConfigs extends GeneratedMessageLite implements ConfigsOuterClass$Configs$IOSConfigsOrBuilder {
    private static final IOSConfigs DEFAULT_INSTANCE;
    private static volatile Parser<IOSConfigs> PARSER;

    static {
        IOSConfigs iOSConfigs = new IOSConfigs();
        DEFAULT_INSTANCE = iOSConfigs;
        GeneratedMessageLite.registerDefaultInstance(IOSConfigs.class, iOSConfigs);
    }

    public static IOSConfigs getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new IOSConfigs();
            case NEW_BUILDER:
                return new IOSConfigsBuilder(getDefaultInstance());
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IOSConfigs> parser = PARSER;
                if (parser == null) {
                    synchronized (IOSConfigs.class) {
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

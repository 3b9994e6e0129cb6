package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * Protobuf-lite message for the device in a user's ad interaction: the fields that UserAdInteractionDeviceBuilder sets,
 * numbered in the order that builder sets them.
 */
public final class UserAdInteractionDevice extends GeneratedMessageLite implements UserIntent$UserAdInteractionExt$DeviceOrBuilder {
    private static final UserAdInteractionDevice DEFAULT_INSTANCE = new UserAdInteractionDevice();
    private static volatile Parser<UserAdInteractionDevice> PARSER;
    public static final int MODEL_FIELD_NUMBER = 1;
    public static final int MAKE_FIELD_NUMBER = 2;
    public static final int OS_VERSION_FIELD_NUMBER = 3;
    public static final int BATTERY_LEVEL_FIELD_NUMBER = 4;
    private String model_ = "";
    private String make_ = "";
    private String osVersion_ = "";
    private float batteryLevel_ = 0.0f;

    static {
        GeneratedMessageLite.registerDefaultInstance(UserAdInteractionDevice.class, DEFAULT_INSTANCE);
    }

    public static UserAdInteractionDevice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UserAdInteractionDeviceBuilder newBuilder() {
        return (UserAdInteractionDeviceBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setModel(UserAdInteractionDevice message, String value) {
        value.getClass();
        message.model_ = value;
    }

    public static void clearMake(UserAdInteractionDevice message) {
        message.make_ = DEFAULT_INSTANCE.make_;
    }

    public static void setOsVersion(UserAdInteractionDevice message, String value) {
        value.getClass();
        message.osVersion_ = value;
    }

    public static void setBatteryLevel(UserAdInteractionDevice message, float value) {
        message.batteryLevel_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UserAdInteractionDevice();
            case NEW_BUILDER:
                return new UserAdInteractionDeviceBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0001", new Object[] {"model_", "make_", "osVersion_", "batteryLevel_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UserAdInteractionDevice> parser = PARSER;
                if (parser == null) {
                    synchronized (UserAdInteractionDevice.class) {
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

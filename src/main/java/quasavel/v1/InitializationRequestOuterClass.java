package quasavel.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

/**
 * The initialization request's quick capabilities (protobuf-lite): a oneof of an Android part, which lists
 * the capabilities found on the device, and an Ios part without fields. Only the members that the
 * Kotlin DSL (QuickCapabilitiesKt) and the capability checkers call.
 */
public final class InitializationRequestOuterClass {
    private InitializationRequestOuterClass() {
    }

    public interface QuickCapabilitiesOrBuilder extends MessageLiteOrBuilder {
        boolean hasAndroid();

        QuickCapabilities.Android getAndroid();

        boolean hasIos();

        QuickCapabilities.Ios getIos();
    }

    public static final class QuickCapabilities
            extends GeneratedMessageLite<QuickCapabilities, QuickCapabilities.Builder>
            implements QuickCapabilitiesOrBuilder {
        private static final QuickCapabilities DEFAULT_INSTANCE = new QuickCapabilities();
        private static volatile Parser<QuickCapabilities> PARSER;
        private int platformSpecificCase_ = 0;
        private Object platformSpecific_;

        static {
            registerDefaultInstance(QuickCapabilities.class, DEFAULT_INSTANCE);
        }

        public enum PlatformSpecificCase {
            ANDROID(1),
            IOS(2),
            PLATFORMSPECIFIC_NOT_SET(0);

            private final int value;

            PlatformSpecificCase(int value) {
                this.value = value;
            }

            public int getNumber() {
                return value;
            }

            public static PlatformSpecificCase forNumber(int value) {
                switch (value) {
                    case 1:
                        return ANDROID;
                    case 2:
                        return IOS;
                    case 0:
                        return PLATFORMSPECIFIC_NOT_SET;
                    default:
                        return null;
                }
            }
        }

        public static QuickCapabilities getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public PlatformSpecificCase getPlatformSpecificCase() {
            return PlatformSpecificCase.forNumber(platformSpecificCase_);
        }

        @Override
        public boolean hasAndroid() {
            return platformSpecificCase_ == 1;
        }

        @Override
        public Android getAndroid() {
            return platformSpecificCase_ == 1 ? (Android) platformSpecific_ : Android.getDefaultInstance();
        }

        @Override
        public boolean hasIos() {
            return platformSpecificCase_ == 2;
        }

        @Override
        public Ios getIos() {
            return platformSpecificCase_ == 2 ? (Ios) platformSpecific_ : Ios.getDefaultInstance();
        }

        private void setPlatformSpecific(int fieldCase, Object value) {
            value.getClass();
            platformSpecific_ = value;
            platformSpecificCase_ = fieldCase;
        }

        private void clearPlatformSpecificCase(int fieldCase) {
            if (fieldCase == 0 || platformSpecificCase_ == fieldCase) {
                platformSpecificCase_ = 0;
                platformSpecific_ = null;
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<QuickCapabilities, Builder>
                implements QuickCapabilitiesOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public PlatformSpecificCase getPlatformSpecificCase() {
                return instance.getPlatformSpecificCase();
            }

            public Builder clearPlatformSpecific() {
                copyOnWrite();
                instance.clearPlatformSpecificCase(0);
                return this;
            }

            @Override
            public boolean hasAndroid() {
                return instance.hasAndroid();
            }

            @Override
            public Android getAndroid() {
                return instance.getAndroid();
            }

            public Builder setAndroid(Android value) {
                copyOnWrite();
                instance.setPlatformSpecific(1, value);
                return this;
            }

            public Builder clearAndroid() {
                copyOnWrite();
                instance.clearPlatformSpecificCase(1);
                return this;
            }

            @Override
            public boolean hasIos() {
                return instance.hasIos();
            }

            @Override
            public Ios getIos() {
                return instance.getIos();
            }

            public Builder setIos(Ios value) {
                copyOnWrite();
                instance.setPlatformSpecific(2, value);
                return this;
            }

            public Builder clearIos() {
                copyOnWrite();
                instance.clearPlatformSpecificCase(2);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new QuickCapabilities();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    // Fields 1 (android) and 2 (ios), both messages in oneof 0.
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000",
                            new Object[] {"platformSpecific_", "platformSpecificCase_", Android.class, Ios.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<QuickCapabilities> parser = PARSER;
                    if (parser == null) {
                        synchronized (QuickCapabilities.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        public interface AndroidOrBuilder extends MessageLiteOrBuilder {
            List<Android.Capability> getCapabilitiesList();
        }

        public static final class Android extends GeneratedMessageLite<Android, Android.Builder>
                implements AndroidOrBuilder {
            private static final Android DEFAULT_INSTANCE = new Android();
            private static volatile Parser<Android> PARSER;
            private static final Internal.ListAdapter.Converter<Integer, Capability> capabilities_converter_ =
                    from -> {
                        Capability result = Capability.forNumber(from);
                        return result == null ? Capability.UNRECOGNIZED : result;
                    };
            private Internal.IntList capabilities_ = emptyIntList();

            static {
                registerDefaultInstance(Android.class, DEFAULT_INSTANCE);
            }

            /** A library or platform piece that the ads SDK found it can use. */
            public enum Capability implements Internal.EnumLite {
                CAPABILITY_UNSPECIFIED(0),
                CAPABILITY_CRONET(1),
                CAPABILITY_CRONET_FALLBACK_PROVIDER(2),
                CAPABILITY_OKHTTP3(3),
                CAPABILITY_PLAY_SERVICES_BASE(4),
                CAPABILITY_OMID(5),
                CAPABILITY_INSTALL_REFERRER(6),
                CAPABILITY_APP_SET_ID(7),
                CAPABILITY_FIREBASE_INSTALLATIONS(8),
                CAPABILITY_BILLING_CLIENT(9),
                CAPABILITY_AD_QUALITY(10),
                CAPABILITY_WORK_MANAGER(11),
                CAPABILITY_WORK_MANAGER_DATABASE_IMPL(12),
                CAPABILITY_ANDROIDX_STARTUP_PROVIDER(13),
                UNRECOGNIZED(-1);

                private final int value;

                Capability(int value) {
                    this.value = value;
                }

                @Override
                public int getNumber() {
                    if (this == UNRECOGNIZED) {
                        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                    }
                    return value;
                }

                public static Capability forNumber(int value) {
                    for (Capability capability : values()) {
                        if (capability != UNRECOGNIZED && capability.value == value) {
                            return capability;
                        }
                    }
                    return null;
                }
            }

            public static Android getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.createBuilder();
            }

            @Override
            public List<Capability> getCapabilitiesList() {
                return new Internal.ListAdapter<>(capabilities_, capabilities_converter_);
            }

            private void ensureCapabilitiesIsMutable() {
                if (!capabilities_.isModifiable()) {
                    capabilities_ = mutableCopy(capabilities_);
                }
            }

            private void setCapabilities(int index, Capability value) {
                ensureCapabilitiesIsMutable();
                capabilities_.setInt(index, value.getNumber());
            }

            private void addCapabilities(Capability value) {
                ensureCapabilitiesIsMutable();
                capabilities_.addInt(value.getNumber());
            }

            private void addAllCapabilities(Iterable<? extends Capability> values) {
                ensureCapabilitiesIsMutable();
                for (Capability value : values) {
                    capabilities_.addInt(value.getNumber());
                }
            }

            private void clearCapabilities() {
                capabilities_ = emptyIntList();
            }

            public static final class Builder extends GeneratedMessageLite.Builder<Android, Builder>
                    implements AndroidOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }

                @Override
                public List<Capability> getCapabilitiesList() {
                    return instance.getCapabilitiesList();
                }

                public Builder setCapabilities(int index, Capability value) {
                    copyOnWrite();
                    instance.setCapabilities(index, value);
                    return this;
                }

                public Builder addCapabilities(Capability value) {
                    copyOnWrite();
                    instance.addCapabilities(value);
                    return this;
                }

                public Builder addAllCapabilities(Iterable<? extends Capability> values) {
                    copyOnWrite();
                    instance.addAllCapabilities(values);
                    return this;
                }

                public Builder clearCapabilities() {
                    copyOnWrite();
                    instance.clearCapabilities();
                    return this;
                }
            }

            @Override
            protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new Android();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO:
                        // Field 1 (capabilities), a packed repeated open enum.
                        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001,",
                                new Object[] {"capabilities_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<Android> parser = PARSER;
                        if (parser == null) {
                            synchronized (Android.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        public interface IosOrBuilder extends MessageLiteOrBuilder {
        }

        public static final class Ios extends GeneratedMessageLite<Ios, Ios.Builder> implements IosOrBuilder {
            private static final Ios DEFAULT_INSTANCE = new Ios();
            private static volatile Parser<Ios> PARSER;

            static {
                registerDefaultInstance(Ios.class, DEFAULT_INSTANCE);
            }

            public static Ios getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.createBuilder();
            }

            public static final class Builder extends GeneratedMessageLite.Builder<Ios, Builder> implements IosOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }
            }

            @Override
            protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new Ios();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO:
                        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<Ios> parser = PARSER;
                        if (parser == null) {
                            synchronized (Ios.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
    }
}

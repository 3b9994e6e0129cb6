package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;

public final class SubscribeMessage extends GeneratedMessageLite implements Protocol.SubscribeOrBuilder {
    public static final int DATA_FIELD_NUMBER = 7;
    public static final int EPOCH_FIELD_NUMBER = 4;
    public static final int OFFSET_FIELD_NUMBER = 5;
    public static final int POSITIONED_FIELD_NUMBER = 6;
    public static final int RECOVERABLE_FIELD_NUMBER = 1;
    private static final SubscribeMessage DEFAULT_INSTANCE;
    private static volatile Parser<SubscribeMessage> PARSER;
    private ByteString data_;
    private String epoch_;
    private long offset_;
    private boolean positioned_;
    private boolean recoverable_;

    static {
        SubscribeMessage message = new SubscribeMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(SubscribeMessage.class, message);
    }

    public SubscribeMessage() {
        ByteString value = ByteString.EMPTY;
        this.epoch_ = "";
        this.data_ = value;
    }

    public static SubscribeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SubscribeMessage getSharedInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new SubscribeMessage();
            case NEW_BUILDER:
                return new SubscribeRequestBuilder(getDefaultInstance());
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"recoverable_", "epoch_", "offset_", "positioned_", "data_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0007\u0005\u0000\u0000\u0000\u0001\u0007\u0004\u0208\u0005\u0003\u0006\u0007\u0007\n", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SubscribeMessage> parserForType = PARSER;
                if (parserForType == null) {
                    synchronized (SubscribeMessage.class) {
                        parserForType = PARSER;
                        if (parserForType == null) {
                            parserForType = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parserForType;
                        }
                    }
                }
                return parserForType;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                com.moloco.sdk.internal.ilrd.g.q();
                return null;
        }
    }

    public final ByteString getData() {
        return this.data_;
    }

    public final String getEpoch() {
        return this.epoch_;
    }

    public final long getOffset() {
        return this.offset_;
    }

    public final boolean isPositioned() {
        return this.positioned_;
    }

    public final boolean isRecoverable() {
        return this.recoverable_;
    }

    @Override
    public final ByteString getEpochBytes() {
        return ByteString.copyFromUtf8(this.epoch_);
    }

    @Override
    public final boolean getPositioned() {
        return this.positioned_;
    }

    @Override
    public final boolean getRecoverable() {
        return this.recoverable_;
    }
}

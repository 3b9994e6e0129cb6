/*
 * One class serves many unrelated interfaces, and the kind value chosen at construction decides
 * which branch each method takes. For the DataStore Serializer role, kind 10 turns a preferences
 * protobuf into a typed key map and back. Every other kind reads and writes session configs as
 * JSON text. The other roles each return a fixed value or result per kind: snapshot equality,
 * component factory, remote call, buffer allocation and HTTP engine creation. The shared instances
 * below are the only ones created here, one per kind from 1 to 29.
 */
package unnamed;

import android.os.RemoteException;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;
import androidx.datastore.preferences.protobuf.Internal$ProtobufList;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.lifecycle.viewmodel.CreationExtras$Key;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.consent_sdk.zzqp;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.iid.Registrar;

import io.ktor.client.engine.HttpClientEngine;
import io.ktor.client.engine.HttpClientEngineFactory;
import io.ktor.utils.io.bits.Allocator;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public class DispatchingAdapter implements HttpClientEngineFactory, Allocator, ComponentFactory, CoroutineContext.Key, SnapshotMutationPolicy, Serializer, CreationExtras$Key, zzqp, RemoteCall {
    /**
     * Read by every switch after a byte cast. Kinds 1 to 29 fit in a byte, so the cast leaves them
     * unchanged.
     */
    public final int kind;
    /**
     * Each shared instance has a fixed kind, and only its kind matters to the methods below. No
     * method has a branch for most of these kinds, so they fall to each method's default.
     */
    public static final DispatchingAdapter typeOne = new DispatchingAdapter(1);
    public static final DispatchingAdapter typeTwo = new DispatchingAdapter(2);
    public static final DispatchingAdapter typeThree = new DispatchingAdapter(3);
    public static final DispatchingAdapter typeFour = new DispatchingAdapter(4);
    public static final DispatchingAdapter typeFive = new DispatchingAdapter(5);
    public static final DispatchingAdapter typeSix = new DispatchingAdapter(6);
    public static final DispatchingAdapter typeSeven = new DispatchingAdapter(7);
    public static final DispatchingAdapter typeEight = new DispatchingAdapter(8);
    public static final DispatchingAdapter typeNine = new DispatchingAdapter(9);
    public static final DispatchingAdapter typeTen = new DispatchingAdapter(10);
    public static final DispatchingAdapter typeEleven = new DispatchingAdapter(11);
    public static final DispatchingAdapter typeTwelve = new DispatchingAdapter(12);
    /**
     * A session config with all five fields null, returned by getDefaultValue for every kind but
     * 10.
     */
    public static final SessionConfigs defaultSessionConfig = new SessionConfigs(null, null, null, null, null);
    public static final DispatchingAdapter typeThirteen = new DispatchingAdapter(13);
    public static final DispatchingAdapter typeFourteen = new DispatchingAdapter(14);
    public static final DispatchingAdapter typeFifteen = new DispatchingAdapter(15);
    public static final DispatchingAdapter typeSixteen = new DispatchingAdapter(16);
    public static final DispatchingAdapter typeSeventeen = new DispatchingAdapter(17);
    public static final DispatchingAdapter typeEighteen = new DispatchingAdapter(18);
    public static final DispatchingAdapter typeNineteen = new DispatchingAdapter(19);
    public static final DispatchingAdapter typeTwenty = new DispatchingAdapter(20);
    public static final DispatchingAdapter typeTwentyOne = new DispatchingAdapter(21);
    public static final DispatchingAdapter typeTwentyTwo = new DispatchingAdapter(22);
    public static final DispatchingAdapter typeTwentyThree = new DispatchingAdapter(23);
    public static final DispatchingAdapter typeTwentyFour = new DispatchingAdapter(24);
    public static final DispatchingAdapter typeTwentyFive = new DispatchingAdapter(25);
    public static final DispatchingAdapter typeTwentySix = new DispatchingAdapter(26);
    public static final DispatchingAdapter typeTwentySeven = new DispatchingAdapter(27);
    public static final DispatchingAdapter typeTwentyEight = new DispatchingAdapter(28);
    public static final DispatchingAdapter typeTwentyNine = new DispatchingAdapter(29);

    public DispatchingAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Nothing is released, which is consistent with c handing out fresh heap buffers.
     */
    @Override
    public void a(ByteBuffer buffer) {
        // Buffers come from ByteBuffer.allocate, so there is nothing to release.
    }

    /**
     * As a remote call, kind 18 first calls d() on the connected client and then completes the
     * task with TRUE. Every other kind completes it with null and never touches the client. Both
     * casts throw ClassCastException if the arguments are of other types.
     */
    @Override
    public void accept(Object target, Object resultHolder) throws RemoteException {
        com.google.android.gms.internal.nearby.c client = (com.google.android.gms.internal.nearby.c) target;
        TaskCompletionSource source = (TaskCompletionSource) resultHolder;
        switch ((byte)this.kind) {
            case 18: {
                Api api = NearbyClientApi.api;
                client.d();
                source.setResult(Boolean.TRUE);
                return;
            }
            default: {
                Api api = NearbyClientApi.api;
                source.setResult(null);
                return;
            }
        }
    }

    /**
     * Equivalence test for the snapshot policy role. Kind 8, which names itself NeverEqualPolicy,
     * reports every pair as different, even a value compared with itself, so every write counts as
     * a change. Kind 13, StructuralEqualityPolicy, and all other kinds compare with areEqual.
     */
    @Override
    public boolean b(Object a, Object b) {
        switch ((byte)this.kind) {
            case 8:
                return false;
            default:
                return ObjectsEqualsHelper.areEqual(a, b);
        }
    }

    /**
     * Allocates a new heap buffer of exactly size bytes. A negative size makes ByteBuffer.allocate
     * throw IllegalArgumentException. The shared buffer is read but never returned.
     */
    @Override
    public ByteBuffer c(int size) {
        ByteBuffer buffer = ByteBuffer.allocate(size);
        ByteBuffer shared = BufferHolder.buffer;
        return buffer;
    }

    /**
     * Runs the caller's block once on a new config and only then builds the engine, so the engine
     * sees whatever the block set.
     */
    @Override
    public HttpClientEngine d(Function1 block) {
        ClientEngineConfig config = new ClientEngineConfig();
        block.invoke(config);
        return new ClientEngine(config);
    }

    /**
     * Default data for the Serializer role. Kind 10 gets a new preferences holder built with flag
     * true, the same flag that readFrom uses for its finished result. Other kinds share the single
     * all-null session config.
     */
    @Override
    public Object getDefaultValue() {
        switch ((byte)this.kind) {
            case 10:
                return new ConfigMapHolder(true);
            default:
                return defaultSessionConfig;
        }
    }

    /**
     * Component factory. Kind 4 looks up the Executor qualified with Lightweight and converts it
     * with KClassMapper.fromExecutor. Kind 11 defers to the Registrar lambda. Any other kind
     * builds AppAnalytics from the container's FirebaseApp and AnalyticsConnector.
     */
    @Override
    public Object k(ComponentLookup componentContainer) {
        switch ((byte)this.kind) {
            case 4: {
                Object executor = componentContainer.getQualified(new com.google.firebase.components.a_2(Lightweight.class, Executor.class));
                return KClassMapper.fromExecutor((Executor) executor);
            }
            case 11:
                return Registrar._lambda$getComponents$0$Registrar(componentContainer);
            default:
                return new AppAnalytics((FirebaseApp)componentContainer.get(FirebaseApp.class), (AnalyticsConnector)componentContainer.get(AnalyticsConnector.class));
        }
    }

    /**
     * Any Throwable, checked ones included, leaves through rethrow unchanged, so a
     * CorruptionException reaches DataStore without this method having to declare it.
     */
    @Override
    public Object readFrom(InputStream stream, Continuation continuation) {
        try {
            switch ((byte)this.kind) {
                case 10: {
                    PreferenceMapProto proto;
                    try {
                        // Makes the checked exception catchable below.
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        // The stream must be a FileInputStream. Any other stream type causes a
                        // ClassCastException that the outer catch passes on unchanged.
                        proto = PreferenceMapProto.parseFrom((FileInputStream) stream);
                    } catch (InvalidProtocolBufferException e) {
                        // A parse failure is reported as CorruptionException, which is how the
                        // Serializer contract signals corrupt stored data.
                        throw new CorruptionException("Unable to parse preferences proto.", e);
                    }
                    ConfigPair[] pairs = new ConfigPair[0];
                    ConfigMapHolder preferences = new ConfigMapHolder(false);
                    ConfigPair[] pairsCopy = Arrays.copyOf(pairs, 0);
                    // Makes the holder mutable before the set calls in the loop below.
                    preferences.ensureMutable();
                    int length = pairsCopy.length;
                    ConfigMapHolder result = null;
                    if (length > 0) {
                        ConfigPair pair = pairsCopy[0];
                        throw null;
                    }
                    Map map = proto.getPreferencesMap();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        String key = (String) entry.getKey();
                        PreferenceValueProto value = (PreferenceValueProto) entry.getValue();
                        int valueCase = value.getValueCase();
                        // Value case 0 is mapped straight to -1, and any other case is mapped
                        // through the switch table to 1 through 9. For example, a boolean entry
                        // maps to 1 and is stored under a ConfigKey with the entry's name.
                        switch (valueCase == 0 ? -1 : ValueCaseMapping.switchMap[IntEnums.ordinal(valueCase)]) {
                            case -1:
                                // A value case of 0 means the stored entry has no value, so the
                                // whole file is treated as corrupt rather than skipping the entry.
                                throw new CorruptionException("Value case is null.", null);
                            case 1:
                                preferences.set(new ConfigKey(key), value.getBoolean());
                                continue;
                            case 2:
                                preferences.set(new ConfigKey(key), value.getFloat());
                                continue;
                            case 3:
                                preferences.set(new ConfigKey(key), value.getDouble());
                                continue;
                            case 4:
                                preferences.set(new ConfigKey(key), value.getInteger());
                                continue;
                            case 5:
                                preferences.set(new ConfigKey(key), value.getLong());
                                continue;
                            case 6: {
                                ConfigKey stringKey = new ConfigKey(key);
                                String text = value.getString();
                                preferences.set(stringKey, text);
                                continue;
                            }
                            case 7: {
                                ConfigKey setKey = new ConfigKey(key);
                                // The protobuf string list is copied into a Set, so a duplicate
                                // string in the file is kept only once.
                                Internal$ProtobufList strings = value.getStringSet().getStringsList();
                                preferences.set(setKey, CollectionUtil.toSet(strings));
                                continue;
                            }
                            case 8: {
                                ConfigKey bytesKey = new ConfigKey(key);
                                androidx.datastore.preferences.protobuf.e byteString = value.getBytes();
                                int size = byteString.size();
                                byte[] bytes;
                                // An empty byte string reuses one shared empty array. Otherwise,
                                // size bytes are copied into a new array, so the map never shares
                                // storage with the proto.
                                if (size == 0) {
                                    bytes = androidx.datastore.preferences.protobuf.v.b;
                                } else {
                                    bytes = new byte[size];
                                    byteString.f(size, bytes);
                                }
                                preferences.set(bytesKey, bytes);
                                continue;
                            }
                            case 9:
                                // Case 9 also rejects the whole file instead of dropping the
                                // entry.
                                throw new CorruptionException("Value not set.", null);
                            default:
                                ErrorHandler.unreachable();
                                break;
                        }
                        return result;
                    }
                    // After every entry has been added, the holder's map is copied into a
                    // LinkedHashMap, which keeps insertion order, and wrapped in a new holder with
                    // flag true.
                    Map values = preferences.asMap();
                    LinkedHashMap copy = new LinkedHashMap<>(values);
                    result = new ConfigMapHolder(copy, true);
                    return result;
                }
                default:
                    // The whole stream is read into memory, decoded to text with
                    // TextCharsets.DEFAULT and parsed as SessionConfigs JSON. Any failure in these
                    // steps, including an I/O error, becomes a CorruptionException.
                    try {
                        JsonFormat json = JsonFormat.DEFAULT;
                        byte[] bytes = AppUtils.readAllBytes(stream);
                        Charset charset = TextCharsets.DEFAULT;
                        String text = new String(bytes, charset);
                        return (SessionConfigs) json.decode(SessionConfigs.Companion.serializer(), text);
                    } catch (Exception e) {
                        throw new CorruptionException("Cannot parse session configs", e);
                    }
            }
        } catch (Throwable thrown) {
            // The only reachable exit for exceptions; the throw statement exists only to satisfy
            // the compiler.
            throw rethrow(thrown);
        }
    }

    /**
     * Kinds 8, 9 and 13 have fixed names, and every other kind uses Object.toString.
     */
    @Override
    public String toString() {
        switch ((byte)this.kind) {
            case 8:
                return "NeverEqualPolicy";
            case 9:
                return "coil.request.NullRequestData";
            case 13:
                return "StructuralEqualityPolicy";
            default:
                return super.toString();
        }
    }

    /**
     * For kind 10, each map entry becomes one PreferenceValueProto stored under the key's name.
     * The proto type is chosen by testing the value in order: Boolean, Float, Double, Integer,
     * Long, String, Set, then byte[]. Every other kind encodes a SessionConfigs object as JSON.
     * Both paths return the Unit singleton.
     */
    @Override
    public Object writeTo(Object value, OutputStream stream, Continuation continuation) throws IOException {
        UnitValue unit = UnitValue.INSTANCE;
        switch ((byte)this.kind) {
            case 10: {
                Map map = ((ConfigMapHolder) value).asMap();
                androidx.datastore.preferences.protobuf.s builder = PreferenceMapProto.newBuilder();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    ConfigKey key = (ConfigKey) entry.getKey();
                    Object entryValue = entry.getValue();
                    String name = key.name;
                    PreferenceValueProto proto;
                    if (entryValue instanceof Boolean) {
                        androidx.datastore.preferences.protobuf.s valueBuilder = PreferenceValueProto.newBuilder();
                        boolean booleanValue = (Boolean) entryValue;
                        // The same three steps are used in every branch: e() on the builder, a
                        // static setter on its message b, then d() to get the finished proto.
                        valueBuilder.e();
                        PreferenceValueProto.setBoolean((PreferenceValueProto) valueBuilder.b, booleanValue);
                        proto = (PreferenceValueProto) valueBuilder.d();
                    } else if (entryValue instanceof Float) {
                        androidx.datastore.preferences.protobuf.s valueBuilder = PreferenceValueProto.newBuilder();
                        float floatValue = ((Number) entryValue).floatValue();
                        valueBuilder.e();
                        PreferenceValueProto.setFloat((PreferenceValueProto) valueBuilder.b, floatValue);
                        proto = (PreferenceValueProto) valueBuilder.d();
                    } else if (entryValue instanceof Double) {
                        androidx.datastore.preferences.protobuf.s valueBuilder = PreferenceValueProto.newBuilder();
                        double doubleValue = ((Number) entryValue).doubleValue();
                        valueBuilder.e();
                        PreferenceValueProto.setDouble((PreferenceValueProto) valueBuilder.b, doubleValue);
                        proto = (PreferenceValueProto) valueBuilder.d();
                    } else if (entryValue instanceof Integer) {
                        androidx.datastore.preferences.protobuf.s valueBuilder = PreferenceValueProto.newBuilder();
                        int intValue = ((Number) entryValue).intValue();
                        valueBuilder.e();
                        PreferenceValueProto.setInteger((PreferenceValueProto) valueBuilder.b, intValue);
                        proto = (PreferenceValueProto) valueBuilder.d();
                    } else if (entryValue instanceof Long) {
                        androidx.datastore.preferences.protobuf.s valueBuilder = PreferenceValueProto.newBuilder();
                        long longValue = ((Number) entryValue).longValue();
                        valueBuilder.e();
                        PreferenceValueProto.setLong((PreferenceValueProto) valueBuilder.b, longValue);
                        proto = (PreferenceValueProto) valueBuilder.d();
                    } else if (entryValue instanceof String) {
                        androidx.datastore.preferences.protobuf.s valueBuilder = PreferenceValueProto.newBuilder();
                        String text = (String) entryValue;
                        valueBuilder.e();
                        PreferenceValueProto.setString((PreferenceValueProto) valueBuilder.b, text);
                        proto = (PreferenceValueProto) valueBuilder.d();
                    } else if (entryValue instanceof Set) {
                        androidx.datastore.preferences.protobuf.s valueBuilder = PreferenceValueProto.newBuilder();
                        androidx.datastore.preferences.protobuf.s setBuilder = StringSetProto.newBuilder();
                        // The set is passed on as an Iterable of strings; the set itself is not
                        // copied here.
                        Iterable strings = (Iterable) (Set) entryValue;
                        setBuilder.e();
                        StringSetProto.addAllStrings((StringSetProto) setBuilder.b, strings);
                        valueBuilder.e();
                        PreferenceValueProto.setStringSet((PreferenceValueProto) valueBuilder.b, (StringSetProto) setBuilder.d());
                        proto = (PreferenceValueProto) valueBuilder.d();
                    } else {
                        // A value of any other type, for example a List, is reported with its
                        // class name. A null value also ends up here and throws
                        // NullPointerException at getClass.
                        if (!(entryValue instanceof byte[])) {
                            IllegalStates.raise("PreferencesSerializer does not support type: ".concat(entryValue.getClass().getName()));
                            return null;
                        }
                        androidx.datastore.preferences.protobuf.s valueBuilder = PreferenceValueProto.newBuilder();
                        byte[] bytes = (byte[]) entryValue;
                        // Passes the full array range, offsets 0 to length.
                        LiteralBytes byteString = androidx.datastore.preferences.protobuf.e.e(bytes, 0, bytes.length);
                        valueBuilder.e();
                        PreferenceValueProto.setBytes((PreferenceValueProto) valueBuilder.b, byteString);
                        proto = (PreferenceValueProto) valueBuilder.d();
                    }
                    builder.e();
                    PreferenceMapProto.mutablePreferencesMap((PreferenceMapProto) builder.b).put(name, proto);
                }
                androidx.datastore.preferences.protobuf.t message = (PreferenceMapProto) builder.d();
                // The buffer is the message's serialized size, capped at 4096 bytes. For example,
                // a 100-byte message gets a 100-byte buffer, and a 10000-byte message gets a
                // 4096-byte one.
                int serializedSize = message.e(null);
                Logger logger = androidx.datastore.preferences.protobuf.l.b;
                int bufferSize = serializedSize > 4096 ? 4096 : serializedSize;
                // The stream must be a WrappedOutputStream, or this cast throws
                // ClassCastException.
                androidx.datastore.preferences.protobuf.k output = new androidx.datastore.preferences.protobuf.k((WrappedOutputStream) stream, bufferSize);
                message.b(output);
                if (output.f > 0) {
                    output.G();
                }
                return unit;
            }
            default: {
                SessionConfigs configs = (SessionConfigs) value;
                byte[] bytes = TextUtil.toBytes(JsonFormat.DEFAULT.encode(SessionConfigs.Companion.serializer(), configs));
                ((FileOutputStream) ((WrappedOutputStream) stream).delegate).write(bytes);
                return unit;
            }
        }
    }

    /**
     * Because of type erasure, the cast to T is never checked at run time, so any Throwable is
     * thrown unchanged and the compiler does not require callers to declare it. The
     * RuntimeException return type lets callers write "throw rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

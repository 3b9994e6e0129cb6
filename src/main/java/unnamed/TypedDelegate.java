/*
 * Bundles unrelated callbacks, converters and helpers behind one class, choosing the behaviour by
 * the integer kind and keeping that kind's state in the two untyped slots primary and secondary.
 * Each interface method casts the slots to the types its kind expects. Some methods branch on
 * kind, such as subtitle lookup over a Long list or a long array, the per-thread value map, and
 * the task callbacks. Others assume a single layout, such as the installation file, the WebSocket
 * handshake, the operation table and the insets listener. The constructors either build a kind's
 * slots or store caller objects directly, and a slot that does not match what a method casts fails
 * with ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.animation.core.TwoWayConverter;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.UnsupportedApiCallException;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.games.internal.zzah;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.internal.measurement.zzao;
import com.google.android.gms.measurement.internal.zzoh;
import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.connection.Payload;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;
import com.google.common.util.concurrent.FutureCallback;
import com.google.crypto.tink.prf.Prf;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.google.firebase.crashlytics.internal.metadata.QueueFile$ElementReader;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.sessions.dagger.internal.Factory;
import com.google.firebase.sessions.dagger.internal.Provider;
import com.google.firebase.sessions.settings.SettingsProvider;
import com.usercentrics.sdk.services.deviceStorage.KeyValueStorage;
import com.usercentrics.sdk.ui.toggle.PredefinedUIAbstractToggle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves whichever interface its kind was built for. Calling a method that belongs to
 * another kind casts the slots to the wrong types and fails.
 */
public final class TypedDelegate implements ReadWriteProperty, Prf, QueueFile$ElementReader, Callback, Factory, SuccessContinuation, Subtitle, TwoWayConverter, OnApplyWindowInsetsListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener, RemoteCall, OnSuccessListener, FutureCallback, Continuation {
    /**
     * Fixed at construction. The switches below test kinds 2, 9, 11, 12, 18, 19, 21, 24, 25 and
     * 26, and every other value takes the default branch of each switch.
     */
    public final int kind;
    /**
     * Type depends on kind. getDataFile, setValue and setForCurrentThread replace or publish
     * through it after construction, while the other methods only read it.
     */
    public Object primary;
    /**
     * Type depends on kind. For kind 11 it is only a lock object, and for kind 21 it is the
     * fallback handler used by evaluate.
     */
    public Object secondary;

    /**
     * Builds the slot contents for kinds 11, 18 and 21. Any other kind gets two empty HashMaps.
     */
    public TypedDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11: {
                // Kind 11 keeps a per-thread value map inside an AtomicReference. Readers in get()
                // take a snapshot without locking, and writers in setForCurrentThread serialize on
                // the plain Object stored in secondary.
                LongKeyMap empty = EmptyMapHolder.EMPTY;
                this.primary = new AtomicReference<>(empty);
                this.secondary = new Object();
                return;
            }
            case 18: {
                // Kind 18 starts with a reference table of 16 slots, none of them used, paired
                // with the ReferenceQueue in secondary.
                Reference[] references = new Reference[16];
                ReferenceTable table = new ReferenceTable();
                table.entries = references;
                table.count = 0;
                this.primary = table;
                this.secondary = new ReferenceQueue<>();
                return;
            }
            case 21: {
                // Kind 21: primary maps operation code strings to their handlers. The
                // BuiltinHandler(5) in secondary handles any name that evaluate cannot find in the
                // map.
                this.primary = new HashMap<>();
                this.secondary = new BuiltinHandler(5);
                // Each handler's operation list is filled before registerHandler is called,
                // because registerHandler only maps the operations present at that moment. An
                // operation added afterwards would never reach the table.
                OperationHandler bitwiseHandler = new BuiltinHandler(0);
                ArrayList bitwiseOperations = bitwiseHandler.operations;
                bitwiseOperations.add(OperationType.BITWISE_AND);
                bitwiseOperations.add(OperationType.BITWISE_LEFT_SHIFT);
                bitwiseOperations.add(OperationType.BITWISE_NOT);
                bitwiseOperations.add(OperationType.BITWISE_OR);
                bitwiseOperations.add(OperationType.BITWISE_RIGHT_SHIFT);
                bitwiseOperations.add(OperationType.BITWISE_UNSIGNED_RIGHT_SHIFT);
                bitwiseOperations.add(OperationType.BITWISE_XOR);
                // HashMap.put overwrites, so if two handlers listed the same operation, the
                // handler registered later would own it.
                registerHandler(bitwiseHandler);
                OperationHandler comparisonHandler = new BuiltinHandler(1);
                ArrayList comparisonOperations = comparisonHandler.operations;
                comparisonOperations.add(OperationType.EQUALS);
                comparisonOperations.add(OperationType.GREATER_THAN);
                comparisonOperations.add(OperationType.GREATER_THAN_EQUALS);
                comparisonOperations.add(OperationType.IDENTITY_EQUALS);
                comparisonOperations.add(OperationType.IDENTITY_NOT_EQUALS);
                comparisonOperations.add(OperationType.LESS_THAN);
                comparisonOperations.add(OperationType.LESS_THAN_EQUALS);
                comparisonOperations.add(OperationType.NOT_EQUALS);
                registerHandler(comparisonHandler);
                OperationHandler controlHandler = new BuiltinHandler(2);
                ArrayList controlOperations = controlHandler.operations;
                controlOperations.add(OperationType.APPLY);
                controlOperations.add(OperationType.BLOCK);
                controlOperations.add(OperationType.BREAK);
                controlOperations.add(OperationType.CASE);
                controlOperations.add(OperationType.DEFAULT);
                controlOperations.add(OperationType.CONTINUE);
                controlOperations.add(OperationType.DEFINE_FUNCTION);
                controlOperations.add(OperationType.FN);
                controlOperations.add(OperationType.IF);
                controlOperations.add(OperationType.QUOTE);
                controlOperations.add(OperationType.RETURN);
                controlOperations.add(OperationType.SWITCH);
                controlOperations.add(OperationType.TERNARY);
                registerHandler(controlHandler);
                OperationHandler logicHandler = new BuiltinHandler(3);
                ArrayList logicOperations = logicHandler.operations;
                logicOperations.add(OperationType.AND);
                logicOperations.add(OperationType.NOT);
                logicOperations.add(OperationType.OR);
                registerHandler(logicHandler);
                // A different handler class, but its operations list is filled and registered the
                // same way as the others.
                OperationHandler loopHandler = new com.google.android.gms.internal.measurement.x();
                ArrayList loopOperations = loopHandler.operations;
                loopOperations.add(OperationType.FOR_IN);
                loopOperations.add(OperationType.FOR_IN_CONST);
                loopOperations.add(OperationType.FOR_IN_LET);
                loopOperations.add(OperationType.FOR_LET);
                loopOperations.add(OperationType.FOR_OF);
                loopOperations.add(OperationType.FOR_OF_CONST);
                loopOperations.add(OperationType.FOR_OF_LET);
                loopOperations.add(OperationType.WHILE);
                registerHandler(loopHandler);
                OperationHandler mathHandler = new BuiltinHandler(4);
                ArrayList mathOperations = mathHandler.operations;
                mathOperations.add(OperationType.ADD);
                mathOperations.add(OperationType.DIVIDE);
                mathOperations.add(OperationType.MODULUS);
                mathOperations.add(OperationType.MULTIPLY);
                mathOperations.add(OperationType.NEGATE);
                mathOperations.add(OperationType.POST_DECREMENT);
                mathOperations.add(OperationType.POST_INCREMENT);
                mathOperations.add(OperationType.PRE_DECREMENT);
                mathOperations.add(OperationType.PRE_INCREMENT);
                mathOperations.add(OperationType.SUBTRACT);
                registerHandler(mathHandler);
                OperationHandler valueHandler = new BuiltinHandler(6);
                ArrayList valueOperations = valueHandler.operations;
                valueOperations.add(OperationType.ASSIGN);
                valueOperations.add(OperationType.CONST);
                valueOperations.add(OperationType.CREATE_ARRAY);
                valueOperations.add(OperationType.CREATE_OBJECT);
                valueOperations.add(OperationType.EXPRESSION_LIST);
                valueOperations.add(OperationType.GET);
                valueOperations.add(OperationType.GET_INDEX);
                valueOperations.add(OperationType.GET_PROPERTY);
                valueOperations.add(OperationType.NULL);
                valueOperations.add(OperationType.SET_PROPERTY);
                valueOperations.add(OperationType.TYPEOF);
                valueOperations.add(OperationType.UNDEFINED);
                valueOperations.add(OperationType.VAR);
                registerHandler(valueHandler);
                return;
            }
            // Kinds that keep two maps. The other constructors can instead supply prebuilt slots
            // for these kinds.
            default:
                this.primary = new HashMap<>();
                this.secondary = new HashMap<>();
                return;
        }
    }

    /**
     * Casts primary to a function. d() returns the secondary function, so the pair must be stored
     * in that order.
     */
    @Override
    public Function1 a() {
        return (Function1) this.primary;
    }

    @Override
    public void accept(Object client, Object result) throws RemoteException {
        switch (this.kind) {
            case 24: {
                TaskCompletionSource source = (TaskCompletionSource) result;
                ((zzah) client).zzR(source, (Snapshot) this.primary, (SnapshotMetadataChange) this.secondary);
                return;
            }
            case 25: {
                String endpointId = (String) this.primary;
                ListenerHolder listenerHolder = (ListenerHolder) this.secondary;
                com.google.android.gms.internal.nearby.c nearbyClient = (com.google.android.gms.internal.nearby.c) client;
                TaskCompletionSource source = (TaskCompletionSource) result;
                nearbyClient.g(new TaskResultCallback(source), endpointId, listenerHolder);
                return;
            }
            default: {
                String[] endpointIds = {(String) this.primary};
                Payload payload = (Payload) this.secondary;
                com.google.android.gms.internal.nearby.c nearbyClient = (com.google.android.gms.internal.nearby.c) client;
                TaskCompletionSource source = (TaskCompletionSource) result;
                nearbyClient.k(new TaskResultCallback(source), endpointIds, payload);
                return;
            }
        }
    }

    @Override
    public int b(long timeUs) {
        switch (this.kind) {
            case 12: {
                ArrayList times = (ArrayList) this.secondary;
                Long time = timeUs;
                int marker = SortedSearch.marker;
                // When the key is missing, binarySearch returns minus the insertion point minus
                // one. XOR with all ones turns that back into the insertion point: for times [0,
                // 100, 200] and timeUs 150 it returns -3, and -3 ^ -1 gives 2.
                int index = Collections.binarySearch(times, time);
                if (index < 0) {
                    index ^= 0xffffffff;
                } else {
                    // Move past every entry equal to the searched time.
                    int size = times.size();
                    // When the key is found, the index steps over equal entries so that the result
                    // is strictly later. For [0, 100, 100, 200] and timeUs 100, the search lands
                    // on 1 or 2 and the loop stops at 3.
                    while (++index < size && ((Comparable) times.get(index)).compareTo(time) == 0) {
                    }
                }
                // An index equal to the size means every stored time is at or before timeUs, so
                // the method reports -1.
                return index < times.size() ? index : -1;
            }
            default: {
                long[] times = (long[]) this.secondary;
                // The array form uses ceilingIndex with false and applies the same -1 rule when
                // the index runs past the end.
                int index = SortedSearch.ceilingIndex(times, timeUs, false);
                return index < times.length ? index : -1;
            }
        }
    }

    @Override
    public List c(long timeUs) {
        switch (this.kind) {
            case 12: {
                int index = SortedSearch.floorIndexInList((ArrayList) this.secondary, timeUs, false);
                // Kind 12 keeps a list of cue lists parallel to the time list. A floor index of -1
                // returns the shared empty list.
                return index == -1 ? Collections.EMPTY_LIST : (List) ((ArrayList) this.primary).get(index);
            }
            default: {
                // Default: TextCue array parallel to the long array of times.
                int index = SortedSearch.floorIndex((long[]) this.secondary, timeUs, false);
                if (index != -1) {
                    TextCue cue = ((TextCue[]) this.primary)[index];
                    // An EMPTY placeholder at the found index yields no cue, so a cleared interval
                    // returns an empty list.
                    if (cue != TextCue.EMPTY) {
                        return Collections.singletonList(cue);
                    }
                }
                return Collections.EMPTY_LIST;
            }
        }
    }

    @Override
    public Function1 d() {
        return (Function1) this.secondary;
    }

    @Override
    public void e(QueueElementStream stream, int length) throws IOException {
        int[] offset = (int[]) this.secondary;
        try {
            stream.read((byte[]) this.primary, offset[0], length);
            offset[0] += length;
        } finally {
            stream.close();
        }
    }

    @Override
    public byte[] f(int outputLength, byte[] input) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, ShortBufferException {
        if (input.length <= 64) {
            return ((ShortInputPrf) this.primary).f(outputLength, input);
        }
        return ((LongInputPrf) this.secondary).f(outputLength, input);
    }

    /**
     * Builds one rollout entry per element of the container's rollout metadata, all stamped with
     * the container's template version. A parameter value comes from the active cache in primary,
     * then from the defaults cache in secondary, and otherwise is the empty string. Any
     * JSONException aborts the whole set and is rethrown as a client exception.
     */
    public RolloutStateSet toRolloutsState(ConfigContainer container) throws FirebaseRemoteConfigClientException {
        JSONArray rollouts = container.rolloutsMetadata;
        long templateVersion = container.templateVersion;
        HashSet hashSet = new HashSet<>();
        int index = 0;
        while (index < rollouts.length()) {
            try {
                JSONObject rollout = rollouts.getJSONObject(index);
                String rolloutId = rollout.getString("rolloutId");
                JSONArray parameterKeys = rollout.getJSONArray("affectedParameterKeys");
                // Only the first affected key is kept, and the warning records the rollout and its
                // full key list.
                if (parameterKeys.length() > 1) {
                    Log.w("FirebaseRemoteConfig", String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s", rolloutId, parameterKeys));
                }
                // Yields the empty string when the key array is empty.
                String parameterKey = parameterKeys.optString(0, "");
                ConfigContainer activeContainer = ((ConfigCache) this.primary).getCachedContainer();
                String defaultValue = null;
                String value;
                if (activeContainer != null) {
                    try {
                        // A missing key makes getString throw, and that case is treated the same
                        // as having no active container.
                        value = activeContainer.configs.getString(parameterKey);
                    } catch (JSONException ignored) {
                        value = null;
                    }
                } else {
                    value = null;
                }
                // Example: a key absent from the active configs but present in the defaults with
                // value "on" produces "on". A key absent from both produces "".
                if (value == null) {
                    ConfigContainer defaultsContainer = ((ConfigCache) this.secondary).getCachedContainer();
                    if (defaultsContainer != null) {
                        try {
                            defaultValue = defaultsContainer.configs.getString(parameterKey);
                        } catch (JSONException ignored) {
                        }
                    }
                    if (defaultValue != null) {
                        value = defaultValue;
                    } else {
                        value = "";
                    }
                }
                int marker = RolloutEntry.marker;
                RolloutEntryBuilder builder = new RolloutEntryBuilder();
                if (rolloutId == null) {
                    throw new NullPointerException("Null rolloutId");
                }
                builder.rolloutId = rolloutId;
                // variantId is read only after the parameter value is resolved, so a rollout
                // without it fails here and the whole call throws.
                String variantId = rollout.getString("variantId");
                if (variantId == null) {
                    throw new NullPointerException("Null variantId");
                }
                builder.variantId = variantId;
                if (parameterKey == null) {
                    throw new NullPointerException("Null parameterKey");
                }
                builder.parameterKey = parameterKey;
                builder.parameterValue = value;
                builder.templateVersion = templateVersion;
                builder.setBits |= 1;
                // Entries go into a HashSet, so entries that compare equal collapse into one.
                hashSet.add(builder.build());
                index++;
            } catch (JSONException e) {
                throw new FirebaseRemoteConfigClientException("Exception parsing rollouts metadata to create RolloutsState.", e);
            }
        }
        return new RolloutStateSet(hashSet);
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 9: {
                SettingsProvider settingsProvider = (SettingsProvider) ((Provider) this.primary).get();
                SettingsProvider settingsProvider2 = (SettingsProvider) ((Provider) this.secondary).get();
                return new CombinedSettings(settingsProvider, settingsProvider2);
            }
            default: {
                LongKeyMap longKeyMap = (LongKeyMap) ((AtomicReference) this.primary).get();
                int indexOfKey = longKeyMap.indexOfKey(Thread.currentThread().getId());
                // A thread that never called setForCurrentThread gets null. The read takes no lock
                // and sees whichever map the AtomicReference held at that moment.
                return indexOfKey >= 0 ? longKeyMap.values[indexOfKey] : null;
            }
        }
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        return this.primary;
    }

    /**
     * Lazily resolves the installation JSON file in the no-backup directory, named from the app's
     * persistence key. Resolution is checked twice, the second time while holding this object's
     * lock, so only the first caller under the lock sets primary.
     */
    public File getDataFile() {
        if (((File) this.primary) == null) {
            synchronized (this) {
                if (((File) this.primary) == null) {
                    String fileName = "PersistedInstallation." + ((FirebaseApp) this.secondary).getPersistenceKey() + ".json";
                    File file = new File(((FirebaseApp) this.secondary).getApplicationContext().getNoBackupFilesDir(), fileName);
                    this.primary = file;
                    // An existing no-backup file is used as is, and the backed-up files directory
                    // is not consulted.
                    if (file.exists()) {
                        return (File) this.primary;
                    }
                    // Move a file left in the backed-up directory to the no-backup directory.
                    File legacyFile = new File(((FirebaseApp) this.secondary).getApplicationContext().getFilesDir(), fileName);
                    // When a file exists in the files directory but cannot be renamed, that legacy
                    // file is returned for this call only. primary still holds the no-backup path,
                    // so later calls return that path.
                    if (legacyFile.exists() && !legacyFile.renameTo((File) this.primary)) {
                        Log.e("PersistedInstallation", "Unable to move the file from back up to non back up directory", new IOException("Unable to move the file from back up to non back up directory"));
                        return legacyFile;
                    }
                }
            }
        }
        // When neither file exists, this is the no-backup path of a file not yet created.
        // readEntry then falls back to an empty JSON object.
        return (File) this.primary;
    }

    @Override
    public WindowInsetsCompat i(View view, WindowInsetsCompat windowInsetsCompat) {
        ViewGroup viewPager = (ViewPager) this.secondary;
        WindowInsetsCompat applied = ViewInsetsDispatcher.onApplyInsets(view, windowInsetsCompat);
        if (applied.isConsumed()) {
            return applied;
        }
        // The Rect in primary is reused as scratch space on every call, so its old contents are
        // overwritten here.
        Rect rect = (Rect) this.primary;
        rect.left = applied.getSystemWindowInsetLeft();
        rect.top = applied.getSystemWindowInsetTop();
        rect.right = applied.getSystemWindowInsetRight();
        rect.bottom = applied.getSystemWindowInsetBottom();
        int childCount = viewPager.getChildCount();
        for (int index = 0; index < childCount; index++) {
            WindowInsetsCompat childInsets = ViewInsetsDispatcher.dispatchApplyInsets(viewPager.getChildAt(index), applied);
            // Example: with left 48 applied and children returning left 0 and 48, the rect ends
            // with left 0.
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        // With no children, the rect still holds the applied values, so the returned insets equal
        // the applied ones.
        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public long j(int index) {
        switch (this.kind) {
            case 12: {
                ArrayList times = (ArrayList) this.secondary;
                ArgumentChecks.check(index >= 0);
                ArgumentChecks.check(index < times.size());
                return (Long) times.get(index);
            }
            default: {
                long[] times = (long[]) this.secondary;
                ArgumentChecks.check(index >= 0);
                ArgumentChecks.check(index < times.length);
                return times[index];
            }
        }
    }

    /**
     * Serializes the installation entry to JSON, writes it to a temp file in the files directory,
     * and then renames the temp file onto getDataFile(). The data file is replaced only after the
     * whole write finishes. Every JSON and IO error is swallowed, so callers get no signal that
     * the write failed.
     */
    public void writeEntry(InstallationEntry entry) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Fid", entry.fid);
            // Status is stored as an ordinal, and readEntry maps it back through
            // ConstraintTypes.values(5).
            jsonObject.put("Status", ConstraintTypes.toOrdinal(entry.status));
            jsonObject.put("AuthToken", entry.authToken);
            jsonObject.put("RefreshToken", entry.refreshToken);
            jsonObject.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            jsonObject.put("ExpiresInSecs", entry.expiresInSecs);
            jsonObject.put("FisError", entry.fisError);
            File tempFile = File.createTempFile("PersistedInstallation", "tmp", ((FirebaseApp) this.secondary).getApplicationContext().getFilesDir());
            try (FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
                fileOutputStream.write(jsonObject.toString().getBytes("UTF-8"));
            } catch (IOException e) {
                // A failed write deletes the partial temp file before rethrowing to the outer
                // catch.
                tempFile.delete();
                throw e;
            }
            if (!tempFile.renameTo(getDataFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException ignored) {
        }
    }

    /**
     * Reads the whole data file in 16 KiB chunks and parses it as JSON. A missing file, a read
     * error or bad JSON each give an empty object, leaving strings null, numbers 0 and the status
     * index 0.
     */
    public InstallationEntry readEntry() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        JSONObject jsonObject;
        try {
            try (FileInputStream fileInputStream = new FileInputStream(getDataFile())) {
                while (true) {
                    int read = fileInputStream.read(buffer, 0, 16384);
                    if (read < 0) {
                        // Parsing starts only once read returns a negative count, which marks the
                        // end of the stream. The chunks are joined as one string first.
                        jsonObject = new JSONObject(byteArrayOutputStream.toString());
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
            }
        } catch (IOException | JSONException ignored) {
            jsonObject = new JSONObject();
        }
        String fid = jsonObject.optString("Fid", null);
        int statusIndex = jsonObject.optInt("Status", 0);
        String authToken = jsonObject.optString("AuthToken", null);
        String refreshToken = jsonObject.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = jsonObject.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = jsonObject.optLong("ExpiresInSecs", 0L);
        String fisError = jsonObject.optString("FisError", null);
        int marker = InstallationEntry.marker;
        // Bits 1 and 2 mark expiresInSecs and tokenCreationEpochInSecs as supplied. Both are set
        // because optLong above yields a value either way.
        byte setBits = (byte) ((byte) (0 | 2) | 1);
        // Maps the stored ordinal back to a status through the five values that
        // ConstraintTypes.values(5) returns.
        int status = ConstraintTypes.values(5)[statusIndex];
        // A non-zero status builds the entry with the fields read above, defaults included.
        if (status != 0) {
            byte checkedBits = (byte) ((byte) (setBits | 2) | 1);
            if (checkedBits == 3 && status != 0) {
                return new InstallationEntry(fid, status, authToken, refreshToken, expiresInSecs, tokenCreationEpochInSecs, fisError);
            }
            StringBuilder missing = new StringBuilder();
            if (status == 0) {
                missing.append(" registrationStatus");
            }
            if ((checkedBits & 1) == 0) {
                missing.append(" expiresInSecs");
            }
            if ((checkedBits & 2) == 0) {
                missing.append(" tokenCreationEpochInSecs");
            }
            ErrorHelper.illegalState(ConstraintTypes.prepend(missing, "Missing required properties:"));
            return null;
        }
        // A status of 0 is reported as a null registration status, and the method returns null.
        com.moloco.sdk.internal.ilrd.g.x("Null registrationStatus");
        return null;
    }

    @Override
    public int m() {
        switch (this.kind) {
            case 12:
                return ((ArrayList) this.secondary).size();
            default:
                return ((long[]) this.secondary).length;
        }
    }

    /**
     * Registers a constructor under the pair of its key class and primitive class. A null entry is
     * reported and nothing is stored. Re-registering the very same instance is a no-op. Any other
     * object for an existing key is reported as a conflict and leaves the first mapping in place.
     */
    public void registerPrimitiveConstructor(PrimitiveRegistryEntry primitiveRegistryEntry) {
        if (primitiveRegistryEntry == null) {
            com.moloco.sdk.internal.ilrd.g.x("primitive constructor must be non-null");
            return;
        }
        HashMap hashMap = (HashMap) this.primary;
        PrimitiveKey key = new PrimitiveKey(primitiveRegistryEntry.keyClass, primitiveRegistryEntry.primitiveClass);
        if (hashMap.containsKey(key)) {
            PrimitiveRegistryEntry existing = (PrimitiveRegistryEntry) hashMap.get(key);
            if (!existing.equals(primitiveRegistryEntry) || primitiveRegistryEntry != existing) {
                RegistryErrors.conflict(key, "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: ");
                return;
            }
            return;
        }
        hashMap.put(key, primitiveRegistryEntry);
    }

    /**
     * Stores value for the calling thread. Writers serialize on the lock object in secondary,
     * while get() reads without it.
     */
    public void setForCurrentThread(Object value) {
        long id = Thread.currentThread().getId();
        synchronized (this.secondary) {
            LongKeyMap longKeyMap = (LongKeyMap) ((AtomicReference) this.primary).get();
            int indexOfKey = longKeyMap.indexOfKey(id);
            if (indexOfKey >= 0) {
                // An existing thread entry is updated in place inside the current map, so readers
                // holding that map see the change.
                longKeyMap.values[indexOfKey] = value;
                return;
            }
            ((AtomicReference) this.primary).set(longKeyMap.put(value, id));
        }
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        consentForm.show((Activity) this.primary, (ConsentForm.OnConsentFormDismissedListener) this.secondary);
    }

    @Override
    public void onFailure(Throwable throwable) {
        TriggerUriRegistrar registrar = (TriggerUriRegistrar) this.secondary;
        registrar.checkOnWorkerThread();
        com.google.android.gms.measurement.internal.o service = registrar.service;
        registrar.triggerRegistrationInProgress = false;
        registrar.getPendingTriggers().add((zzoh) this.primary);
        int maxDelay = (Integer) com.google.android.gms.measurement.internal.i.v0.a(null);
        // The reset happens only when the delay is strictly above the maximum, so a delay equal to
        // the maximum still retries once more.
        if (registrar.retryDelaySeconds > maxDelay) {
            registrar.retryDelaySeconds = 1;
            MeasurementLog log = service.f;
            com.google.android.gms.measurement.internal.o.l(log);
            log.warn.logPair(MeasurementLog.safeArg(service.q().m()), MeasurementLog.safeArg(throwable.toString()), "registerTriggerAsync failed. May try later. App ID, throwable");
            return;
        }
        MeasurementLog log = service.f;
        com.google.android.gms.measurement.internal.o.l(log);
        log.warn.logTriple("registerTriggerAsync failed. App ID, delay in seconds, throwable", MeasurementLog.safeArg(service.q().m()), MeasurementLog.safeArg(String.valueOf(registrar.retryDelaySeconds)), MeasurementLog.safeArg(throwable.toString()));
        int delaySeconds = registrar.retryDelaySeconds;
        // The retry task is created once and reused by later failures.
        if (registrar.retryTask == null) {
            registrar.retryTask = new com.google.android.gms.measurement.internal.q(registrar, service, 1);
        }
        // Example: delays run 1 s, 2 s, 4 s and so on. The value is converted to milliseconds and
        // doubled only after the retry is scheduled.
        registrar.retryTask.b(delaySeconds * 1000L);
        int current = registrar.retryDelaySeconds;
        registrar.retryDelaySeconds = current + current;
    }

    @Override
    public void onResponse(Call call, JsonRequestContext response) {
        HttpExchange exchange = response.exchange;
        WebSocketStreams streams;
        try {
            ((WebSocketSession) this.primary).checkUpgrade(response, exchange);
            streams = exchange.newWebSocketStreams();
        } catch (IOException e) {
            ((WebSocketSession) this.primary).fail(e, response);
            HttpUtil.closeQuietly(response);
            if (exchange != null) {
                exchange.complete(true, true, null);
            }
            return;
        }
        HeaderList headers = response.headers;
        int size = headers.size();
        boolean perMessageDeflate = false;
        boolean clientNoContextTakeover = false;
        boolean serverNoContextTakeover = false;
        boolean unexpectedValues = false;
        Integer clientMaxWindowBits = null;
        Integer serverMaxWindowBits = null;
        for (int index = 0; index < size; index++) {
            // Header names match case-insensitively, and several extension headers are parsed in
            // turn into the same flags.
            if (StringMatching.textEquals(headers.name(index), "Sec-WebSocket-Extensions", true)) {
                String header = headers.value(index);
                int pos = 0;
                while (pos < header.length()) {
                    // extensionEnd bounds the current comma-separated extension, and nameEnd ends
                    // its name at the first semicolon within it.
                    int extensionEnd = HttpUtil.delimiterOffsetToEnd(header, ',', pos, 0, 4);
                    int nameEnd = HttpUtil.delimiterOffset(header, ';', pos, extensionEnd);
                    int nameStart = HttpUtil.indexOfFirstNonWhitespace(header, pos, nameEnd);
                    String extension = header.substring(nameStart, HttpUtil.indexOfLastNonWhitespace(header, nameStart, nameEnd));
                    // Parameters start after the semicolon. An extension without one puts pos past
                    // extensionEnd, so the parameter loop ends at once.
                    pos = nameEnd + 1;
                    if (extension.equalsIgnoreCase("permessage-deflate")) {
                        // A repeated extension or a bad parameter marks the response as unexpected.
                        boolean invalid = perMessageDeflate;
                        while (true) {
                            if (invalid) {
                                unexpectedValues = true;
                                invalid = false;
                                continue;
                            }
                            if (pos >= extensionEnd) {
                                break;
                            }
                            int parameterEnd = HttpUtil.delimiterOffset(header, ';', pos, extensionEnd);
                            int equalsIndex = HttpUtil.delimiterOffset(header, '=', pos, parameterEnd);
                            int keyStart = HttpUtil.indexOfFirstNonWhitespace(header, pos, equalsIndex);
                            String key = header.substring(keyStart, HttpUtil.indexOfLastNonWhitespace(header, keyStart, equalsIndex));
                            String value;
                            // A parameter without '=' gets a null value, and the presence of '='
                            // decides whether a value is read.
                            if (equalsIndex < parameterEnd) {
                                equalsIndex++;
                                int valueStart = HttpUtil.indexOfFirstNonWhitespace(header, equalsIndex, parameterEnd);
                                value = TextTrim.trimmed(header.substring(valueStart, HttpUtil.indexOfLastNonWhitespace(header, valueStart, parameterEnd)));
                            } else {
                                value = null;
                            }
                            pos = parameterEnd + 1;
                            // Window-bits parameters must carry an integer. A repeat flags
                            // unexpectedValues, and a missing or non-numeric value sets invalid,
                            // which is flagged on the next pass.
                            if (key.equalsIgnoreCase("client_max_window_bits")) {
                                if (clientMaxWindowBits != null) {
                                    unexpectedValues = true;
                                }
                                if (value != null) {
                                    clientMaxWindowBits = StringMatching.parseIntOrNull(value);
                                } else {
                                    clientMaxWindowBits = null;
                                }
                                invalid = clientMaxWindowBits == null;
                                continue;
                            }
                            // Flag parameters take no value, so a value or a repeat marks the
                            // response as unexpected.
                            if (key.equalsIgnoreCase("client_no_context_takeover")) {
                                if (clientNoContextTakeover) {
                                    unexpectedValues = true;
                                }
                                if (value != null) {
                                    unexpectedValues = true;
                                }
                                clientNoContextTakeover = true;
                                invalid = false;
                                continue;
                            }
                            if (key.equalsIgnoreCase("server_max_window_bits")) {
                                if (serverMaxWindowBits != null) {
                                    unexpectedValues = true;
                                }
                                if (value != null) {
                                    serverMaxWindowBits = StringMatching.parseIntOrNull(value);
                                } else {
                                    serverMaxWindowBits = null;
                                }
                                invalid = serverMaxWindowBits == null;
                                continue;
                            }
                            if (key.equalsIgnoreCase("server_no_context_takeover")) {
                                if (serverNoContextTakeover) {
                                    unexpectedValues = true;
                                }
                                if (value != null) {
                                    unexpectedValues = true;
                                }
                                serverNoContextTakeover = true;
                                invalid = false;
                                continue;
                            }
                            // Any other parameter name is unexpected.
                            invalid = true;
                        }
                        perMessageDeflate = true;
                    } else {
                        // Any extension other than permessage-deflate makes the response
                        // unexpected.
                        unexpectedValues = true;
                    }
                }
            }
        }
        ((WebSocketSession) this.primary).extensions = new WebSocketExtensions(perMessageDeflate, clientMaxWindowBits, clientNoContextTakeover, serverMaxWindowBits, serverNoContextTakeover, unexpectedValues);
        boolean valid = false;
        // Any client_max_window_bits makes the response unacceptable, even a well-formed number.
        if (!unexpectedValues && clientMaxWindowBits == null) {
            if (serverMaxWindowBits == null) {
                valid = true;
            } else {
                // server_max_window_bits must lie between 8 and 15, so 10 is accepted and 16 or 7
                // is rejected.
                IntSteps allowedBits = new IntSpan(8, 15, 1);
                int bits = serverMaxWindowBits;
                valid = 8 <= bits && bits <= allowedBits.last;
            }
        }
        if (!valid) {
            WebSocketSession session = (WebSocketSession) this.primary;
            // Pending messages are cleared and the close is requested while holding the session
            // lock.
            synchronized (session) {
                session.pendingMessages.clear();
                session.close(1010, "unexpected Sec-WebSocket-Extensions in response header");
            }
        }
        try {
            // The stream name pairs the client name with the redacted URL.
            String name = HttpUtil.clientName + " WebSocket " + ((HttpRequest) this.secondary).url.redact();
            ((WebSocketSession) this.primary).initStreams(name, streams);
            ScheduledQueue taskQueue = ((WebSocketSession) this.primary).taskQueue;
            ((TaskRunnerHost) taskQueue.runner).executor.submit(new QueueTask(taskQueue, 12));
            ((WebSocketSession) this.primary).loopReader();
        } catch (Exception e) {
            ((WebSocketSession) this.primary).fail(e, null);
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 26: {
                ConnectionsClientState clientState = (ConnectionsClientState) this.primary;
                DiscoveryOptions discoveryOptions = (DiscoveryOptions) this.secondary;
                if (discoveryOptions.zzE()) {
                    NfcDiscovery nfcDiscovery = clientState.nfcHelper;
                    if (nfcDiscovery == null) {
                        Log.d("NearbyConnections", "Discovery started with NFC requested, but there is no NfcDispatcher available. Discovery will continue over other mediums instead. To use NFC discovery, pass in an Activity when calling Nearby.getConnectionsClient().");
                    } else {
                        nfcDiscovery.started = true;
                        Log.d("NearbyConnections", "NFC discovery started.");
                        nfcDiscovery.start();
                    }
                }
                return;
            }
            default: {
                TriggerUriRegistrar registrar = (TriggerUriRegistrar) this.secondary;
                registrar.checkOnWorkerThread();
                com.google.android.gms.measurement.internal.o service = registrar.service;
                MeasurementPrefs prefs = service.e;
                com.google.android.gms.measurement.internal.o.j(prefs);
                SparseArray timestamps = prefs.getTriggerUriTimestamps();
                zzoh trigger = (zzoh) this.primary;
                // Adds or overwrites the timestamp for this trigger under trigger.h, with value
                // trigger.g.
                timestamps.put(trigger.h, trigger.g);
                MeasurementPrefs prefsToStore = service.e;
                com.google.android.gms.measurement.internal.o.j(prefsToStore);
                // The sparse map is stored as two parallel arrays. For example {1→500, 3→900}
                // becomes sources [1, 3] and times [500, 900].
                int[] sources = new int[timestamps.size()];
                long[] times = new long[timestamps.size()];
                for (int index = 0; index < timestamps.size(); index++) {
                    sources[index] = timestamps.keyAt(index);
                    times[index] = (Long) timestamps.valueAt(index);
                }
                Bundle bundle = new Bundle();
                bundle.putIntArray("uriSources", sources);
                bundle.putLongArray("uriTimestamps", times);
                prefsToStore.triggerUriStore.store(bundle);
                registrar.triggerRegistrationInProgress = false;
                // A success resets the backoff that onFailure doubles.
                registrar.retryDelaySeconds = 1;
                MeasurementLog log = service.f;
                com.google.android.gms.measurement.internal.o.l(log);
                log.verbose.logValue(trigger.f, "Successfully registered trigger URI");
                // Registration continues with the next pending trigger only after the state above
                // is stored.
                registrar.registerNextTrigger();
                return;
            }
        }
    }

    /**
     * Maps each of the handler's operations to it, keyed by the operation's numeric code written
     * in decimal. evaluate looks handlers up by invocation name, so names must match these
     * strings.
     */
    public void registerHandler(OperationHandler handler) {
        ArrayList operations = handler.operations;
        int size = operations.size();
        int index = 0;
        while (index < size) {
            Object operation = operations.get(index);
            index++;
            String code = Integer.valueOf(((OperationType) operation).code).toString();
            ((HashMap) this.primary).put(code, handler);
        }
    }

    /**
     * A value that is not an invocation is already a result and is returned unchanged. An
     * invocation is sent to the handler registered for its name, or to the fallback handler in
     * secondary.
     */
    public zzao evaluate(AppServiceHolder appServiceHolder, zzao zzaoVar) {
        ValueChecks.checkNotNull(appServiceHolder);
        if (zzaoVar instanceof ScriptInvocation) {
            ScriptInvocation invocation = (ScriptInvocation) zzaoVar;
            ArrayList arguments = invocation.arguments;
            String name = invocation.name;
            HashMap hashMap = (HashMap) this.primary;
            return (hashMap.containsKey(name) ? (OperationHandler) hashMap.get(name) : (BuiltinHandler) this.secondary).evaluate(name, appServiceHolder, arguments);
        }
        return zzaoVar;
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        Object oldValue = this.primary;
        this.primary = value;
        boolean checked = (Boolean) value;
        if (((Boolean) oldValue).booleanValue() != checked) {
            ArrayList toggles = ((ToggleGroup) this.secondary).toggles;
            int size = toggles.size();
            int index = 0;
            while (index < size) {
                Object item = toggles.get(index);
                index++;
                PredefinedUIAbstractToggle toggle = (PredefinedUIAbstractToggle) item;
                if (toggle.getCurrentState() != checked) {
                    toggle.setCurrentState(checked);
                }
            }
        }
    }

    @Override
    public Task then(Object ignored) throws InterruptedException, ExecutionException, JSONException {
        SettingsController controller = (SettingsController) this.secondary;
        // The callable runs on the executor's ExecutorService, and get() blocks this thread. Its
        // failure reaches the caller as an ExecutionException.
        JSONObject settingsJson = (JSONObject) ((ExecutorService) ((CrashlyticsWorkers) this.primary).c.b).submit(new IndexedCallable(this, 7)).get();
        if (settingsJson != null) {
            SettingsData settings = ((com.google.firebase.crashlytics.internal.settings.b) controller.settingsParser).f(settingsJson);
            CachedSettingsFile cachedSettingsFile = (CachedSettingsFile) controller.cacheFile;
            long expiresAtMillis = settings.expiresAtMillis;
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null);
            }
            FileWriter writer = null;
            try {
                // A failed cache write is only logged, and the fresh settings are still published
                // below.
                settingsJson.put("expires_at", expiresAtMillis);
                writer = new FileWriter((File) cachedSettingsFile.file);
                writer.write(settingsJson.toString());
                writer.flush();
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
            } finally {
                CloseUtil.closeOrLog(writer, "Failed to close settings writer.");
            }
            SettingsController.logSettings("Loaded settings: ", settingsJson);
            String instanceIdentifier = (String) ((AppIdentity) controller.appIdentity).instanceIdentifier;
            SharedPreferences.Editor editor = ((Context) controller.context).getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
            editor.putString("existing_instance_identifier", instanceIdentifier);
            editor.apply();
            ((AtomicReference) controller.settings).set(settings);
            ((TaskCompletionSource) ((AtomicReference) controller.settingsTask).get()).trySetResult(settings);
        }
        return Tasks.forResult(null);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                return "ObservableProperty(value=" + this.primary + ")";
            case 19:
                return "Bounds{lower=" + (Insets) this.primary + " upper=" + (Insets) this.secondary + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        ((WebSocketSession) this.primary).fail(iOException, null);
    }

    @Override
    public Object then(Task task) {
        boolean unsupported = task.getException() instanceof UnsupportedApiCallException;
        com.google.android.gms.internal.measurement.o1 request = (com.google.android.gms.internal.measurement.o1) this.secondary;
        FallbackApiClient client = (FallbackApiClient) this.primary;
        if (unsupported) {
            return client.submit(request.w());
        }
        if (task.getException() instanceof ApiException) {
            ApiException exception = (ApiException) task.getException();
            if (exception.getStatusCode() == 29514) {
                return client.submit(request.w());
            }
        }
        return task;
    }

    /**
     * Leaves both slots null. The boolean argument is not read.
     */
    public TypedDelegate(int kind, boolean z) {
        this.kind = kind;
    }

    /**
     * Takes secondary before primary. The boolean argument is not read.
     */
    public TypedDelegate(Object secondary, boolean z, Object primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Stores the endpoint string in primary and obj in secondary, the layout that accept reads as
     * the endpoint id and the listener holder or payload.
     */
    public TypedDelegate(ConnectionsClientState clientState, String str, Object obj, int kind) {
        this.kind = kind;
        this.primary = str;
        this.secondary = obj;
    }

    /**
     * Kind 20: the "odt_storage" shared preferences go in primary and a new AppServiceHolder(22)
     * in secondary.
     */
    public TypedDelegate(Context context) {
        this.kind = 20;
        this.primary = context.getSharedPreferences("odt_storage", 0);
        this.secondary = new AppServiceHolder(22);
    }

    /**
     * Kind 7: the executor goes in primary, paired with a new WorkQueue in secondary.
     */
    public TypedDelegate(ThreadPoolExecutor threadPoolExecutor) {
        this.kind = 7;
        this.secondary = new WorkQueue(0);
        this.primary = threadPoolExecutor;
    }

    /**
     * Kind 13: the first storage goes in primary and the second in secondary.
     */
    public TypedDelegate(KeyValueStorage keyValueStorage, KeyValueStorage keyValueStorage2) {
        this.kind = 13;
        this.primary = keyValueStorage;
        this.secondary = keyValueStorage2;
    }

    /**
     * Kind 1: the list goes in primary and the motion event in secondary.
     */
    public TypedDelegate(ArrayList arrayList, MotionEvent motionEvent) {
        this.kind = 1;
        this.primary = arrayList;
        this.secondary = motionEvent;
    }

    public TypedDelegate(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 4 copies both maps, so later changes to the argument's maps do not reach this instance.
     * The copies are shallow.
     */
    public TypedDelegate(com.google.crypto.tink.internal.e eVar) {
        this.kind = 4;
        this.primary = new HashMap<>(eVar.a);
        this.secondary = new HashMap<>(eVar.b);
    }

    /**
     * Kind 0 serves the installation file methods. primary stays null until getDataFile resolves
     * it.
     */
    public TypedDelegate(FirebaseApp firebaseApp) {
        this.kind = 0;
        this.secondary = firebaseApp;
    }

    /**
     * Kind 17 serves the insets listener i(), with a scratch Rect that is reused on each call.
     */
    public TypedDelegate(ViewPager viewPager) {
        this.kind = 17;
        this.secondary = viewPager;
        this.primary = new Rect();
    }
}

/*
 * Adapts a single held object, chosen by the constructor, to many library callback and service
 * interfaces: nearly every method casts the final delegate field to the type it needs and forwards
 * the call. Some constructors store their argument as given, while others build the delegate
 * themselves, such as a private SharedPreferences file, a cached thread pool, a float spec or a
 * barcode writer. A method therefore only works on a Wrapper whose delegate has that method's
 * type; any other delegate makes the cast throw ClassCastException. Beyond forwarding, there is
 * real logic for EBML element parsing into a MatroskaExtractor, SharedPreferences writes with one
 * retry, a Room query on work names, and recursive conversion of a Trace into a proto. The parsing
 * methods keep their progress in extractor fields, so integer elements such as 131 and 231 must
 * arrive before the blocks that read the values they set.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.util.SparseArray;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.animation.core.Animations;
import androidx.compose.animation.core.FloatAnimationSpec;
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec;
import androidx.compose.ui.text.font.FontFamilyTypefaceAdapter;
import androidx.core.os.CancellationSignal;
import androidx.core.view.ActionProvider;
import androidx.core.view.DifferentialMotionFlingTarget;
import androidx.core.view.MenuProvider;
import androidx.core.widget.NestedScrollView;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;
import androidx.webkit.ProfileStore;
import androidx.webkit.ScriptHandler;
import androidx.webkit.WebViewAssetLoader;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.WorkNameDao;

import coil.disk.DiskCache;
import coil.transition.Transition;
import coil.transition.TransitionTarget;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.mkv.EbmlProcessor;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.sessions.SharedSessionRepository;
import com.google.firebase.sessions.dagger.internal.Factory;
import com.google.firebase.sessions.dagger.internal.Provider;
import com.google.zxing.Writer;
import com.helpshift.storage.ISharedPreferencesStore;
import com.usercentrics.sdk.UsercentricsBanner;
import com.usercentrics.sdk.UsercentricsConsentUserResponse;
import com.usercentrics.sdk.core.ClassLocator;
import com.usercentrics.sdk.ui.banner.UCBannerCoordinator;
import com.usercentrics.sdk.ui.userAgent.UserAgentSDKTypeEvaluator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import okhttp3.internal.concurrent.TaskRunner;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;

/**
 * Each interface method assumes one delegate type, so a given instance can serve only the
 * interfaces that match the constructor it was built with.
 */
public final class Wrapper implements EbmlProcessor, ActionProvider.VisibilityListener,
        DifferentialMotionFlingTarget, Transition, FontFamilyTypefaceAdapter, ProfileStore, DiskCache.Editor, CorruptionHandler,
        ScriptHandler, Factory, ISharedPreferencesStore, CancellationSignal.OnCancelListener,
        TaskRunner.Backend, MenuBuilder.Callback, Writer, UserAgentSDKTypeEvaluator,
        UCBannerCoordinator, Animations, VectorizedFiniteAnimationSpec, WebViewAssetLoader.PathHandler,
        WorkNameDao, BaseGmsClient.BaseOnConnectionFailedListener {
    /**
     * Assigned exactly once by whichever constructor ran. Its runtime type decides which methods
     * may be called, because every forwarding method casts it without checking.
     */
    public final Object delegate;
    /**
     * Static, so one value is shared by all Wrapper instances; nothing in this class assigns or
     * reads it.
     */
    public static Wrapper instance;

    /**
     * Picks the delegate from a code. 11 gives an empty LinkedHashSet, 21 gives the
     * Ean13CodeWriter that i() needs, and any other value, for example 5, gives an
     * API-level-dependent implementation sized 10.
     */
    public Wrapper(int i) {
        switch (i) {
            case 11:
                this.delegate = new LinkedHashSet();
                break;
            case 21:
                this.delegate = new Ean13CodeWriter(0);
                break;
            default:
                // Chosen by the runtime API level. On a device running API 30, i=5 yields
                // Api28Impl(10); on API 27 it yields PreApi28Impl(10).
                this.delegate = Build.VERSION.SDK_INT >= 28 ? new Api28Impl(10) : new PreApi28Impl(10);
                break;
        }
    }

    public Wrapper(TransitionTarget transitionTarget, TransitionOptions options) {
        this.delegate = transitionTarget;
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE. Every preference method below (clear2, getBoolean2, getInt2,
     * getLong2, getString2, putLong, putString, remove) casts the delegate to the
     * SharedPreferences opened here.
     */
    public Wrapper(Context context, String str) {
        this.delegate = context.getSharedPreferences(str, 0);
    }

    /**
     * The getClass() call exists only to throw NullPointerException on a null locator before it is
     * stored.
     */
    public Wrapper(ClassLocator classLocator) {
        classLocator.getClass();
        this.delegate = classLocator;
    }

    /**
     * Generic constructor used when the delegate is already the target object, such as a Toolbar,
     * UsercentricsBanner, MatroskaExtractor, Trace, Provider, LruEditor or Function1. The matching
     * methods cast back to that type.
     */
    public Wrapper(Object obj) {
        this.delegate = obj;
    }

    /**
     * Keeps the database as the delegate that e() queries.
     */
    public Wrapper(WorkDatabase_Impl database) {
        this.delegate = database;
        new EntityAdapter(database, 3);
    }

    public Wrapper(Context context) {
        this.delegate = new ContextStore(context, false);
    }

    public Wrapper(UUID uuid, int i, byte[] data) {
        this.delegate = uuid;
    }

    /**
     * setAccessible(true) runs at construction so that later reflective access through this Field
     * also works on non-public members. On platforms that refuse it, the constructor itself
     * throws.
     */
    public Wrapper(Field field) {
        this.delegate = field;
        field.setAccessible(true);
    }

    /**
     * Core size 0, effectively unbounded maximum and a SynchronousQueue mean a task is handed
     * straight to an idle thread or a new thread is started; nothing queues. Threads idle for 60
     * seconds exit, so the pool shrinks to zero when unused.
     */
    public Wrapper(WorkerThreadFactory threadFactory) {
        this.delegate = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    /**
     * With a non-null vector the animations come from VectorAnimations. With null it recurses into
     * the float constructor, whose Wrapper answers get(int) with its FloatSpec. Either way, d, s,
     * m, w and b forward to the AppServiceHolder built here.
     */
    public Wrapper(float f, AnimVector vector) {
        Animations animationsWrapper = vector != null ? new VectorAnimations(f, vector) : new Wrapper(f);
        this.delegate = new AppServiceHolder(animationsWrapper);
    }

    public Wrapper(float f) {
        // The resulting Wrapper's get(int) hands out this one FloatSpec, whatever index is asked
        // for.
        this.delegate = new FloatSpec(f, 0.01f);
    }

    /**
     * Converts the int, wraps the result, and stores it through the generic Object constructor.
     */
    public static Wrapper of(int i) {
        return new Wrapper(ValueWrapper.wrap(IntConverter.convert(i)));
    }

    /**
     * The three getClass() calls throw NullPointerException on any null vector before the holder
     * is reached, so a null never gets past this method.
     */
    @Override
    public final long d(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        initialValue.getClass();
        targetValue.getClass();
        initialVelocity.getClass();
        return ((AppServiceHolder) this.delegate).d(initialValue, targetValue, initialVelocity);
    }

    /**
     * Same null checks as d(). The play time j is passed on unchanged to the holder's s().
     */
    @Override
    public final AnimVector s(long j, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        initialValue.getClass();
        targetValue.getClass();
        initialVelocity.getClass();
        return ((AppServiceHolder) this.delegate).s(j, initialValue, targetValue, initialVelocity);
    }

    /**
     * commit() writes synchronously and its boolean result is dropped here, so a failed clear is
     * not reported. Unlike the put methods, there is no retry.
     */
    public final void clear2() {
        ((SharedPreferences) this.delegate).edit().clear().commit();
    }

    /**
     * The callback is invoked at most once per assignment, because it is cleared before dismiss().
     * A later dismiss through this path finds null and delivers no second response.
     */
    public final void dismissWithResponse(UsercentricsConsentUserResponse usercentricsConsentUserResponse) {
        UsercentricsBanner usercentricsBanner = (UsercentricsBanner) this.delegate;
        Function1 function1 = usercentricsBanner.onDismissCallback;
        if (function1 != null) {
            function1.invoke(usercentricsConsentUserResponse);
        }
        usercentricsBanner.onDismissCallback = null;
        usercentricsBanner.dismiss();
    }

    /**
     * A missing key yields the default: false here, 0 for getInt2, 0L for getLong2 and an empty
     * string for getString2.
     */
    public final boolean getBoolean2(String str) {
        return ((SharedPreferences) this.delegate).getBoolean(str, false);
    }

    @Override
    public final EncodedMatrix i(String str, int format, EnumMap enumMap) {
        if (format != 15) {
            Errors.fail("Can only encode UPC-A, but got ".concat(FormatNames.nameOf(format)));
            return null;
        }
        // UPC-A is written as EAN-13 with a leading zero
        return ((Ean13CodeWriter) this.delegate).i("0".concat(String.valueOf(str)), 8, enumMap);
    }

    /**
     * getClass() rejects a null task up front. After the pool has been shut down, execute throws
     * RejectedExecutionException as ThreadPoolExecutor defines.
     */
    public final void execute2(QueuedTask task) {
        task.getClass();
        ((ThreadPoolExecutor) this.delegate).execute(task);
    }

    /**
     * The index is ignored, so every index maps to the same spec. The cast only succeeds on a
     * Wrapper built with the float constructor.
     */
    @Override
    public final FloatAnimationSpec get(int i) {
        return (FloatSpec) this.delegate;
    }

    /**
     * Each call asks the Provider again and returns a new SessionRepositoryHolder, so callers do
     * not share one holder.
     */
    @Override // com.google.firebase.sessions.dagger.internal.Factory
    public Object get() {
        return new SessionRepositoryHolder(((SharedSessionRepository) ((Provider) this.delegate).get()));
    }

    public final int getInt2(String str) {
        return ((SharedPreferences) this.delegate).getInt(str, 0);
    }

    public final long getLong2(String str) {
        return ((SharedPreferences) this.delegate).getLong(str, 0L);
    }

    /**
     * Forwards to file(0) on the editor the delegate holds.
     */
    public final FilePath getBuffer() {
        return ((LruEditor) this.delegate).file(0);
    }

    /**
     * Holding the cache's monitor across complete(true) and get() means any other code that
     * synchronizes on the same cache cannot run between the commit and the read-back. A null
     * return means get() found no entry for the key.
     */
    public final CacheSnapshot commitAndRead() {
        LruEditor editor = (LruEditor) this.delegate;
        DiskLruStore cache = (DiskLruStore) editor.cache;
        LruSnapshot snapshot;
        // completes the edit and reads the entry back while holding the cache lock
        synchronized (cache) {
            editor.complete(true);
            snapshot = cache.get(((LruEntry) editor.entry).key);
        }
        if (snapshot != null) {
            return new CacheSnapshot(snapshot);
        }
        return null;
    }

    public final String getString2(String str) {
        return ((SharedPreferences) this.delegate).getString(str, "");
    }

    @Override
    public final AnimVector m(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        initialValue.getClass();
        targetValue.getClass();
        initialVelocity.getClass();
        return ((AppServiceHolder) this.delegate).m(initialValue, targetValue, initialVelocity);
    }

    @Override
    public final AnimVector w(long j, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        initialValue.getClass();
        targetValue.getClass();
        initialVelocity.getClass();
        return ((AppServiceHolder) this.delegate).w(j, initialValue, targetValue, initialVelocity);
    }

    @Override
    public final void onCancel() {
        ((androidx.fragment.app.y) this.delegate).a();
    }

    /**
     * Forwards the result unchanged to the wrapped listener.
     */
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        ((OnConnectionFailedListener) this.delegate).onConnectionFailed(connectionResult);
    }

    /**
     * The menu providers are only told when the overflow presenter is absent or not showing.
     * Because they sit in a CopyOnWriteArrayList, the loop walks a snapshot, and providers added
     * or removed during a callback do not disturb it. The Toolbar's own callback, if set, is told
     * in every case.
     */
    @Override
    public final void c(AppMenu menu) {
        Toolbar toolbar = (Toolbar) this.delegate;
        OverflowPresenter presenter = toolbar.a.t;
        if (presenter == null || !presenter.isShowing()) {
            Iterator it = ((CopyOnWriteArrayList) toolbar.G.b).iterator();
            while (it.hasNext()) {
                ((MenuProvider) it.next()).b(menu);
            }
        }
        MenuModeCallback callback = toolbar.O;
        if (callback != null) {
            callback.c(menu);
        }
    }

    /**
     * Always reports the item as unhandled, so the selection goes on to any other handler.
     */
    @Override
    public final boolean g(AppMenu menu, MenuItem menuItem) {
        return false;
    }

    /**
     * Only performs the cast, so it throws ClassCastException when the delegate is not an
     * AppServiceHolder and has no other effect.
     */
    @Override
    public final void b() {
        ((AppServiceHolder) this.delegate).getClass();
    }

    /**
     * Handles one binary element, given its ID i and byte length size. IDs 161 and 163 go through
     * the block path at the bottom, and 165 is handled only in the middle of a block. The listed
     * track-level IDs copy size bytes into the current track after e(i), and any other ID throws
     * ParserException.
     */
    public final void parseElement(int i, int size, ExtractorInput extractorInput) throws ParserException {
        MatroskaExtractor matroskaExtractor = (MatroskaExtractor) this.delegate;
        ParsableByteArray trackNumberReader = matroskaExtractor.b;
        SparseArray tracks = matroskaExtractor.c;
        ParsableByteArray seekIdBuffer = matroskaExtractor.i;
        ParsableByteArray blockHeader = matroskaExtractor.g;
        // The nested ifs form a dispatch on the ID. Each else-arm below, from the inside out,
        // handles 30322, 25506, 21419, 18402, 16981, 16877 and 165.
        if (i != 161 && i != 163) {
            if (i != 165) {
                if (i != 16877) {
                    if (i != 16981) {
                        if (i != 18402) {
                            if (i != 21419) {
                                if (i != 25506) {
                                    if (i != 30322) {
                                        throw ParserException.a("Unexpected id: " + i, null);
                                    }
                                    // ID 30322: a fresh array of exactly size bytes replaces any
                                    // earlier value in track.v.
                                    matroskaExtractor.e(i);
                                    Track track = matroskaExtractor.u;
                                    track.v = new byte[size];
                                    extractorInput.readFully(track.v, 0, size);
                                    return;
                                }
                                // ID 25506: same pattern as 30322, but the bytes are stored in
                                // track.k.
                                matroskaExtractor.e(i);
                                Track track = matroskaExtractor.u;
                                track.k = new byte[size];
                                extractorInput.readFully(track.k, 0, size);
                                return;
                            }
                            // ID 21419: the four-byte buffer is zeroed and the value is read
                            // right-aligned at offset 4 - size, so shorter values get leading zero
                            // bytes. For example, size 2 with bytes 12 34 leaves 00 00 12 34
                            // before the buffer's value is stored in w.
                            Arrays.fill(seekIdBuffer.a, (byte) 0);
                            extractorInput.readFully(seekIdBuffer.a, 4 - size, size);
                            seekIdBuffer.C(0);
                            matroskaExtractor.w = (int) seekIdBuffer.s();
                            return;
                        }
                        // ID 18402: the bytes are read into a local array before e(i) runs. They
                        // are then attached to the current track as EncryptionData(1, 0, 0, key).
                        byte[] key = new byte[size];
                        extractorInput.readFully(key, 0, size);
                        matroskaExtractor.e(i);
                        matroskaExtractor.u.j = new EncryptionData(1, 0, 0, key);
                        return;
                    }
                    // ID 16981: the bytes are kept in track.i.
                    matroskaExtractor.e(i);
                    Track track = matroskaExtractor.u;
                    track.i = new byte[size];
                    extractorInput.readFully(track.i, 0, size);
                    return;
                }
                // ID 16877: the bytes are kept in track.N only when the track's g equals one of
                // the two listed values. For any other g they go to q(size) instead.
                matroskaExtractor.e(i);
                Track track = matroskaExtractor.u;
                int codecTag = track.g;
                if (codecTag == 1685485123 || codecTag == 1685480259) {
                    track.N = new byte[size];
                    extractorInput.readFully(track.N, 0, size);
                    return;
                } else {
                    extractorInput.q(size);
                    return;
                }
            }
            // ID 165 is acted on only while G is 2, that is between a block header and the block's
            // end. In any other state the call returns without consuming the element.
            if (matroskaExtractor.G == 2) {
                Track track = (Track) tracks.get(matroskaExtractor.M);
                int additionalId = matroskaExtractor.P;
                ParsableByteArray blockAdditional = matroskaExtractor.n;
                // Bytes are kept in blockAdditional only when P, set by integer element 238, is 4
                // and the track's codec string is V_VP9. In every other case they go to q(size).
                if (additionalId != 4 || !"V_VP9".equals(track.b)) {
                    extractorInput.q(size);
                    return;
                } else {
                    blockAdditional.z(size);
                    extractorInput.readFully(blockAdditional.a, 0, size);
                    return;
                }
            }
            return;
        }
        if (matroskaExtractor.G == 0) {
            matroskaExtractor.M = (int) trackNumberReader.x(extractorInput, false, true, 8);
            matroskaExtractor.N = trackNumberReader.c;
            matroskaExtractor.I = -9223372036854775807L;
            matroskaExtractor.G = 1;
            blockHeader.z(0);
        }
        // For a track number with no entry in the tracks array, the rest of the element (size - N)
        // goes to q. G is reset to 0 so the next block starts cleanly.
        Track blockTrack = (Track) tracks.get(matroskaExtractor.M);
        if (blockTrack == null) {
            extractorInput.q(size - matroskaExtractor.N);
            matroskaExtractor.G = 0;
            return;
        }
        // Throws NullPointerException when the track's X is null, before any header bytes are
        // read.
        blockTrack.X.getClass();
        // State 1 parses the header. Bits 1 and 2 of header byte 2 give the lacing mode: 0x02
        // gives 1 (Xiph), 0x04 gives 2 (fixed), 0x06 gives 3 (EBML) and 0x00 gives none. The lace
        // count K is byte 3 plus 1, so 1 to 256.
        if (matroskaExtractor.G == 1) {
            matroskaExtractor.i(extractorInput, 3);
            int lacing = (blockHeader.a[2] & 6) >> 1;
            if (lacing != 0) {
                matroskaExtractor.i(extractorInput, 4);
                matroskaExtractor.K = (blockHeader.a[3] & 0xff) + 1;
                // The sizes array is reused across blocks and grown only when it is too short, to
                // the larger of double its length or K. A length of 4 with K 5 becomes 8; a length
                // of 4 with K 20 becomes 20.
                int[] sizes = matroskaExtractor.L;
                int count = matroskaExtractor.K;
                if (sizes == null) {
                    sizes = new int[count];
                } else if (sizes.length < count) {
                    sizes = new int[Math.max(sizes.length * 2, count)];
                }
                matroskaExtractor.L = sizes;
                if (lacing != 1) {
                    int offset = 4;
                    if (lacing == 2) {
                        // fixed-size lacing
                        int remaining = (size - matroskaExtractor.N) - 4;
                        int sampleCount = matroskaExtractor.K;
                        Arrays.fill(sizes, 0, sampleCount, remaining / sampleCount);
                    } else if (lacing != 3) {
                        throw ParserException.a("Unexpected lacing value: " + lacing, null);
                    } else {
                        // EBML lacing: sizes after the first are signed varint differences
                        int index = 0;
                        // offset tracks how many header-buffer bytes have been consumed, and total
                        // sums the sizes assigned so far. The last lace gets whatever is left of
                        // size - N.
                        int total = 0;
                        while (true) {
                            int last = matroskaExtractor.K - 1;
                            int[] laceSizes = matroskaExtractor.L;
                            if (index >= last) {
                                // For example, size 1000, N 1, offset 8 and earlier laces
                                // totalling 600 leave 391 bytes for the last lace.
                                laceSizes[last] = (size - matroskaExtractor.N) - offset - total;
                                break;
                            }
                            laceSizes[index] = 0;
                            // Loads one more byte, the length marker, before inspecting it.
                            int next = offset + 1;
                            matroskaExtractor.i(extractorInput, next);
                            // A zero byte has no set bit to mark the varint's width, so the length
                            // cannot be determined.
                            if (blockHeader.a[offset] == 0) {
                                throw ParserException.a("No valid varint length mask found", null);
                            }
                            // width counts the leading zero bits of the first byte, and the
                            // matching mask bit is then cleared. The remaining width bytes are
                            // appended big-endian: 0x81 gives width 0 and value 1, while 0x40 0x05
                            // gives width 1 and value 5.
                            int end = next;
                            long value = 0;
                            int width = 0;
                            while (width < 8) {
                                int mask = 1 << (7 - width);
                                if ((mask & blockHeader.a[offset]) != 0) {
                                    end = next + width;
                                    matroskaExtractor.i(extractorInput, end);
                                    byte[] varintBytes = blockHeader.a;
                                    value = varintBytes[offset] & 0xff & (~mask);
                                    for (int pos = next; pos < end; pos++) {
                                        value = (value << 8) | (varintBytes[pos] & 0xff);
                                    }
                                    // Every size after the first is a signed difference, made by
                                    // subtracting 2^(7*width+6) - 1. With width 0 that is 63, so
                                    // 0xBF becomes 0 and 0x80 becomes -63. The difference is then
                                    // added to the previous lace's size.
                                    if (index > 0) {
                                        value -= (1L << ((width * 7) + 6)) - 1;
                                    }
                                    break;
                                }
                                width++;
                            }
                            // Checked before the int cast, so an oversized difference fails loudly
                            // instead of wrapping.
                            if (value < -2147483648L || value > 2147483647L) {
                                throw ParserException.a("EBML lacing sample size out of range.", null);
                            }
                            int laceSize = (int) value;
                            int[] currentSizes = matroskaExtractor.L;
                            if (index != 0) {
                                laceSize += currentSizes[index - 1];
                            }
                            currentSizes[index] = laceSize;
                            total += laceSize;
                            index++;
                            offset = end;
                        }
                    }
                } else {
                    // Xiph lacing: each size is a run of 255 bytes ended by a smaller byte
                    int index = 0;
                    int offset = 4;
                    int total = 0;
                    while (true) {
                        int last = matroskaExtractor.K - 1;
                        int[] laceSizes = matroskaExtractor.L;
                        if (index >= last) {
                            laceSizes[last] = (size - matroskaExtractor.N) - offset - total;
                            break;
                        }
                        laceSizes[index] = 0;
                        while (true) {
                            int next = offset + 1;
                            matroskaExtractor.i(extractorInput, next);
                            int value = blockHeader.a[offset] & 0xff;
                            laceSizes[index] = laceSizes[index] + value;
                            if (value != 255) {
                                total += laceSizes[index];
                                index++;
                                offset = next;
                                break;
                            }
                            offset = next;
                        }
                    }
                }
            } else {
                // With no lacing there is a single sample of size - N - 3, the 3 being the header
                // bytes read so far. The grow branch is reached only for a zero-length array.
                matroskaExtractor.K = 1;
                int[] sizes = matroskaExtractor.L;
                if (sizes == null) {
                    sizes = new int[1];
                } else if (sizes.length < 1) {
                    sizes = new int[Math.max(sizes.length * 2, 1)];
                }
                matroskaExtractor.L = sizes;
                sizes[0] = (size - matroskaExtractor.N) - 3;
            }
            byte[] headerBytes = blockHeader.a;
            // The first two header bytes form a signed 16-bit value, because headerBytes[0] keeps
            // its sign when shifted. FF FE gives (-1 << 8) | 0xFE = -2, which k() then converts
            // before B is added.
            matroskaExtractor.H = matroskaExtractor.k((headerBytes[1] & 0xff) | (headerBytes[0] << 8)) + matroskaExtractor.B;
            // O becomes 1 when the track's d, set by integer element 131, is 2, or when the ID is
            // 163 and header byte 2 has its top bit set. Otherwise it is 0.
            matroskaExtractor.O = (blockTrack.d == 2 || (i == 163 && (blockHeader.a[2] & 0x80) == 128)) ? 1 : 0;
            // G and J live on the extractor, so if the method is entered again with G still 2, it
            // skips the header and resumes the sample loop at lace J.
            matroskaExtractor.G = 2;
            matroskaExtractor.J = 0;
        }
        // For ID 161, each lace size is replaced by what l(..., true) returns and G is left
        // unchanged. For 163, each lace is also passed to g() with time H + J * e / 1000, for
        // example 1000 + 2 * 20000 / 1000 = 1040, and G returns to 0 after the last lace.
        if (i != 163) {
            while (true) {
                int sampleIndex = matroskaExtractor.J;
                if (sampleIndex >= matroskaExtractor.K) {
                    return;
                }
                int[] sampleSizes = matroskaExtractor.L;
                sampleSizes[sampleIndex] = matroskaExtractor.l(extractorInput, blockTrack, sampleSizes[sampleIndex], true);
                matroskaExtractor.J++;
            }
        } else {
            while (true) {
                int sampleIndex = matroskaExtractor.J;
                if (sampleIndex >= matroskaExtractor.K) {
                    matroskaExtractor.G = 0;
                    return;
                }
                int sampleSize = matroskaExtractor.l(extractorInput, blockTrack, matroskaExtractor.L[sampleIndex], false);
                long blockTimeUs = matroskaExtractor.H;
                matroskaExtractor.g(blockTrack, ((matroskaExtractor.J * blockTrack.e) / 1000) + blockTimeUs, matroskaExtractor.O, sampleSize, 0);
                matroskaExtractor.J++;
            }
        }
    }

    /**
     * Applies one unsigned-integer element. Some IDs only validate a value and throw
     * ParserException on unsupported ones. Track-level IDs call e(i) and set a field on the
     * current track, and the rest set extractor fields read later by parseElement.
     */
    public final void parseIntegerElement(int i, long j) throws ParserException {
        MatroskaExtractor matroskaExtractor = (MatroskaExtractor) this.delegate;
        boolean flag = false;
        // ID 20529 accepts only 0 and ID 20530 accepts only 1. Both only validate and store
        // nothing.
        if (i == 20529) {
            if (j != 0) {
                throw ParserException.a("ContentEncodingOrder " + j + " not supported", null);
            }
        } else if (i == 20530) {
            if (j != 1) {
                throw ParserException.a("ContentEncodingScope " + j + " not supported", null);
            }
        } else {
            // This starting value of 3 is only used by case 21946, which keeps it for transfer
            // values 1, 6 and 7.
            int mappedValue = 3;
            switch (i) {
                case 131:
                    matroskaExtractor.e(i);
                    matroskaExtractor.u.d = (int) j;
                    return;
                case 136:
                    matroskaExtractor.e(i);
                    Track track = matroskaExtractor.u;
                    // Any value other than exactly 1, including 2, leaves the flag false.
                    if (j == 1) {
                        flag = true;
                    }
                    track.V = flag;
                    return;
                case 155:
                    matroskaExtractor.I = matroskaExtractor.k(j);
                    return;
                case 159:
                    matroskaExtractor.e(i);
                    matroskaExtractor.u.O = (int) j;
                    return;
                case 176:
                    matroskaExtractor.e(i);
                    matroskaExtractor.u.m = (int) j;
                    return;
                case 179:
                    // IDs 179 and 241 call d(i) instead of e(i) and add a converted or raw value
                    // to C or D.
                    matroskaExtractor.d(i);
                    matroskaExtractor.C.k(matroskaExtractor.k(j));
                    return;
                case 186:
                    matroskaExtractor.e(i);
                    matroskaExtractor.u.n = (int) j;
                    return;
                case 215:
                    matroskaExtractor.e(i);
                    matroskaExtractor.u.c = (int) j;
                    return;
                case 231:
                    // B is the base that parseElement adds to every block's relative time, so this
                    // element must come before the blocks it applies to.
                    matroskaExtractor.B = matroskaExtractor.k(j);
                    return;
                case 238:
                    // P is read by parseElement's ID 165 branch, where only the value 4 on a V_VP9
                    // track keeps the bytes.
                    matroskaExtractor.P = (int) j;
                    return;
                case 241:
                    // Once E is true, later 241 elements are ignored, so only the first one is
                    // added to D.
                    if (matroskaExtractor.E) {
                        return;
                    }
                    matroskaExtractor.d(i);
                    matroskaExtractor.D.k(j);
                    matroskaExtractor.E = true;
                    return;
                case 251:
                    matroskaExtractor.Q = true;
                    return;
                case 21998:
                    matroskaExtractor.e(i);
                    matroskaExtractor.u.f = (int) j;
                    return;
                case 22186:
                    matroskaExtractor.e(i);
                    matroskaExtractor.u.R = j;
                    return;
                case 22203:
                    matroskaExtractor.e(i);
                    matroskaExtractor.u.S = j;
                    return;
                case 25188:
                    matroskaExtractor.e(i);
                    matroskaExtractor.u.P = (int) j;
                    return;
                case 30114:
                    matroskaExtractor.R = j;
                    return;
                case 30321:
                    matroskaExtractor.e(i);
                    int projection = (int) j;
                    // Values 0 to 3 are stored as they are. Any other value leaves the track's
                    // earlier r unchanged.
                    if (projection == 0) {
                        matroskaExtractor.u.r = 0;
                        return;
                    } else if (projection == 1) {
                        matroskaExtractor.u.r = 1;
                        return;
                    } else if (projection == 2) {
                        matroskaExtractor.u.r = 2;
                        return;
                    } else if (projection != 3) {
                        return;
                    } else {
                        matroskaExtractor.u.r = 3;
                        return;
                    }
                case 2352003:
                    matroskaExtractor.e(i);
                    matroskaExtractor.u.e = (int) j;
                    return;
                case 2807729:
                    matroskaExtractor.r = j;
                    return;
                default:
                    switch (i) {
                        case 16871:
                            matroskaExtractor.e(i);
                            matroskaExtractor.u.g = (int) j;
                            return;
                        case 16980:
                            // Validation only: ContentCompAlgo must be 3, DocTypeReadVersion 1 or
                            // 2, EBMLReadVersion 1, ContentEncAlgo 5 and AESSettingsCipherMode 1.
                            if (j != 3) {
                                throw ParserException.a("ContentCompAlgo " + j + " not supported", null);
                            }
                            return;
                        case 17029:
                            if (j < 1 || j > 2) {
                                throw ParserException.a("DocTypeReadVersion " + j + " not supported", null);
                            }
                            return;
                        case 17143:
                            if (j != 1) {
                                throw ParserException.a("EBMLReadVersion " + j + " not supported", null);
                            }
                            return;
                        case 18401:
                            if (j != 5) {
                                throw ParserException.a("ContentEncAlgo " + j + " not supported", null);
                            }
                            return;
                        case 18408:
                            if (j != 1) {
                                throw ParserException.a("AESSettingsCipherMode " + j + " not supported", null);
                            }
                            return;
                        case 21420:
                            // The stored x is made absolute by adding q. For example, j 100 with q
                            // 40 gives 140.
                            matroskaExtractor.x = j + matroskaExtractor.q;
                            return;
                        case 21432:
                            int layout = (int) j;
                            matroskaExtractor.e(i);
                            // Layout codes are remapped as 0 to 0, 1 to 2, 3 to 1 and 15 to 3.
                            // Other codes leave w as it was.
                            if (layout == 0) {
                                matroskaExtractor.u.w = 0;
                                return;
                            } else if (layout == 1) {
                                matroskaExtractor.u.w = 2;
                                return;
                            } else if (layout == 3) {
                                matroskaExtractor.u.w = 1;
                                return;
                            } else if (layout != 15) {
                                return;
                            } else {
                                matroskaExtractor.u.w = 3;
                                return;
                            }
                        case 21680:
                            matroskaExtractor.e(i);
                            matroskaExtractor.u.o = (int) j;
                            return;
                        case 21682:
                            matroskaExtractor.e(i);
                            matroskaExtractor.u.q = (int) j;
                            return;
                        case 21690:
                            matroskaExtractor.e(i);
                            matroskaExtractor.u.p = (int) j;
                            return;
                        case 21930:
                            matroskaExtractor.e(i);
                            Track currentTrack = matroskaExtractor.u;
                            if (j == 1) {
                                flag = true;
                            }
                            currentTrack.U = flag;
                            return;
                        case 21945:
                            matroskaExtractor.e(i);
                            int range = (int) j;
                            // Swaps the codes: 1 becomes 2 and 2 becomes 1. Any other value leaves
                            // A untouched.
                            if (range == 1) {
                                matroskaExtractor.u.A = 2;
                                return;
                            } else if (range != 2) {
                                return;
                            } else {
                                matroskaExtractor.u.A = 1;
                                return;
                            }
                        case 21946:
                            matroskaExtractor.e(i);
                            int transfer = (int) j;
                            // Maps 16 to 6, 18 to 7, and 1, 6 or 7 to 3. Anything else becomes -1,
                            // which is never stored.
                            if (transfer == 16) {
                                mappedValue = 6;
                            } else if (transfer == 18) {
                                mappedValue = 7;
                            } else if (transfer != 1 && transfer != 6 && transfer != 7) {
                                mappedValue = -1;
                            }
                            if (mappedValue != -1) {
                                matroskaExtractor.u.z = mappedValue;
                                return;
                            }
                            return;
                        case 21947:
                            matroskaExtractor.e(i);
                            // x is set to true even when the mapping fails. y only changes for a
                            // mapped value other than -1, and the break then leaves both switches.
                            matroskaExtractor.u.x = true;
                            int mapped = ColorCodeMapper.map((int) j);
                            if (mapped != -1) {
                                matroskaExtractor.u.y = mapped;
                                return;
                            }
                            break;
                        case 21948:
                            matroskaExtractor.e(i);
                            matroskaExtractor.u.B = (int) j;
                            return;
                        case 21949:
                            matroskaExtractor.e(i);
                            matroskaExtractor.u.C = (int) j;
                            return;
                        // Unknown IDs are ignored silently, unlike parseElement, which throws for
                        // them.
                        default:
                            return;
                    }
            }
        }
    }

    public final void stopScroll() {
        ((NestedScrollView) this.delegate).d.abortAnimation();
    }

    /**
     * The feature check comes first, so the boundary interface is only called on a WebView that
     * supports multiple profiles; otherwise the exception from WebFeatures.unsupported() is
     * thrown. The named profile is fetched or created and wrapped in a ProfileAdapter.
     */
    public final ProfileAdapter createProfileWrapper(String str) {
        if (WebFeatures.MULTI_PROFILE.isSupported()) {
            return new ProfileAdapter((ProfileBoundaryInterface) BoundaryCasts.cast(ProfileBoundaryInterface.class, ((ProfileStoreBoundaryInterface) this.delegate).getOrCreateProfile(str)));
        }
        throw WebFeatures.unsupported();
    }

    /**
     * The value comes before the key here, the reverse of putString. commit() writes synchronously
     * and returns false on failure, and the result of the second attempt is dropped.
     */
    public final void putLong(long j, String str) {
        SharedPreferences.Editor edit = ((SharedPreferences) this.delegate).edit();
        edit.putLong(str, j);
        // retry once if the first commit fails
        if (edit.commit()) {
            return;
        }
        edit.commit();
    }

    /**
     * Same one-retry commit as putLong, with the key first.
     */
    public final void putString(String str, String value) {
        SharedPreferences.Editor edit = ((SharedPreferences) this.delegate).edit();
        edit.putString(str, value);
        if (edit.commit()) {
            return;
        }
        edit.commit();
    }

    /**
     * Removing a key that is absent still commits successfully, so the retry only runs on a write
     * failure.
     */
    public final void remove(String str) {
        SharedPreferences.Editor edit = ((SharedPreferences) this.delegate).edit();
        edit.remove(str);
        if (edit.commit()) {
            return;
        }
        edit.commit();
    }

    /**
     * Does nothing when the banner has no context. A null language is passed on as an empty
     * string.
     */
    public final void applyLanguage(String str) {
        Context context = ((UsercentricsBanner) this.delegate).getContext();
        if (context != null) {
            String value = str;
            if (str == null) {
                value = "";
            }
            ContextHelper.applyLanguage(context, value);
        }
    }

    /**
     * Whatever the function returns is the value handed back in place of the corrupted data, and
     * exceptions from it propagate.
     */
    @Override
    public final Object k(CorruptionException corruptionException) {
        return ((Function1) this.delegate).invoke(corruptionException);
    }

    /**
     * Returns the names linked to a work spec id. A null id is bound through w0(1) and any other
     * through c0(1, str).
     */
    @Override
    public final ArrayList e(String str) {
        WorkDatabase_Impl database = (WorkDatabase_Impl) this.delegate;
        RoomSqlQuery query = RoomSqlQuery.acquire(1, "SELECT name FROM workname WHERE work_spec_id=?");
        if (str == null) {
            query.w0(1);
        } else {
            query.c0(1, str);
        }
        // Room's check that the query is not running inside a suspending transaction on this
        // thread.
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        try {
            // The list is presized from the row count. SQL NULL names appear as null entries, and
            // duplicate names are kept.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            // Runs even if reading throws, so the cursor is always closed and the query released.
            cursor.close();
            query.release();
        }
    }

    /**
     * Builds a proto from the trace's name, start time, duration, counters and attributes. Each
     * subtrace is converted by a new Wrapper, recursing depth-first, so nested subtraces end up
     * nested in the proto.
     */
    public final TraceMetricProto toTraceProto() {
        TraceMetricBuilder builder = TraceMetricProto.newBuilder();
        builder.setName(((Trace) this.delegate).d);
        builder.setStartTime(((Trace) this.delegate).k.a);
        Trace trace = (Trace) this.delegate;
        builder.setDuration(trace.k.c(trace.l));
        // Adds one counter entry per value in the trace's counter map.
        for (Counter counter : (Collection<Counter>) ((Trace) this.delegate).e.values()) {
            builder.putCounter(counter.b.get(), counter.a);
        }
        ArrayList subtraces = ((Trace) this.delegate).h;
        if (!subtraces.isEmpty()) {
            Iterator it = subtraces.iterator();
            while (it.hasNext()) {
                builder.addSubtrace(new Wrapper((Trace) it.next()).toTraceProto());
            }
        }
        builder.putAttributes(((Trace) this.delegate).getAttributes());
        Trace sessionTrace = (Trace) this.delegate;
        List sessions;
        // copies the non-null sessions under the trace's session lock
        synchronized (sessionTrace.g) {
            ArrayList nonNullSessions = new ArrayList();
            for (PerfSession session : (List<PerfSession>) sessionTrace.g) {
                if (session != null) {
                    nonNullSessions.add(session);
                }
            }
            sessions = Collections.unmodifiableList(nonNullSessions);
        }
        // Sessions are only added when PerfSession.c returns a non-null array.
        SessionProto[] sessionProtos = PerfSession.c(sessions);
        if (sessionProtos != null) {
            builder.addSessions((List) Arrays.asList(sessionProtos));
        }
        return (TraceMetricProto) builder.build();
    }
}

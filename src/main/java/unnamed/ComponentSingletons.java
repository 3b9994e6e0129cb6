/*
 * Groups many interface implementations in one class and selects behaviour by an integer kind.
 * Static shared instances cover kinds 1 to 19 except 6. accept, get and toString switch on kind,
 * so an instance answers differently depending on the value it was built with. The other overrides
 * ignore kind. The static helpers work on their own: one clears the body of an HTTP response, one
 * assembles a background-scoped state store, one deletes whole glyph spans around a collapsed
 * cursor, and one filters connection-level header names.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.RemoteException;
import android.text.Editable;
import android.text.Selection;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.ui.platform.TextToolbar;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.room.migration.AutoMigrationSpec;

import coil.ImageLoader;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.consent_sdk.zzqp;
import com.google.android.gms.internal.nearby.zzdr;
import com.google.android.gms.internal.nearby.zzej;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.crypto.tink.subtle.EngineWrapper;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.crashlytics.internal.NativeSessionFileProvider;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.perf.session.SessionManager;

import java.io.File;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

/**
 * Singletons and functional interface implementations.
 */
public class ComponentSingletons implements ComponentFactory, SnapshotMutationPolicy, Continuation, CreationExtras.Key, zzqp, RemoteCall, TextToolbar, AutoMigrationSpec, NativeSessionFileProvider, EngineWrapper, Factory, dagger.internal.Factory
{
    /**
     * These shared instances differ only in kind, which selects the branch taken in the
     * switch-based methods. Any kind that no case matches falls to that method's default branch.
     */
    public static final ComponentSingletons singleton1 = new ComponentSingletons(1);
    public static final ComponentSingletons singleton2 = new ComponentSingletons(2);
    public static final ComponentSingletons singleton3 = new ComponentSingletons(3);
    public static final ComponentSingletons singleton4 = new ComponentSingletons(4);
    public static final ComponentSingletons singleton5 = new ComponentSingletons(5);
    public static final ComponentSingletons singleton7 = new ComponentSingletons(7);
    public static final ComponentSingletons singleton8 = new ComponentSingletons(8);
    public static final ComponentSingletons singleton9 = new ComponentSingletons(9);
    public static final ComponentSingletons singleton10 = new ComponentSingletons(10);
    public static final ComponentSingletons singleton11 = new ComponentSingletons(11);
    public static final ComponentSingletons singleton12 = new ComponentSingletons(12);
    public static final ComponentSingletons singleton13 = new ComponentSingletons(13);
    public static final ComponentSingletons singleton14 = new ComponentSingletons(14);
    public static final ComponentSingletons singleton15 = new ComponentSingletons(15);
    public static final ComponentSingletons singleton16 = new ComponentSingletons(16);
    public static final ComponentSingletons singleton17 = new ComponentSingletons(17);
    public static final ComponentSingletons singleton18 = new ComponentSingletons(18);
    public static final ComponentSingletons singleton19 = new ComponentSingletons(19);
    /**
     * Fixed at construction and read by accept, get and toString. For example, kind 11 makes
     * accept complete the task directly, and kind 5 makes toString return NeverEqualPolicy.
     */
    public final int kind;

    public ComponentSingletons(int kind)
    {
        this.kind = kind;
    }

    /**
     * The owner argument is ignored; only kind is kept.
     */
    public ComponentSingletons(Object owner, int kind) {
        this(kind);
    }

    public static ImageLoader imageLoader;

    public static ComponentSingletons cachedInstance;

    /**
     * A null response, or one whose body is null, is returned unchanged. Otherwise a copy is made
     * through the builder with the body set to null, and that copy is returned. The original
     * response object's body field is not touched here.
     */
    public static final HttpResponse clearCachedBody(HttpResponse response) {
        HttpResponseBuilder builder;
        if ((response != null ? response.body : null) != null) {
            builder = response.newBuilder();
            builder.body = null;
            response = builder.build();
        }
        return response;
    }

    /**
     * Builds a state holder. The storage pairs the default serializer with the supplied function,
     * and a single InitTask seeds the task list. The checker runs in a scope that combines the
     * background dispatcher with a newly created job. The checker is wrapped twice in StoreWrapper
     * before it is returned.
     */
    public static StoreWrapper createStateFlow(LazyValue value, Function0 function) {
        EmptyItems empty = EmptyItems.INSTANCE;
        ValueSpec spec = DefaultValues.defaultSpec;
        LaunchScope scope = Scopes.create(DispatcherPool.background.plus(JobFactory.create()));
        StoreStorage storage = new StoreStorage(StoreSerializer.DEFAULT, new LambdaWrapper(1, function));
        List tasks = CollectionUtils.listOf(new InitTask(empty, null));
        VersionChecker checker = new VersionChecker(storage,
                tasks,
                value,
                scope);
        return new StoreWrapper(new StoreWrapper(checker));
    }

    /**
     * Deletes text around a collapsed cursor only when glyph spans lie in that range. It widens
     * the deletion to cover every such span whole and returns true. It returns false with no
     * change for a null editable, negative lengths, a missing or non-collapsed selection, an
     * invalid surrogate range, or no spans in range. When inCodePoints is false, lengths count
     * chars and are clamped to the text bounds; for example, cursor 5 with beforeLength 10 gives
     * start 0.
     */
    public static boolean deleteSpansInRange(BatchEditConnection connection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int start = Selection.getSelectionStart(editable);
            int end = Selection.getSelectionEnd(editable);
            if (start != -1 && end != -1 && start == end) {
                int rangeEnd;
                if (inCodePoints) {
                    // Walk back over beforeLength code points; an unpaired surrogate makes the range invalid.
                    int remaining = Math.max(beforeLength, 0);
                    int textLength = editable.length();
                    findStart: {
                        if (start >= 0 && textLength >= start && remaining >= 0) {
                            invalidStart: while (true) {
                                // Reset for each code point. It is set after a low surrogate, so
                                // the next char back must be its high surrogate. Example: text
                                // "ab" plus a surrogate pair at indices 2 and 3, cursor 4,
                                // beforeLength 1. Index 3 is low, so the flag is set; index 2 is
                                // high, so remaining drops to 0 and start ends at 2. The pair
                                // therefore counts as one code point.
                                boolean pendingLowSurrogate = false;
                                while (true) {
                                    if (remaining == 0) {
                                        break findStart;
                                    }
                                    if (--start < 0) {
                                        if (pendingLowSurrogate) {
                                            break invalidStart;
                                        }
                                        // If the text runs out before the count is used up, start
                                        // is clamped to 0 instead of failing.
                                        start = 0;
                                        break findStart;
                                    }
                                    char c = editable.charAt(start);
                                    if (pendingLowSurrogate) {
                                        if (!Character.isHighSurrogate(c)) {
                                            break invalidStart;
                                        }
                                        remaining--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(c)) {
                                        remaining--;
                                        continue;
                                    }
                                    if (Character.isHighSurrogate(c)) {
                                        // A high surrogate with no low surrogate after it is
                                        // unpaired, so the range is rejected.
                                        break invalidStart;
                                    }
                                    pendingLowSurrogate = true;
                                }
                            }
                        }
                        // Reached only through break invalidStart or a failed bounds check; -1
                        // marks the start as invalid.
                        start = -1;
                    }
                    // Walk forward over afterLength code points in the same way.
                    int remainingAfter = Math.max(afterLength, 0);
                    // Serves as the text-length bound during the walk. On success it becomes the
                    // range end, and it stays at the text length if the text runs out first.
                    rangeEnd = editable.length();
                    findEnd: {
                        if (end >= 0 && rangeEnd >= end && remainingAfter >= 0) {
                            invalidEnd: while (true) {
                                // Set after a high surrogate. The next char must then be its low
                                // surrogate before the count drops.
                                boolean pendingHighSurrogate = false;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        rangeEnd = end;
                                        break findEnd;
                                    }
                                    if (end >= rangeEnd) {
                                        if (pendingHighSurrogate) {
                                            break invalidEnd;
                                        }
                                        break findEnd;
                                    }
                                    char c = editable.charAt(end);
                                    if (pendingHighSurrogate) {
                                        if (!Character.isLowSurrogate(c)) {
                                            break invalidEnd;
                                        }
                                        remainingAfter--;
                                        end++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(c)) {
                                        remainingAfter--;
                                        end++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(c)) {
                                        break invalidEnd;
                                    }
                                    end++;
                                    pendingHighSurrogate = true;
                                }
                            }
                        }
                        // Reached only when the forward walk fails; -1 marks the end as invalid.
                        rangeEnd = -1;
                    }
                    if (start == -1 || rangeEnd == -1) {
                        return false;
                    }
                } else {
                    start = Math.max(start - beforeLength, 0);
                    rangeEnd = Math.min(end + afterLength, editable.length());
                }
                // getSpans also returns spans that only overlap the range. That is why the loop
                // below widens start and rangeEnd to each span's own bounds.
                GlyphSpan[] spans = editable.getSpans(start, rangeEnd, GlyphSpan.class);
                if (spans != null && spans.length > 0) {
                    for (GlyphSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        start = Math.min(spanStart, start);
                        rangeEnd = Math.max(spanEnd, rangeEnd);
                    }
                    // Clamping keeps the delete call inside the current text length.
                    int deleteStart = Math.max(start, 0);
                    int deleteEnd = Math.min(rangeEnd, editable.length());
                    // The delete is wrapped in a batch edit on the connection, so it is applied as
                    // one edit.
                    connection.beginBatchEdit();
                    editable.delete(deleteStart, deleteEnd);
                    connection.endBatchEdit();
                    return true;
                }
            }
        }
        // No span was found or a precondition failed, so nothing is deleted.
        return false;
    }

    /**
     * Returns false for any of eight connection-level header names, compared ignoring case, and
     * true for everything else. Null also gives true, because equalsIgnoreCase(null) is false.
     * Example: keep-alive gives false and Content-Type gives true.
     */
    public static boolean isEndToEndHeader(String name) {
        return !"Connection".equalsIgnoreCase(name)
                && !"Keep-Alive".equalsIgnoreCase(name)
                && !"Proxy-Authenticate".equalsIgnoreCase(name)
                && !"Proxy-Authorization".equalsIgnoreCase(name)
                && !"TE".equalsIgnoreCase(name)
                && !"Trailers".equalsIgnoreCase(name)
                && !"Transfer-Encoding".equalsIgnoreCase(name)
                && !"Upgrade".equalsIgnoreCase(name);
    }

    @Override
    public void accept(Object target, Object completion) throws RemoteException {
        // Kind 11 calls d on the client and completes the task with true at once. Every other kind
        // sends a new request to the service, with a callback built from the task source.
        switch (kind) {
            case 11: {
                com.google.android.gms.internal.nearby.c client = (com.google.android.gms.internal.nearby.c)target;
                TaskCompletionSource source = (TaskCompletionSource)completion;
                Api api = NearbyApiHolder.API;
                client.d();
                source.setResult(true);
                break;
            }
            default: {
                ClientBase client = (NearbyClient)target;
                TaskCompletionSource source = (TaskCompletionSource)completion;
                Api api = NearbyServiceApiHolder.API;
                zzdr service = (zzdr)client.getService();
                zzej request = new zzej();
                request.g = false;
                request.g = false;
                // The callback holds the task source, so the task is settled through it, not in
                // this method.
                request.f = new TaskResultCallback(source);
                service.G(request);
            }
        }
    }

    /**
     * Flag 64 is PackageManager.GET_SIGNATURES, so the returned package info carries the signature
     * array. An unknown package name throws NameNotFoundException.
     */
    public Signature[] getSignatures(String str, PackageManager packageManager) throws PackageManager.NameNotFoundException
    {
        return packageManager.getPackageInfo(str, 64).signatures;
    }

    @Override
    public Object d(String str, Provider provider) throws NoSuchAlgorithmException
    {
        // A null provider makes the lookup use the highest-priority installed provider that
        // supports the algorithm. NoSuchAlgorithmException propagates when none does.
        return provider == null ? KeyFactory.getInstance(str) : KeyFactory.getInstance(str, provider);
    }

    @Override
    public Object get()
    {
        // Kind 28 returns a new wrapped single-thread executor on each call. Other kinds return
        // the SessionManager instance after checking that it was provided.
        switch (kind) {
            case 28 : {
                return new WrappedExecutor(Executors.newSingleThreadExecutor(), 2);
            }
            default : {
                SessionManager instance = SessionManager.getInstance();
                ProviderChecks.requireProvided(instance);
                return instance;
            }
        }
    }

    /**
     * This accessor, every other file accessor and the exit-info accessor return null, whatever
     * the kind.
     */
    @Override
    public File getAppFile()
    {
        return null;
    }

    @Override
    public ExitInfoReport getApplicationExitInto()
    {
        return null;
    }

    @Override
    public File getDeviceFile()
    {
        return null;
    }

    @Override
    public File getMetadataFile()
    {
        return null;
    }

    @Override
    public File getMinidumpFile()
    {
        return null;
    }

    @Override
    public File getOsFile()
    {
        return null;
    }

    @Override
    public File getSessionFile()
    {
        return null;
    }

    @Override
    public Object h(StateHolder2 stateHolder2)
    {
        // Resolves the Executor registered under the Blocking qualifier and adapts it into a
        // dispatcher.
        return ExecutorDispatchers.fromExecutor((Executor)stateHolder2.resolve(new com.google.firebase.components.a_2(Blocking.class, Executor.class)));
    }

    @Override
    public boolean j(Object obj, Object obj2)
    {
        // Returns false for every pair of arguments, whatever the kind.
        return false;
    }

    @Override
    public Object then(Task task)
    {
        // Expects a successful task: getResult throws if the task failed. The token is read from
        // the InstanceIdResult.
        return ((InstanceIdResult)task.getResult()).getToken();
    }

    @Override
    public String toString()
    {
        // Kinds 5 and 23 have fixed names. All other kinds fall back to Object's class-and-hash
        // form.
        switch (kind) {
            case 5: {
                return "NeverEqualPolicy";
            }
            case 23: {
                return "Empty";
            }
            default: {
                return super.toString();
            }
        }
    }
}

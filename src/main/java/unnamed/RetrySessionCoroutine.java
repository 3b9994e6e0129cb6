/*
 * Coroutine body run after a buffered session failed to replay: it stores the session entry again
 * with d raised by one and logs the error. It has no suspension points, so invoke runs it to
 * completion at once.
 */
package unnamed;

import com.usercentrics.sdk.services.deviceStorage.DeviceStorage;
import com.usercentrics.sdk.services.deviceStorage.models.StorageSessionEntry;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RetrySessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SessionReplayer this$0;
    public final StorageSessionEntry $entry;
    public final Throwable $error;

    /**
     * The coroutine captures the replayer, the entry and the error; create copies these into a new
     * instance each time it starts.
     */
    public RetrySessionCoroutine(SessionReplayer replayer, StorageSessionEntry entry, Throwable error, Continuation continuation) {
        super(2, continuation);
        this.this$0 = replayer;
        this.$entry = entry;
        this.$error = error;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        StorageSessionEntry storageSessionEntry = this.$entry;
        Throwable throwable = this.$error;
        return new RetrySessionCoroutine(this.this$0, storageSessionEntry, throwable, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A new instance is made for each call so captured state is not shared between runs; its
        // result is discarded and Unit is returned.
        RetrySessionCoroutine coroutine = (RetrySessionCoroutine)this.create((CoroutineScope)object, (Continuation)object2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is thrown here, before anything is written to storage.
        ResultKt.throwOnFailure(object);
        SessionReplayer replayer = this.this$0;
        DeviceStorage storage = replayer.deviceStorage;
        StorageSessionEntry entry = this.$entry;
        int n = entry.d;
        String settingsId = entry.a;
        NullChecks.checkNotNullParameter(settingsId, "settingsId");
        // Only d changes while settingsId, b and c are copied, so an entry with d of 2 is stored
        // with 3.
        storage.I(new StorageSessionEntry(settingsId, entry.b, entry.c, n + 1));
        // The message is built from the settingsId, the error's message and the new count n + 1,
        // which is handed to appendSuffix together with ")." and the builder.
        String message = FloatHashUtils.appendSuffix(n + 1, ").",
                new StringBuilder("Failed to replay buffered session for settingsId: ").append(settingsId).append(", error: ")
                        .append(this.$error.getMessage()).append(". Session re-added to buffer (retry "));
        replayer.logger.b(message, null);
        return Unit.INSTANCE;
    }
}

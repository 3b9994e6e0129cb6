package unnamed;

import com.usercentrics.sdk.services.deviceStorage.DeviceStorage;
import com.usercentrics.sdk.services.deviceStorage.models.StorageSessionEntry;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * This stores a failed session back in storage with its retry count raised by one, then logs the
 * error.
 */
public final class RetrySessionCoroutine extends SuspendBlock implements Function2 {
    public final SessionReplayer this$0;
    public final StorageSessionEntry $entry;
    public final Throwable $error;

    public RetrySessionCoroutine(SessionReplayer sessionReplayer, StorageSessionEntry storageSessionEntry, Throwable th, Continuation continuation) {
        this.this$0 = sessionReplayer;
        this.$entry = storageSessionEntry;
        this.$error = th;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        StorageSessionEntry storageSessionEntry = this.$entry;
        Throwable throwable = this.$error;
        return new RetrySessionCoroutine(this.this$0, storageSessionEntry, throwable, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each invoke builds a fresh instance. The result of invokeSuspend is dropped and Unit is
        // returned.
        RetrySessionCoroutine coroutine = (RetrySessionCoroutine)this.create((CoroutineScope2)object, (Continuation)object2);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons2 coroutineSingletons2 = CoroutineSingletons2.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before storage is touched.
        ResultChecks.throwOnFailure(object);
        SessionReplayer replayer = this.this$0;
        DeviceStorage storage = replayer.deviceStorage;
        StorageSessionEntry entry = this.$entry;
        int n = entry.d;
        String settingsId = entry.a;
        NullChecks.checkNotNullParameter(settingsId, "settingsId");
        // Only the count changes, while a, b and c are kept. For example, a stored d of 2 is
        // written back as 3.
        storage.I(new StorageSessionEntry(settingsId, entry.b, entry.c, n + 1));
        // The logged retry number is the new count, so the first re-add reports 1.
        String message = TextJoin.joinNumber(n + 1, ").",
                TextJoin.join("Failed to replay buffered session for settingsId: ", settingsId, ", error: ", this.$error.getMessage(),
                ". Session re-added to buffer (retry "));
        replayer.logger.b(message, null);
        return UnitValue.INSTANCE;
    }
}

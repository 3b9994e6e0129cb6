/*
 * Ties a coroutine to a Compose remembered value: onRemembered launches block in a scope built
 * from the given context, and onForgotten or onAbandoned cancel that job. The job field holds at
 * most the latest launched job and is cleared after cancelling, so a second forget call finds null
 * and does nothing.
 */
package unnamed;

import androidx.compose.runtime.RememberObserver;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;

public final class CoroutineRememberObserver implements RememberObserver {
    public final Function2 block;
    public Job job;
    public final CoroutineScope scope;

    public CoroutineRememberObserver(CoroutineContext coroutineContext, Function2 block) {
        // The getClass calls throw NullPointerException on a null context or block before anything
        // is stored.
        coroutineContext.getClass();
        block.getClass();
        this.block = block;
        this.scope = CoroutineScopeKt.CoroutineScope(coroutineContext);
    }

    @Override // androidx.compose.runtime.RememberObserver
    public final void onForgotten() {
        Job task = this.job;
        if (task != null) {
            task.cancel(null);
        }
        this.job = null;
    }

    @Override // androidx.compose.runtime.RememberObserver
    public final void onAbandoned() {
        Job task = this.job;
        if (task != null) {
            task.cancel(null);
        }
        this.job = null;
    }

    @Override // androidx.compose.runtime.RememberObserver
    public final void onRemembered() {
        Job task = this.job;
        if (task != null) {
            // A job left from an earlier onRemembered is cancelled with an explicit cause before
            // the new launch overwrites the field, so the old job is not left running untracked.
            task.cancel(ExceptionsKt.CancellationException("Old job was still running!", null));
        }
        // The empty context adds nothing to the scope's own context, and default start schedules
        // block at once.
        this.job = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, this.block);
    }
}

/*
 * Recompose scope holding its owning composer, anchor, content lambda and change bookkeeping; bit
 * flags track state such as skipping, and invalidation is routed back to the composer.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function2;

public final class ComposeRecomposeScope implements ScopeUpdateScope, RecomposeScope {

    public int flags;
    public AnchorRecord anchor;
    public Function2 content;
    public int changedBits;
    public ComposerChangeRecord changeRecord;
    public ScopeChangeList scopeList;
    public ComposerImpl composition;

    public ComposeRecomposeScope(ComposerImpl invalidateRegisterScope) {
        this.composition = invalidateRegisterScope;
    }

    public final void setSkippedFlag(boolean skipped) {
        // Only bit 32 changes; for example, flags 5 with skipped true gives 37, and false then
        // gives 5 again.
        flags = skipped ? flags | 32 : flags & ~32;
    }

    @Override
    public final void invalidate() {
        ComposerImpl recompose = this.composition;
        // A null composition makes invalidation a no-op.
        if (recompose != null) {
            recompose.invalidateScope(this, null);
        }
    }
}

/*
 * Single shared instance that discards a `RenderNode`'s display list after a non-null check.
 * `DoNotInline` keeps the platform call in its own method.
 */
package unnamed;

import android.graphics.RenderNode;

import androidx.annotation.DoNotInline;

import org.jetbrains.annotations.NotNull;

public final class RenderNodeHelper2 {
    public static final RenderNodeHelper2 INSTANCE = new RenderNodeHelper2();

    @DoNotInline
    public final void discardDisplayList(@NotNull RenderNode renderNode) {
        Intrinsics.checkNotNullParameter(renderNode, "renderNode");
        renderNode.discardDisplayList();
    }
}

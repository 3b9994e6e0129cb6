/*
 * Draw node that wraps a draw modifier for one layout node wrapper, keeping the modifier's cache
 * form when it has one. drawContent borrows the owner's shared draw scope: it saves the scope's
 * current node and drawing parameters, installs this node's density, direction, canvas and size,
 * runs the modifier's draw, then puts every saved value back. invalidateCache re-derives the cache
 * modifier and marks the cache valid and the node invalidated.
 */
package unnamed;

import androidx.compose.ui.draw.DrawCacheModifier;
import androidx.compose.ui.draw.DrawModifier;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.node.OwnerScope;
import androidx.compose.ui.unit.Density;

public final class CachedDrawNode extends WrapperEntity implements OwnerScope {

    /**
     * Set only when the modifier is also a DrawCacheModifier; null otherwise, which turns off read
     * observation in drawContent.
     */
    public DrawCacheModifier cacheModifier;
    /**
     * Holds this node, its wrapper and the layout node's density, which is read once in the
     * constructor.
     */
    public final VendorConsentBuilder cacheScope;
    public boolean cacheValid;
    public final SwitchTask invalidator;

    public CachedDrawNode(NodeWrapper layoutNodeWrapper, DrawModifier modifier) {
        super(layoutNodeWrapper, modifier);
        Intrinsics.checkNotNullParameter(layoutNodeWrapper, "layoutNodeWrapper");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        DrawModifier drawModifier = (DrawModifier)modifier;
        this.cacheModifier = drawModifier instanceof DrawCacheModifier ? (DrawCacheModifier)drawModifier : null;
        VendorConsentBuilder cacheParams = new VendorConsentBuilder();
        cacheParams.drawNode = this;
        cacheParams.wrapper = layoutNodeWrapper;
        cacheParams.density = this.wrapper.layoutNode.density;

        this.cacheScope = cacheParams;
        this.cacheValid = true;
        // Passed as the block argument to observeReads in drawContent.
        this.invalidator = new SwitchTask(this, 14);
    }

    @Override
    public final boolean M() {
        return wrapper.isAttached();
    }

    @Override
    public final void invalidateCache() {
        // Re-reads the modifier field, so a replaced modifier has its cache form picked up here.
        DrawModifier localModifier = (DrawModifier)this.modifier;
        this.cacheModifier = localModifier instanceof DrawCacheModifier ? (DrawCacheModifier)localModifier : null;
        this.cacheValid = true;
        this.invalidated = true;
    }

    public final void drawContent(Canvas canvas1) {
        Intrinsics.checkNotNullParameter(canvas1, "canvas");
        NodeWrapper nodeWrapper = this.wrapper;
        // Draw size is the wrapper's measured size converted by ActivityResolver.toSize.
        long drawSize = ActivityResolver.toSize(nodeWrapper.measuredSize);
        DrawCacheModifier currentCacheModifier = this.cacheModifier;
        LayoutNode layoutNode = nodeWrapper.layoutNode;
        // Reads are observed only when a cache modifier exists and the cache is flagged valid,
        // with this node as the scope.
        if (currentCacheModifier != null && this.cacheValid) {
            EmptySerializers.requireOwner(layoutNode).getSnapshotObserver().observeReads(this, DrawInvalidation.ON_CHANGED, this.invalidator);
        }
        layoutNode.getClass();

        NodeDrawScope sharedDrawScope = EmptySerializers.requireOwner(layoutNode).getSharedDrawScope();
        // The draw scope is shared through the owner, so the node and parameters already in it are
        // saved first and restored after drawing; without that, later users of the shared scope
        // would see this node's canvas and size.
        CachedDrawNode previousNode = sharedDrawScope.drawNode;
        sharedDrawScope.drawNode = this;
        MeasureScope scope = nodeWrapper.getMeasureScope();
        LayoutDirection layoutDirection = nodeWrapper.getMeasureScope().getLayoutDirection();
        CanvasScope canvasScope = sharedDrawScope.canvasScope;
        DrawingParams params = canvasScope.params;
        Density previousDensity = params.density;
        LayoutDirection previousDirection = params.layoutDirection;
        Canvas previousCanvas = params.canvas;
        long previousSize = params.size;
        Intrinsics.checkNotNullParameter(scope, "<set-?>");
        params.density = scope;
        Intrinsics.checkNotNullParameter(layoutDirection, "<set-?>");
        params.layoutDirection = layoutDirection;
        params.canvas = canvas1;
        params.size = drawSize;
        canvas1.a();
        ((DrawModifier)this.modifier).draw(sharedDrawScope);
        canvas1.g();

        // put back the parameters that were active before this node drew
        DrawingParams restored = canvasScope.params;
        restored.getClass();
        Intrinsics.checkNotNullParameter(previousDensity, "<set-?>");
        restored.density = previousDensity;
        Intrinsics.checkNotNullParameter(previousDirection, "<set-?>");
        restored.layoutDirection = previousDirection;
        restored.canvas = previousCanvas;
        restored.size = previousSize;
        sharedDrawScope.drawNode = previousNode;
    }
}

/*
 * Static helpers that each forward one value to a single RenderNode setter. The reset helpers set
 * rotation or translation back to 0 instead of taking an argument. RenderNode is available from
 * API level 29.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.RenderNode;

public abstract class RenderNodeUtils {

    public static void applyAmbientShadowColor(RenderNode node, int color) {
        node.setAmbientShadowColor(color);
    }

    public static void applyClipToBounds(RenderNode node, boolean clip) {
        node.setClipToBounds(clip);
    }

    public static void applyClipToOutline(RenderNode node, boolean clip) {
        node.setClipToOutline(clip);
    }

    public static void applyElevation(RenderNode node, float elevation) {
        node.setElevation(elevation);
    }

    public static void applyOutline(RenderNode node, Outline outline) {
        node.setOutline(outline);
    }

    public static void applyPivotX(RenderNode node, float pivot) {
        node.setPivotX(pivot);
    }

    public static void applyPivotY(RenderNode node, float pivot) {
        node.setPivotY(pivot);
    }

    public static void applyScaleX(RenderNode node, float scale) {
        node.setScaleX(scale);
    }

    /**
     * Moves both top and bottom by offset and keeps the height. For example, top 10 and bottom 50
     * with offset 5 become 15 and 55.
     */
    public static void applyVerticalOffset(RenderNode node, int offset) {
        node.offsetTopAndBottom(offset);
    }

    /**
     * The string is RenderNode's debug name; it does not change what is drawn.
     */
    public static RenderNode createComposeNode() {
        return new RenderNode("Compose");
    }

    /**
     * Always writes 0 degrees, so any earlier Y rotation on the node is dropped.
     */
    public static void resetRotationY(RenderNode node) {
        node.setRotationY(0.0f);
    }

    public static void resetRotationZ(RenderNode node) {
        node.setRotationZ(0.0f);
    }

    public static void resetTranslationX(RenderNode node) {
        node.setTranslationX(0.0f);
    }

    public static void resetTranslationY(RenderNode node) {
        node.setTranslationY(0.0f);
    }
}

/*
 * Static one-line wrappers that set a single property on an android.graphics.RenderNode or check
 * an app-op. Both are platform APIs added in API level 29. The reset methods set rotation or
 * translation back to 0.
 */
package unnamed;

import android.app.AppOpsManager;
import android.graphics.Outline;
import android.graphics.RenderNode;

public abstract class RenderNodeHelper
{
  public static void resetRotationZ(RenderNode node)
  {
    node.setRotationZ(0.0F);
  }
  
  public static void resetTranslationX(RenderNode node)
  {
    node.setTranslationX(0.0F);
  }
  
  public static int checkUsageStatsOp(AppOpsManager manager, int uid, String packageName)
  {
    // Returns the AppOpsManager mode of the usage-stats op for this uid and package. It reports a
    // denial as a mode instead of throwing.
    return manager.unsafeCheckOpNoThrow("android:get_usage_stats", uid, packageName);
  }
  
  public static RenderNode createRenderNode()
  {
    // Each call creates a new node whose debug name is "Compose".
    return new RenderNode("Compose");
  }
  
  public static void setPivotX(RenderNode node, float pivotX)
  {
    node.setPivotX(pivotX);
  }
  
  public static void setAmbientShadowColor(RenderNode node, int color)
  {
    node.setAmbientShadowColor(color);
  }
  
  public static void setOutline(RenderNode node, Outline outline)
  {
    node.setOutline(outline);
  }
  
  public static void setClipToOutline(RenderNode node, boolean clip)
  {
    node.setClipToOutline(clip);
  }
  
  public static void resetTranslationY(RenderNode node)
  {
    node.setTranslationY(0.0F);
  }
  
  public static void setElevation(RenderNode node, float elevation)
  {
    node.setElevation(elevation);
  }
  
  public static void offsetTopAndBottom(RenderNode node, int offset)
  {
    // Moves the node vertically by shifting its top and bottom together by offset.
    node.offsetTopAndBottom(offset);
  }
  
  public static void setClipToBounds(RenderNode node, boolean clip)
  {
    node.setClipToBounds(clip);
  }
  
  public static void resetRotationY(RenderNode node)
  {
    node.setRotationY(0.0F);
  }
  
  public static void setPivotY(RenderNode node, float pivotY)
  {
    node.setPivotY(pivotY);
  }
}

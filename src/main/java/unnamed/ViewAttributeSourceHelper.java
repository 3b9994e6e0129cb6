/*
 * Returns the map the platform gives for a view's attribute source resources. The getClass calls
 * throw NullPointerException if the view or the returned map is null.
 */
package unnamed;

import android.view.View;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class ViewAttributeSourceHelper {
    public static final ViewAttributeSourceHelper INSTANCE = new ViewAttributeSourceHelper();

    @DoNotInline
    @RequiresApi
    @NotNull
    public final Map<Integer, Integer> getSourceResourceMap(@NotNull View view) {
        view.getClass();
        Map<Integer, Integer> attributeSourceResourceMap = view.getAttributeSourceResourceMap();
        attributeSourceResourceMap.getClass();
        return attributeSourceResourceMap;
    }
}

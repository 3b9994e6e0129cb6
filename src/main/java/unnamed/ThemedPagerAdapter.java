/*
 * ViewPager adapter holding a theme, a view factory, an item callback and two LinkedHashMaps that
 * link page views and their list adapters, one map for each direction. items starts as
 * EmptyItems.INSTANCE. destroyItem removes the page from the pager and drops its pair from both
 * maps.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.LinkedHashMap;

public final class ThemedPagerAdapter extends BasePagerAdapter {
    public final ItemCallback itemCallback;
    public final LinkedHashMap itemsByView;
    public Object items;
    public final Theme theme;
    public final CallbackDispatcher2 viewFactory;
    public final LinkedHashMap viewsByItem;

    public ThemedPagerAdapter(Theme theme, CallbackDispatcher2 callbackDispatcher2, ItemCallback itemCallback) {
        ParameterChecks.checkNotNull(theme, "theme");
        this.theme = theme;
        this.viewFactory = callbackDispatcher2;
        this.itemCallback = itemCallback;
        this.items = EmptyItems.INSTANCE;
        this.itemsByView = new LinkedHashMap();
        this.viewsByItem = new LinkedHashMap();
    }

    @Override
    public final void destroyItem(ViewPager viewPager, RecyclerView recyclerView) {
        ParameterChecks.checkNotNull(recyclerView, "obj");
        viewPager.removeView(recyclerView);
        // Removing the view from itemsByView yields its adapter, which is then the key for the
        // reverse map. If the view was never registered, only the pager removal happens.
        PurposeListAdapter adapter = (PurposeListAdapter) Collections2.asMutableMap(this.itemsByView).remove(recyclerView);
        if (adapter == null) {
            return;
        }
        this.viewsByItem.remove(adapter);
    }
}

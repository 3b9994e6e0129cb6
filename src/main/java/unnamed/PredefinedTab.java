/*
 * Holds a tab title and its PredefinedUITabContent. Only the title is null-checked at
 * construction.
 */
package unnamed;

import com.usercentrics.sdk.models.settings.PredefinedUITabContent;

public final class PredefinedTab {

    public final String title;
    public final PredefinedUITabContent content;

    public PredefinedTab(String tabTitle, PredefinedUITabContent tabContent) {
        Intrinsics.checkNotNullParameter(tabTitle, "title");
        this.title = tabTitle;
        this.content = tabContent;
    }
}

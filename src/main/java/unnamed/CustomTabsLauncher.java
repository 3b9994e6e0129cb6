package unnamed;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * The shrinker's copy of AndroidX Browser's CustomTabsIntent.Builder, handing on to the library.
 */
public final class CustomTabsLauncher {
    private final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

    public CustomTabsIntent build() {
        return builder.build();
    }
}

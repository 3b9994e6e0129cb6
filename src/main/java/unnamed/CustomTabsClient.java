package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.support.customtabs.ICustomTabsService;

/**
 * Base of CustomTabsSessionWrapper: the Custom Tabs service, its component and the context it is handed.
 */
public class CustomTabsClient {
    public final ICustomTabsService service;
    public final ComponentName componentName;
    public final Context context;

    public CustomTabsClient(ICustomTabsService service, ComponentName componentName, Context context) {
        this.service = service;
        this.componentName = componentName;
        this.context = context;
    }
}

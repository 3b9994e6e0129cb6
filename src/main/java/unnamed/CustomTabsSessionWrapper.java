/*
 * Subclass of CustomTabsClient that forwards the service, component name and context to its
 * constructor unchanged.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.support.customtabs.ICustomTabsService;

public final class CustomTabsSessionWrapper extends CustomTabsClient {
  public CustomTabsSessionWrapper(ICustomTabsService service, ComponentName componentName, Context context) {
    super(service, componentName, context);
  }
}

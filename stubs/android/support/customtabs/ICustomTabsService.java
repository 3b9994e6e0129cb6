package android.support.customtabs;

import android.os.IInterface;

/**
 * Stands in for AndroidX Browser's ICustomTabsService (the Custom Tabs service's binder interface);
 * the files here only hand it on.
 */
public interface ICustomTabsService extends IInterface {
}

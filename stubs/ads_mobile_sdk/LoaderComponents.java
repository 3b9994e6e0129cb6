// Stand-in for the Google Mobile Ads SDK's loader component holder: the providers of its signal loader and config refresher.
package ads_mobile_sdk;

import java.util.function.Supplier;

public class LoaderComponents {
    public final Supplier signalLoaderProvider;
    public final Supplier configRefresherProvider;

    public LoaderComponents(Supplier signalLoaderProvider, Supplier configRefresherProvider) {
        this.signalLoaderProvider = signalLoaderProvider;
        this.configRefresherProvider = configRefresherProvider;
    }
}

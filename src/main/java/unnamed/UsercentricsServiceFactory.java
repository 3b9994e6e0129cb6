/*
 * Builds one of two services for a ServiceContainer, chosen by index. Index 0 builds the
 * third-party consent handler with its SDK adapters, and any other index builds the UI
 * initializer. Each invoke builds a new object; nothing is cached here.
 */
package unnamed;

import android.content.Context;

import com.usercentrics.sdk.core.ClassLocator;
import com.usercentrics.sdk.log.UsercentricsLogger;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class UsercentricsServiceFactory extends LambdaBase implements Function0 {

    public final int index;

    public final ServiceContainer owner;

    public final Context context;

    public UsercentricsServiceFactory(ServiceContainer container, Context context, int i) {
        super(0);
        this.index = i;
        this.owner = container;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                Context context = this.context;
                ServiceContainer container = this.owner;
                UsercentricsLogger logger = container.getLogger();
                // Throws NullPointerException early if the container returns no logger.
                logger.getClass();
                LoggerConsentAdapter loggerAdapter = new LoggerConsentAdapter(logger);
                FirebaseAdvertisingAdapter firebaseAdvertising = new FirebaseAdvertisingAdapter("Firebase Advertising", logger, null);
                AmazonAdsAdapter amazonAds = new AmazonAdsAdapter("Amazon Ads", logger, 793);
                // Ten string keys each map to one adapter built with the same logger. The two
                // SwitchingConsentAdapter entries differ only in their last argument, 1 and 0. The
                // two SdkConsentAdapter entries likewise differ only in type, selecting IronSource
                // and Crashlytics.
                Map d = MapUtils.mapOf(new ToggleEntry("hpb62D82I", new SwitchingConsentAdapter(logger, context, 1)), new ToggleEntry("fHczTMzX8", new SwitchingConsentAdapter(logger, context, 0)), new ToggleEntry("9dchbL797", new SdkConsentAdapter(logger, 1)), new ToggleEntry("diWdt4yLB", loggerAdapter), new ToggleEntry("GqhZxB-iiydzEk", firebaseAdvertising), new ToggleEntry("cE0B0wy4Z", new SdkConsentAdapter(logger, 0)), new ToggleEntry("IEbRp3saT", new ContextConsentAdapter(logger, context)), new ToggleEntry("OxsYgtMfe7aP8u", new SimpleConsentAdapter(logger)), new ToggleEntry("Gx9iMF__f", new BasicConsentAdapter(logger)), new ToggleEntry("1k_ljMZc28DDOc", new PlainConsentAdapter(logger)));
                // loggerAdapter and firebaseAdvertising appear in both the map and this list, each
                // as one shared instance. amazonAds appears only in the list.
                return new ThirdPartyConsentHandler(new MultiStateHolder(d, ListUtils.listOf(new ConsentAdapter[]{loggerAdapter, firebaseAdvertising, amazonAds}), new ConsentNotifier(logger, new ConsentEventLogger(logger)), 13), container.getLogger());
            }
            default: {
                ServiceContainer container = this.owner;
                // Any index other than 0 lands here, and the class locator's value is read again
                // on each invoke.
                return new UiInitializer(this.context, new Wrapper((ClassLocator) container.classLocator.getValue()), container.getUiMediator(), container.options);
            }
        }
    }
}

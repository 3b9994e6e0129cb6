/*
 * Applies the stored enabled flag to a ProxyState through one of six static calls on the
 * custom-tabs and trusted-web-activity configuration classes, choosing the call by the kind code.
 */
package unnamed;

import com.privonor.android.mobile.ConfigWithoutIntegration;
import com.privonor.android.mobile.ConfigWithoutIntegration.Payments.Activity.EmbeddedBrowser.ProxyState;

import java.util.function.Consumer;

public final class ProxyStateConsumer implements Consumer {
  public final int kind;
  public final boolean enabled;

  public ProxyStateConsumer(boolean z, int i) {
    this.kind = i;
    this.enabled = z;
  }

  @Override
  public final void accept(Object obj) {
    // Kinds 0 to 2 go to the custom-tabs class, 3 and 4 to the trusted-web-activity class, and any
    // other value to its m method; the argument must be a ProxyState or the cast fails.
    switch (this.kind) {
      case 0:
        ConfigWithoutIntegration.Payments.Activity.CustomTabs.k(this.enabled, (ProxyState) obj);
        break;
      case 1:
        ConfigWithoutIntegration.Payments.Activity.CustomTabs.j(this.enabled, (ProxyState) obj);
        break;
      case 2:
        ConfigWithoutIntegration.Payments.Activity.CustomTabs.i(this.enabled, (ProxyState) obj);
        break;
      case 3:
        ConfigWithoutIntegration.Payments.Activity.TrustedWebActivity.k(this.enabled, (ProxyState) obj);
        break;
      case 4:
        ConfigWithoutIntegration.Payments.Activity.TrustedWebActivity.i(this.enabled, (ProxyState) obj);
        break;
      default:
        ConfigWithoutIntegration.Payments.Activity.TrustedWebActivity.m(this.enabled, (ProxyState) obj);
        break;
    }
  }
}

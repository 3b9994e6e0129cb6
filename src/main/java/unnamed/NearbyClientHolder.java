/*
 * Static holder of one Api.ClientKey and one IgniteClientBuilder, shared by every use of this
 * class.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.nearby.zzi;

public final class NearbyClientHolder implements zzi {
  public static final Api.ClientKey CLIENT_KEY = new Api.ClientKey<>();
  public static final IgniteClientBuilder clientHelper = new IgniteClientBuilder();
}

/*
 * Ad-inspector close listener whose callback ignores the error it receives and does nothing.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdInspectorError;
import com.google.android.libraries.ads.mobile.sdk.common.OnAdInspectorClosedListener;

public final class InspectorCloseHandler implements OnAdInspectorClosedListener {
    @Override
    public final void a(AdInspectorError result) {
    }
}

/*
 * Final subclass of iu0 whose only constructor passes its ku0 argument to super.
 */
package unnamed;

import ads_mobile_sdk.iu0;
import ads_mobile_sdk.ku0;

public final class SdkDataWrapper extends iu0 {

    public SdkDataWrapper(ku0 config) {
        super(config);
    }
}

// Stand-in for the Facebook Audience Network SDK's DynamicLoaderFactory: the failed init result made from an error.
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.AudienceNetworkAds;

public final class DynamicLoaderFactory {
    private DynamicLoaderFactory() {
    }

    /** An init result that failed, with the error's message. */
    public static AudienceNetworkAds.InitResult createErrorInitResult(Throwable error) {
        final String message = String.valueOf(error);
        return new AudienceNetworkAds.InitResult() {
            @Override
            public boolean isSuccess() {
                return false;
            }

            @Override
            public String getMessage() {
                return message;
            }
        };
    }
}

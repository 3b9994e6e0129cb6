package com.privonor.android.mobile;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The integrations IntegrationUtils.isSupportedAsync is asked about: 0 is Google Play billing. */
@Retention(RetentionPolicy.SOURCE)
@IntDef({IntegrationType.GOOGLE_PLAY})
public @interface IntegrationType {
    int GOOGLE_PLAY = 0;
}

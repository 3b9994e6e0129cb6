/*
 * Adapts JsonHelper's project-id and login-uuid config builders to Function, holding the shared
 * config sections until the last identifier is supplied. The constructor used fixes the mode. The
 * one taking the Optional first stores a ProjectId and sets mode 1; the one taking an Either first
 * sets mode 0. apply then casts its argument to the type that mode expects and forwards it with
 * all captured fields.
 */
package com.privonor.mobile.unity;

import com.privonor.android.mobile.Config;
import com.privonor.android.mobile.ConfigWithoutIntegration;
import com.privonor.android.mobile.Either;
import com.privonor.android.mobile.LoginUuid;
import com.privonor.android.mobile.ProjectId;

import java.util.Optional;
import java.util.function.Function;

public final class ProjectAuthFunction implements Function {

    public final Optional optionalValue;
    /**
     * Holds a ProjectId in mode 1 and an Either in mode 0. Declaring it as Object lets both
     * constructors share it.
     */
    public final Object source;
    public final ConfigWithoutIntegration.Common common;
    public final Config.Integration.Privonor.Events events;
    public final ConfigWithoutIntegration.Payments payments;
    public final ConfigWithoutIntegration.Analytics analytics;
    public final int mode;

    public ProjectAuthFunction(Optional optionalValue, ProjectId source, ConfigWithoutIntegration.Common common, Config.Integration.Privonor.Events events, ConfigWithoutIntegration.Payments payments, ConfigWithoutIntegration.Analytics analytics) {
        this.mode = 1;
        this.optionalValue = optionalValue;
        this.source = source;
        this.common = common;
        this.events = events;
        this.payments = payments;
        this.analytics = analytics;
    }

    public ProjectAuthFunction(Either source, Optional optionalValue, ConfigWithoutIntegration.Common common, Config.Integration.Privonor.Events events, ConfigWithoutIntegration.Payments payments, ConfigWithoutIntegration.Analytics analytics) {
        this.mode = 0;
        this.source = source;
        this.optionalValue = optionalValue;
        this.common = common;
        this.events = events;
        this.payments = payments;
        this.analytics = analytics;
    }

    @Override
    public final Object apply(Object loginUuid) {
        // Despite the parameter name, mode 0 expects a ProjectId and only mode 1 a LoginUuid. A
        // mismatch throws ClassCastException.
        switch (mode) {
            case 0: {
                ProjectId projectId = (ProjectId) loginUuid;
                return PrivonorStoreClientNativeAndroid.JsonHelper.configFromProjectId((Either) this.source, this.optionalValue, this.common, this.events, this.payments, this.analytics, projectId);
            }
            default: {
                LoginUuid it = (LoginUuid) loginUuid;
                return PrivonorStoreClientNativeAndroid.JsonHelper.configFromLoginUuid(this.optionalValue, (ProjectId) this.source, this.common, this.events, this.payments, this.analytics, it);
            }
        }
    }
}

/*
 * Adapts JsonHelper config builders to java.util.function.Function, so a config can be finished
 * once a token or project id arrives. The constructor captures the source along with the common,
 * events, payments and analytics sections. apply picks the builder by mode and forwards the
 * captured values and its argument unchanged.
 */
package com.privonor.mobile.unity;

import com.privonor.android.mobile.Config;
import com.privonor.android.mobile.ConfigWithoutIntegration;
import com.privonor.android.mobile.Either;
import com.privonor.android.mobile.JWT;
import com.privonor.android.mobile.ProjectId;

import java.util.function.Function;

public final class ClientConfigFunction implements Function {

    public final Object source;
    public final ConfigWithoutIntegration.Common common;
    public final Config.Integration.Privonor.Events events;
    public final ConfigWithoutIntegration.Payments payments;
    public final ConfigWithoutIntegration.Analytics analytics;
    /**
     * Fixed at construction. Only 0 is special, so any other value takes the JWT-plus-ProjectId
     * path.
     */
    public final int mode;

    // mode 0: source is an Either, argument is a JWT; otherwise source is a JWT, argument is a ProjectId
    public ClientConfigFunction(Object source, ConfigWithoutIntegration.Common common, Config.Integration.Privonor.Events events, ConfigWithoutIntegration.Payments payments, ConfigWithoutIntegration.Analytics analytics, int mode) {
        this.mode = mode;
        this.source = source;
        this.common = common;
        this.events = events;
        this.payments = payments;
        this.analytics = analytics;
    }

    @Override
    public final Object apply(Object source) {
        // If the source or argument has the wrong type for the mode, it fails here with
        // ClassCastException, not at construction.
        switch (mode) {
            case 0: {
                JWT it = (JWT) source;
                return PrivonorStoreClientNativeAndroid.JsonHelper.configFromJwt((Either) this.source, this.common, this.events, this.payments, this.analytics, it);
            }
            default: {
                ProjectId it = (ProjectId) source;
                return PrivonorStoreClientNativeAndroid.JsonHelper.configFromJwtAndProjectId((JWT) this.source, this.common, this.events, this.payments, this.analytics, it);
            }
        }
    }
}

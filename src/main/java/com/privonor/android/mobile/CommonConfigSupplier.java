/*
 * Defers building an optional from a captured common config until get() is called. Type 0 builds
 * the product details optional, and any other type falls past the switch to the order optional.
 */
package com.privonor.android.mobile;

import java.util.function.Supplier;

public final class CommonConfigSupplier implements Supplier {
    public final ConfigWithoutIntegration.Common common;
    // Selects which optional get() builds from the common config.
    public final int type;

    public CommonConfigSupplier(ConfigWithoutIntegration.Common common, int type) {
        this.common = common;
        this.type = type;
    }

    @Override
    public Object get() {
        switch (type) {
            case 0:
                return BillingClientImplPrivonor.createProductDetailsOptional(common);
        }
        return BillingClientImplPrivonor.createOrderOptional(common);
    }

}

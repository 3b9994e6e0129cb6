/*
 * Defers work on one ConfigWithoutIntegration.Common until get is called. Index 0 calls
 * createFromCommon and any other index calls resolveFromCommon. Each get makes a fresh call, and
 * nothing is cached in this class.
 */
package com.privonor.android.mobile;

import java.util.function.Supplier;

public final class CommonSupplier implements Supplier {
    final public int caseIndex;
    final public ConfigWithoutIntegration.Common common;

    public CommonSupplier(ConfigWithoutIntegration.Common common, int captureIndex) {
        this.caseIndex = captureIndex;
        this.common = common;
    }

    @Override
    public final Object get() {
        switch (this.caseIndex) {
            case 0:
                return BillingClientImplPrivonor.createFromCommon((ConfigWithoutIntegration.Common)this.common);
        }
        return BillingClientImplPrivonor.resolveFromCommon((ConfigWithoutIntegration.Common)this.common);
    }
}

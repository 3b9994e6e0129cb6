// Stand-in for the Privonor Payments SDK's PayStationDomainConfig: domains that replace the pay
// station's own.
package com.privonor.android.payments;

public final class PayStationDomainConfig {
    public final String productionDomain;
    public final String sandboxDomain;

    private PayStationDomainConfig(String productionDomain, String sandboxDomain) {
        this.productionDomain = productionDomain;
        this.sandboxDomain = sandboxDomain;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productionDomain;
        private String sandboxDomain;

        public Builder setProductionDomain(String domain) {
            this.productionDomain = domain;
            return this;
        }

        public Builder setSandboxDomain(String domain) {
            this.sandboxDomain = domain;
            return this;
        }

        public PayStationDomainConfig build() {
            return new PayStationDomainConfig(productionDomain, sandboxDomain);
        }
    }
}

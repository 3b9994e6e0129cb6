// Stand-in for the Privonor Payments SDK's CustomDomainConfig: domain overrides by pay station
// version.
package com.privonor.android.payments;

import java.util.EnumMap;
import java.util.Map;

public final class CustomDomainConfig {
    public final Map<XPayments.PayStationVersion, PayStationDomainConfig> domains;

    private CustomDomainConfig(Map<XPayments.PayStationVersion, PayStationDomainConfig> domains) {
        this.domains = domains;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final Map<XPayments.PayStationVersion, PayStationDomainConfig> domains = new EnumMap<>(XPayments.PayStationVersion.class);

        public Builder setDomainConfig(XPayments.PayStationVersion version, PayStationDomainConfig config) {
            domains.put(version, config);
            return this;
        }

        public CustomDomainConfig build() {
            return new CustomDomainConfig(domains);
        }
    }
}

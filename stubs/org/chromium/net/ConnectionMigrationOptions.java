// Stands in for Cronet's org.chromium.net.ConnectionMigrationOptions: connection migration
// settings, each unset (null) until its builder sets it.
package org.chromium.net;

/**
 * Only three migration settings exist here; Cronet's own class also carries others, such as
 * idle-connection migration and non-default-network limits, which this stub cannot set.
 */
public final class ConnectionMigrationOptions {
    private final Boolean enableDefaultNetworkMigration;
    private final Boolean enablePathDegradationMigration;
    private final Boolean allowServerMigration;

    private ConnectionMigrationOptions(Builder b) {
        enableDefaultNetworkMigration = b.enableDefaultNetworkMigration;
        enablePathDegradationMigration = b.enablePathDegradationMigration;
        allowServerMigration = b.allowServerMigration;
    }

    public static Builder builder() { return new Builder(); }

    public Boolean getEnableDefaultNetworkMigration() { return enableDefaultNetworkMigration; }

    public Boolean getEnablePathDegradationMigration() { return enablePathDegradationMigration; }

    public Boolean getAllowServerMigration() { return allowServerMigration; }

    public static final class Builder {
        private Boolean enableDefaultNetworkMigration;
        private Boolean enablePathDegradationMigration;
        private Boolean allowServerMigration;

        public Builder enableDefaultNetworkMigration(boolean enable) { enableDefaultNetworkMigration = enable; return this; }

        public Builder enablePathDegradationMigration(boolean enable) { enablePathDegradationMigration = enable; return this; }

        public Builder allowServerMigration(boolean allow) { allowServerMigration = allow; return this; }

        public ConnectionMigrationOptions build() { return new ConnectionMigrationOptions(this); }
    }
}

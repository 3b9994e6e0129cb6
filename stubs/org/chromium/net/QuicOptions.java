// Stands in for Cronet's org.chromium.net.QuicOptions: QUIC settings (allowed hosts, versions,
// idle timeout) set through its builder.
package org.chromium.net;

import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

public final class QuicOptions {
    private final Set<String> quicHostAllowlist;
    private final Set<String> enabledQuicVersions;
    private final Duration idleConnectionTimeout;

    private QuicOptions(Builder b) {
        quicHostAllowlist = new LinkedHashSet<>(b.quicHostAllowlist);
        enabledQuicVersions = new LinkedHashSet<>(b.enabledQuicVersions);
        idleConnectionTimeout = b.idleConnectionTimeout;
    }

    public static Builder builder() { return new Builder(); }

    public Set<String> getQuicHostAllowlist() { return quicHostAllowlist; }

    public Set<String> getEnabledQuicVersions() { return enabledQuicVersions; }

    public Duration getIdleConnectionTimeout() { return idleConnectionTimeout; }

    public static final class Builder {
        private final Set<String> quicHostAllowlist = new LinkedHashSet<>();
        private final Set<String> enabledQuicVersions = new LinkedHashSet<>();
        private Duration idleConnectionTimeout;

        public Builder addAllowedQuicHost(String host) { quicHostAllowlist.add(host); return this; }

        public Builder addEnabledQuicVersion(String version) { enabledQuicVersions.add(version); return this; }

        public Builder setIdleConnectionTimeout(Duration timeout) { idleConnectionTimeout = timeout; return this; }

        public QuicOptions build() { return new QuicOptions(this); }
    }
}

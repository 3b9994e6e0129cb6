// Stands in for Cronet's org.chromium.net.DnsOptions: DNS settings, each unset (null) until its
// builder sets it.
package org.chromium.net;

public final class DnsOptions {
    private final Boolean useBuiltInDnsResolver;
    private final Boolean enableStaleDns;
    private final Boolean persistHostCache;

    private DnsOptions(Builder b) {
        useBuiltInDnsResolver = b.useBuiltInDnsResolver;
        enableStaleDns = b.enableStaleDns;
        persistHostCache = b.persistHostCache;
    }

    public static Builder builder() { return new Builder(); }

    public Boolean getUseBuiltInDnsResolver() { return useBuiltInDnsResolver; }

    public Boolean getEnableStaleDns() { return enableStaleDns; }

    public Boolean getPersistHostCache() { return persistHostCache; }

    public static final class Builder {
        private Boolean useBuiltInDnsResolver;
        private Boolean enableStaleDns;
        private Boolean persistHostCache;

        public Builder useBuiltInDnsResolver(boolean enable) { useBuiltInDnsResolver = enable; return this; }

        public Builder enableStaleDns(boolean enable) { enableStaleDns = enable; return this; }

        public Builder persistHostCache(boolean persist) { persistHostCache = persist; return this; }

        public DnsOptions build() { return new DnsOptions(this); }
    }
}

// Stands in for Cronet's org.chromium.net.CronetEngine, with the members of its Builder that the
// project calls (under their shrunk names a, b, c): the typed options written into the
// experimental-options JSON, and the provider version comparison.
package org.chromium.net;

import java.time.Duration;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CronetEngine {
    public static class Builder {
        /** DNS options: "AsyncDNS" {enable} and "StaleDNS" {enable, persist_to_disk}; unset ones are not written. */
        public static void a(DnsOptions options, JSONObject experimentalOptions) {
            put(c.a("AsyncDNS", experimentalOptions), "enable", options.getUseBuiltInDnsResolver());
            JSONObject staleDns = c.a("StaleDNS", experimentalOptions);
            put(staleDns, "enable", options.getEnableStaleDns());
            put(staleDns, "persist_to_disk", options.getPersistHostCache());
        }

        /** QUIC options: "QUIC" {host_whitelist, quic_version, idle_connection_timeout_seconds}. */
        public static void b(QuicOptions options, JSONObject experimentalOptions) {
            JSONObject quic = c.a("QUIC", experimentalOptions);
            put(quic, "host_whitelist", join(options.getQuicHostAllowlist()));
            put(quic, "quic_version", join(options.getEnabledQuicVersions()));
            Duration idle = options.getIdleConnectionTimeout();
            put(quic, "idle_connection_timeout_seconds", idle == null ? null : idle.getSeconds());
        }

        /** Connection migration: "QUIC" {migrate_sessions_on_network_change_v2, migrate_sessions_early_v2, allow_server_migration}. */
        public static void c(ConnectionMigrationOptions options, JSONObject experimentalOptions) {
            JSONObject quic = c.a("QUIC", experimentalOptions);
            put(quic, "migrate_sessions_on_network_change_v2", options.getEnableDefaultNetworkMigration());
            put(quic, "migrate_sessions_early_v2", options.getEnablePathDegradationMigration());
            put(quic, "allow_server_migration", options.getAllowServerMigration());
        }

        /**
         * Compares dotted numeric versions segment by segment: negative, 0 or positive as v1 is
         * older, the same or newer; with equal leading segments the longer one is newer.
         */
        static int compareVersions(String v1, String v2) {
            if (v1 == null || v2 == null) {
                throw new IllegalArgumentException("The input values cannot be null");
            }
            String[] s1 = v1.split("\\.");
            String[] s2 = v2.split("\\.");
            for (int i = 0; i < s1.length && i < s2.length; i++) {
                try {
                    int c = Integer.compare(Integer.parseInt(s1[i]), Integer.parseInt(s2[i]));
                    if (c != 0) return c;
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("Unable to convert version segments into integers: " + s1[i] + " & " + s2[i], e);
                }
            }
            return Integer.compare(s1.length, s2.length);
        }

        private static String join(Set<String> values) {
            return values.isEmpty() ? null : String.join(",", values);
        }

        private static void put(JSONObject target, String key, Object value) {
            if (value == null) return;
            try {
                target.put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}

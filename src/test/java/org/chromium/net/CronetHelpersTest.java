/*
 * Tests helpers from the Cronet API layer. It covers the ordering of provider holders, the merging
 * of QuicOptions, ConnectionMigrationOptions and DnsOptions into one experimental-options JSON
 * object, and a file-backed upload body. Providers are faked with anonymous CronetProvider
 * subclasses that report only a name and a version. The upload sink records its callbacks so their
 * order can be compared.
 */
package org.chromium.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

import unnamed.ProviderHolder;

public class CronetHelpersTest {

    /**
     * Builds a holder whose provider answers only name and version, the two values the ordering
     * test varies.
     */
    private static ProviderHolder holder(String name, String version) {
        ProviderHolder h = new ProviderHolder();
        h.provider = new CronetProvider() {
            @Override public String getName() { return name; }
            @Override public String getVersion() { return version; }
        };
        return h;
    }

    @Test
    public void providersSortFallbackLastAndNewestFirst() {
        List<ProviderHolder> list = new ArrayList<>(Arrays.asList(
                holder("Fallback-Cronet-Provider", "200.0"),
                holder("App-Packaged-Cronet-Provider", "112.0.1"),
                holder("Play", "119.6045"),
                holder("Play2", "119.6045.31")));
        list.sort(new b());
        List<String> names = new ArrayList<>();
        for (ProviderHolder h : list) names.add(h.provider.getName());
        // The test expects Play2 before Play, since 119.6045.31 ranks above 119.6045, then the
        // app-packaged provider, then the fallback last despite its version of 200.0.
        assertEquals(Arrays.asList("Play2", "Play", "App-Packaged-Cronet-Provider", "Fallback-Cronet-Provider"), names);
    }

    @Test
    public void optionPatchesMergeIntoExperimentalOptions() throws Exception {
        // The options already hold a QUIC object with a flag; the first assertion below shows that
        // the later settings are added to that object instead of replacing it.
        JSONObject options = new JSONObject("{\"QUIC\":{\"store_server_configs_in_properties\":true}}");
        new a_2(QuicOptions.builder().addAllowedQuicHost("a.example").addAllowedQuicHost("b.example")
                .setIdleConnectionTimeout(Duration.ofSeconds(30)).build(), 0).a(options);
        new a_2(ConnectionMigrationOptions.builder().enableDefaultNetworkMigration(true).build(), 1).a(options);
        new a_2(DnsOptions.builder().enableStaleDns(true).build(), 2).a(options);
        JSONObject quic = options.getJSONObject("QUIC");
        assertEquals(true, quic.getBoolean("store_server_configs_in_properties"));
        // The allowed hosts end up as one comma-joined string in the order they were added, and
        // the 30-second Duration becomes the whole number 30 under a seconds key.
        assertEquals("a.example,b.example", quic.getString("host_whitelist"));
        assertEquals(30, quic.getLong("idle_connection_timeout_seconds"));
        // Default network migration is written inside the QUIC object, and server migration, which
        // was never set, gets no key at all.
        assertEquals(true, quic.getBoolean("migrate_sessions_on_network_change_v2"));
        assertFalse(quic.has("allow_server_migration"));
        // The DNS settings land in top-level objects of their own: StaleDNS gets its enable flag,
        // while AsyncDNS exists but holds no keys.
        assertEquals(true, options.getJSONObject("StaleDNS").getBoolean("enable"));
        assertEquals(0, options.getJSONObject("AsyncDNS").length());
    }

    @Test
    public void fileUploadReadsRewindsAndRefusesFullBuffer() throws Exception {
        File file = File.createTempFile("upload", ".bin");
        file.deleteOnExit();
        // Five bytes on disk read through a three-byte buffer, so the first read is not the final
        // chunk.
        Files.write(file.toPath(), new byte[] {1, 2, 3, 4, 5});
        List<String> events = new ArrayList<>();
        UploadDataSink sink = new UploadDataSink() {
            @Override public void onReadSucceeded(boolean finalChunk) { events.add("read " + finalChunk); }
            @Override public void onRewindSucceeded() { events.add("rewind"); }
        };
        try (org.chromium.net.apihelpers.b provider =
                     new org.chromium.net.apihelpers.b(new org.chromium.net.apihelpers.a_2(file, 0))) {
            assertEquals(5, provider.getLength());
            ByteBuffer buffer = ByteBuffer.allocate(3);
            provider.read(sink, buffer);
            assertArrayEquals(new byte[] {1, 2, 3}, buffer.array());
            // After the rewind, the next read starts again at the first byte and the buffer holds
            // 1, 2, 3 a second time; clear resets the position so the buffer has room again.
            provider.rewind(sink);
            buffer.clear();
            provider.read(sink, buffer);
            assertArrayEquals(new byte[] {1, 2, 3}, buffer.array());
            assertEquals(Arrays.asList("read false", "rewind", "read false"), events);
            // The buffer is still full from the previous read, so reading into it throws
            // IllegalStateException and makes no sink call, leaving the event count at 3.
            try {
                provider.read(sink, buffer);
                throw new AssertionError("a full buffer was accepted");
            } catch (IllegalStateException expected) {
                assertEquals(3, events.size());
            }
        }
    }
}

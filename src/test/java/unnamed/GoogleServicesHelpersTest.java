/*
 * Collects tests for small helpers. DoubleCheckProvider wraps a delegate and keeps its first
 * result. ChannelDigestSource feeds part of a FileChannel to message digests. ErrorLogger reports
 * a failure under an event id that depends on its mode. Two billing enums give a number from
 * toString.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.play.integrity.internal.zzaa;
import com.google.android.play.integrity.internal.zzy;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class GoogleServicesHelpersTest {

    @Test
    public void doubleCheckProviderAsksItsDelegateOnceAndCachesNullToo() {
        AtomicInteger calls = new AtomicInteger();
        // The delegate counts its calls and returns null, to show that a null result is kept like
        // any other instead of being asked for again.
        zzaa provider = DoubleCheckProvider.of(() -> {
            calls.incrementAndGet();
            return null;
        });
        assertEquals(null, provider.zza());
        assertEquals(null, provider.zza());
        // Two reads, one delegate call.
        assertEquals(1, calls.get());
    }

    @Test
    public void doubleCheckProviderRefusesARecursiveCallWithAnotherResult() {
        // A one-element array lets the anonymous delegate reach the provider that wraps it, which
        // only exists once the delegate has been built.
        DoubleCheckProvider[] self = new DoubleCheckProvider[1];
        zzy delegate = new zzy() {
            int depth;

            @Override
            public Object zza() {
                // The first delegate call re-enters the provider; the nested call gets inner from
                // the delegate's second call, and the outer call then returns outer, a different
                // result.
                if (depth++ == 0) {
                    self[0].zza();
                    return "outer";
                }
                return "inner";
            }
        };
        self[0] = (DoubleCheckProvider) DoubleCheckProvider.of(delegate);
        try {
            self[0].zza();
            fail();
        } catch (IllegalStateException e) {
            // The message names the nested result first and the outer one second.
            assertTrue(e.getMessage().startsWith("Scoped provider was invoked recursively returning different results: inner & outer."));
        }
    }

    @Test
    public void channelDigestSourceFeedsOnlyItsRegionIntoEveryDigest() throws Exception {
        File file = File.createTempFile("digest", ".bin");
        file.deleteOnExit();
        byte[] all = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.write(all);
            FileChannel channel = raf.getChannel();
            // The source covers eight bytes starting at file offset 4, the text 456789ab.
            ChannelDigestSource source = new ChannelDigestSource(channel, 4, 8);
            MessageDigest first = MessageDigest.getInstance("SHA-256");
            MessageDigest second = MessageDigest.getInstance("MD5");
            // Offset 2 and length 3 count from the start of the source's region, so the digested
            // bytes are file positions 6 to 8, the text 678, and every digest in the array
            // receives them.
            source.a(new MessageDigest[] {first, second}, 2, 3);
            byte[] region = "678".getBytes(StandardCharsets.US_ASCII);
            assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(region), first.digest());
            assertArrayEquals(MessageDigest.getInstance("MD5").digest(region), second.digest());
            // size reports the region length, 8, not the file's 16 bytes.
            assertEquals(8, source.size());
        }
    }

    @Test
    public void errorLoggerReportsEachFailureUnderItsModesEventId() {
        // Each entry in reporter.reported is an array; the test reads the event id at index 0 and
        // the failure at index 3.
        ads_mobile_sdk.qm1 reporter = new ads_mobile_sdk.qm1();
        ads_mobile_sdk.th3 source = new ads_mobile_sdk.th3(reporter);
        RuntimeException failure = new RuntimeException("load failed");
        // Mode 0 returns an empty list and mode 2 an empty byte array, and each call adds one
        // report.
        assertEquals(java.util.Collections.emptyList(), new ErrorLogger(source, 0).apply(failure));
        assertArrayEquals(new byte[0], (byte[]) new ErrorLogger(source, 2).apply(failure));
        // Reports are kept in call order, with 20307 for mode 0 and 20308 for mode 2, and the
        // failure passed in is the same object that was thrown.
        assertEquals(20307, reporter.reported.get(0)[0]);
        assertEquals(20308, reporter.reported.get(1)[0]);
        assertSame(failure, reporter.reported.get(1)[3]);
    }

    @Test
    public void billingActionTypesPrintTheirNumbers() {
        // toString gives the constant's number rather than its name.
        assertEquals("1", BillingActionType.PURCHASES_UPDATED_ACTION.toString());
        assertEquals("3", BroadcastAction.ALTERNATIVE_BILLING_ACTION.toString());
    }
}

/*
 * Checks what FirebaseBridge traces and FirebaseHttpMetric send, by reading the text payloads
 * collected in Transport.sent. Before each test, FirebaseInitProvider is set up under the app's
 * authority and the list is emptied, so each test counts only its own sends. Time is moved with
 * ShadowSystemClock, which makes durations exact: 250 ms shows up as duration_us=250000 and 80 ms
 * as time_to_response_completed_us=80000.
 */
package com.lorbeza.firebasebridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.google.android.datatransport.Transport;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FirebaseBridgeTest {
    @Before
    public void clearTransport() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.lorbeza.jw2.firebaseinitprovider");
        Transport.sent.clear();
    }

    @Test
    public void traceIsSentOnceWithItsCountersAndAttributes() {
        FirebaseBridge trace = new FirebaseBridge("level_load");
        // A counter incremented before start is dropped; "ignored" must not appear in the payload.
        trace.incrementMetric("ignored_before_start", 1);
        trace.start();
        trace.addAttribute("level", "12");
        // The "firebase_" prefix is refused, so only level=12 remains among the custom attributes.
        trace.addAttribute("firebase_level", "reserved prefix is refused");
        trace.incrementMetric("assets", 3);
        // Increments add up, 3 + 4 = 7, while setMetric sets "retries" directly to 2.
        trace.incrementMetric("assets", 4);
        trace.setMetric("retries", 2);
        ShadowSystemClock.advanceBy(Duration.ofMillis(250));
        trace.stop();
        // The second stop must not send again, so exactly one payload is expected.
        trace.stop();

        assertEquals(1, Transport.sent.size());
        String sent = Transport.sent.get(0);
        assertTrue(sent, sent.startsWith("FIREPERF: {trace_metric={name=level_load, client_start_time_us="));
        assertTrue(sent, sent.contains("duration_us=250000, counters={"));
        assertTrue(sent, sent.contains("assets=7") && sent.contains("retries=2") && !sent.contains("ignored"));
        assertTrue(sent, sent.contains("custom_attributes={level=12}"));
    }

    @Test
    public void httpMetricIsSentWithTheResponseData() {
        FirebaseHttpMetric metric = new FirebaseHttpMetric("https://example.org/api/save", "post");
        // Six attributes are added, but only k1 to k5 are kept because a metric holds at most
        // five.
        for (int i = 1; i <= 6; i++) {
            metric.addAttribute("k" + i, "v" + i);
        }
        // The argument to start is the request payload size, reported as
        // request_payload_bytes=120.
        metric.start(120);
        ShadowSystemClock.advanceBy(Duration.ofMillis(80));
        // stop takes the response content type, status code and payload size. The method passed as
        // "post" is reported in upper case, POST.
        metric.stop("application/json", 201, 512L);

        assertEquals(1, Transport.sent.size());
        String sent = Transport.sent.get(0);
        assertTrue(sent, sent.startsWith("FIREPERF: {network_request_metric={url=https://example.org/api/save, http_method=POST, request_payload_bytes=120, client_start_time_us="));
        assertTrue(sent, sent.contains("response_content_type=application/json, http_response_code=201, response_payload_bytes=512, time_to_response_completed_us=80000"));
        assertTrue("five attributes at most: " + sent, sent.contains("k5=v5") && !sent.contains("k6"));
    }
}

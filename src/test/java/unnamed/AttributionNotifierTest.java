/*
 * Checks AttributionNotifier, which takes a list of entries, the attribution and a number, and
 * does its work in run. With 0, the entries are timeout callbacks: each one has its timer
 * cancelled before its listener is told, and afterwards its listener is set to null. With 1, the
 * entries are plain listeners, each told in turn. Null entries are skipped in both cases.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustTimeoutCallback;
import com.adjust.sdk.OnAttributionReadListener;
import com.adjust.sdk.scheduler.TimerOnce;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Handing a read attribution to the listeners that wait for it. */
public class AttributionNotifierTest {

    /**
     * Test double for the timeout callback that logs timer cancellation and attribution reads to
     * one shared list, so their interleaving can be checked; the listener field is writable so it
     * can be cleared.
     */
    private static final class Waiting implements AdjustTimeoutCallback {
        final List<String> log;
        final TimerOnce timer;
        OnAttributionReadListener listener;

        Waiting(List<String> log, String name) {
            this.log = log;
            this.timer = new TimerOnce() {
                @Override
                public void cancel() {
                    log.add(name + " timer cancelled");
                }
            };
            // Logs the attribution's toString, which the test overrides to a fixed word.
            this.listener = attribution -> log.add(name + " read " + attribution);
        }

        @Override
        public TimerOnce getTimeoutTimer() {
            return timer;
        }

        @Override
        public OnAttributionReadListener getOnAttributionReadListener() {
            return listener;
        }

        @Override
        public void setOnAttributionReadListener(OnAttributionReadListener l) {
            listener = l;
        }
    }

    @Test
    public void waitingCallbacksHaveTheirTimerCancelledAreToldOnceAndForgetTheirListener() {
        List<String> log = new ArrayList<>();
        AdjustAttribution attribution = new AdjustAttribution() {
            @Override
            public String toString() {
                return "attribution";
            }
        };
        Waiting first = new Waiting(log, "first");
        Waiting second = new Waiting(log, "second");
        // The null between the two callbacks is skipped; the log shows each cancel before its
        // read, and the first callback finished before the second begins.
        new AttributionNotifier(new ArrayList<>(Arrays.asList(first, null, second)), attribution, 0).run();
        assertEquals(Arrays.asList("first timer cancelled", "first read attribution",
                "second timer cancelled", "second read attribution"), log);
        // Once told, each callback's listener has been set to null, so the callback no longer
        // holds it.
        assertNull(first.listener);
        assertNull(second.listener);
    }

    @Test
    public void plainListenersAreEachToldAndNullsSkipped() {
        List<AdjustAttribution> told = new ArrayList<>();
        AdjustAttribution attribution = new AdjustAttribution();
        OnAttributionReadListener listener = told::add;
        // The same listener appears twice and is told twice, while the null between them is
        // skipped, giving a count of 2; the very attribution instance is passed, not a copy.
        new AttributionNotifier(new ArrayList<>(Arrays.asList(listener, null, listener)), attribution, 1).run();
        assertEquals(2, told.size());
        assertSame(attribution, told.get(1));
    }
}

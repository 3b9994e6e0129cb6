/*
 * A Function3 reference to a producer channel's registerSelectForReceive, shared as one instance.
 * When invoked with a producer and a select instance, it claims the next receive cell by
 * incrementing the receivers counter, finds that cell's segment, and tries to receive into it. The
 * loop ends by selecting CLOSED once the channel is closed for receive, by registering for
 * cancellation when the receive suspends, or by selecting the received result; a FAILED cell makes
 * it claim the next index.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.selects.SelectInstance;

public final class RegisterSelectForReceiveFunction extends FunctionReferenceBase implements Function3 {
    public static final RegisterSelectForReceiveFunction instance = new RegisterSelectForReceiveFunction(3, 0, Producer.class, "registerSelectForReceive", "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V");

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Producer producer = (Producer) obj;
        SelectInstance selectInstance = (SelectInstance) obj2;
        AtomicLongFieldUpdater atomicLongFieldUpdater = Producer.STATE_UPDATER;
        producer.getClass();
        // The search starts from the producer's current receive segment and moves forward from
        // there.
        ChannelCellSegment segment = (ChannelCellSegment) Producer.RECEIVE_SEGMENT_UPDATER.get(producer);
        while (true) {
            if (producer.isClosedForReceive()) {
                selectInstance.selectInRegistrationPhase(ChannelMarkers.CLOSED);
                break;
            }
            // Each pass claims a new global index split into segment id and cell: if the segment
            // size were 32, index 70 would be cell 6 of segment 2.
            long andIncrement = Producer.RECEIVERS_UPDATER.getAndIncrement(producer);
            long j = ChannelMarkers.SEGMENT_SIZE;
            long j2 = andIncrement / j;
            int i = (int) (andIncrement % j);
            ChannelCellSegment current;
            if (segment.id != j2) {
                current = producer.findReceiveSegment(j2, segment);
                // A null segment for that id makes the loop retry with a fresh index, checking for
                // close first.
                if (current == null) {
                    continue;
                }
            } else {
                current = segment;
            }
            Object result = producer.updateCellReceive(current, i, andIncrement, selectInstance);
            // On suspension the segment and cell index are handed to invokeOnCancellation; a
            // select instance that is not a Waiter registers nothing.
            if (result == ChannelMarkers.SUSPEND) {
                Waiter waiter = selectInstance instanceof Waiter ? (Waiter) selectInstance : null;
                if (waiter != null) {
                    waiter.invokeOnCancellation(current, i);
                }
                break;
            }
            if (result == ChannelMarkers.FAILED) {
                // cleanPrevious runs on a failed cell only when senders have already passed this
                // index; either way the next pass starts from this segment.
                if (andIncrement < producer.getSendCounter()) {
                    current.cleanPrevious();
                }
                segment = current;
            } else {
                if (result != ChannelMarkers.SUSPEND_NO_WAITER) {
                    current.cleanPrevious();
                    selectInstance.selectInRegistrationPhase(result);
                    break;
                }
                // SUSPEND_NO_WAITER ends registration with an IllegalStateException.
                throw new IllegalStateException("unexpected");
            }
        }
        return UnitValue.INSTANCE;
    }

    public RegisterSelectForReceiveFunction(int i, int i2, Class cls, String str, String str2) {
        super(i, i2, cls, str, str2);
    }
}

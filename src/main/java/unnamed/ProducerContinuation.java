/*
 * Resumes a suspended call into the producer. invokeSuspend stores the resumed value, marks the
 * label and runs the producer again with itself as the continuation. Any non-suspended outcome is
 * wrapped in a WrappedResult, while the suspension marker is passed through unchanged.
 */
package unnamed;

public final class ProducerContinuation extends ContinuationBase {

    public int label;
    public final Producer producer;
    public Object result;

    public ProducerContinuation(Producer producer, ContinuationBase completion) {
        super(completion);
        this.producer = producer;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of the label before re-entering the producer.
        this.label |= Integer.MIN_VALUE;
        Object outcome = Producer.runSuspending(this.producer, this);
        if (outcome != SuspendMarker.COROUTINE_SUSPENDED) {
            return new WrappedResult(outcome);
        }
        return outcome;
    }
}

/*
 * Continuation for a suspended ConfigStateMachine call: on resume it stores the incoming result,
 * marks its label with the sign bit and re-enters ConfigStateMachine.process with itself, so the
 * state machine can continue from the saved label.
 */
package unnamed;

public final class ConfigBuilderContinuation extends ContinuationBase {
    public ConfigStateMachine stateMachine;
    public SavedState savedState;
    public Object result;
    public int label;
    public final ConfigStateMachine holder;

    public ConfigBuilderContinuation(ConfigStateMachine stateMachine, ContinuationBase continuation) {
        super(continuation);
        holder = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int i = this.label;
        // Sign bit marks the continuation as being resumed
        this.label = i | Integer.MIN_VALUE;
        return ConfigStateMachine.process(this.holder, this);
    }
}

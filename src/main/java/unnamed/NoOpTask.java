/*
 * A task whose execute does nothing; the constructor only passes its arguments to BaseTask.
 */
package unnamed;

public final class NoOpTask extends BaseTask {
    @Override
    public final void execute() {
    }

    public NoOpTask(TypedDelegate delegate, int i) {
        super(delegate, i);
    }
}

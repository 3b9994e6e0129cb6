package unnamed;

public final class ReflectionAccessor extends ReflectiveLogger {
    /**
     * Constructs a new {@link ReflectionAccessor}.
     */
    public ReflectionAccessor(MultiRoleHandler handler) {
        // Adds no behaviour; all work is done by ReflectiveLogger with this handler.
        super(handler);
    }
}

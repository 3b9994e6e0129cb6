package unnamed;

/**
 * The time source an EventStoreComponent holds (no member of it is called here).
 */
public interface ClockSource {
}

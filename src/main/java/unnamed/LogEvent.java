package unnamed;

/** Base type that KeyValueEncoder casts its value through (a ClientInfo); it declares no member. */
public abstract class LogEvent {
}

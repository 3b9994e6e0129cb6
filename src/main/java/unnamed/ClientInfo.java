package unnamed;

/** A key and value pair that KeyValueEncoder reads and writes as they are. */
public abstract class ClientInfo extends LogEvent {
    public Object key;
    public Object value;
}

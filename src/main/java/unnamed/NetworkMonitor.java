package unnamed;

/** Network state that NetworkStatusCallback keeps: 0 none, 1 cellular, 2 another transport. */
public class NetworkMonitor {
    public volatile int state;
}

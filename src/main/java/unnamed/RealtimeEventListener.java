package unnamed;

/**
 * Callbacks for realtime client events
 */
public abstract class RealtimeEventListener {
    /**
     * Every callback is an empty no-op, so subclasses override only the events they need. Each
     * receives the client that raised it.
     */
    public void onConnecting(
            RealtimeClient realtimeClient, ConnectingEvent args) {
    }

    public void onConnected(
            RealtimeClient realtimeClient, ConnectedEvent args) {
    }

    public void onDisconnected(
            RealtimeClient realtimeClient, DisconnectedEvent args) {
    }

    public void onSubscribing(
            RealtimeClient realtimeClient, SubscribingEvent args) {
    }

    public void onSubscribed(
            RealtimeClient realtimeClient, SubscribedEvent args) {
    }

    public void onUnsubscribed(
            RealtimeClient realtimeClient, UnsubscribedEvent args) {
    }

    public void onJoin(RealtimeClient realtimeClient, JoinEvent args) {

    }

    public void onLeave(RealtimeClient realtimeClient, LeaveEvent args) {

    }

    public void onMessage(
            RealtimeClient realtimeClient, MessageEvent args) {
    }
}

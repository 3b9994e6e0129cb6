/*
 * Adapter for Centrifuge client callbacks in which every method is an empty no-op. Subclasses
 * override only the connection, subscription, join, leave and message events they care about.
 */
package unnamed;

import io.github.centrifugal.centrifuge.*;

/**
 * Callbacks for realtime client events
 */
public abstract class RealtimeEventListener {
    /**
     * Each callback receives the client that raised the event, so one listener instance can be
     * attached to several clients.
     */
    public void onConnecting(
            Client realtimeClient, ConnectingEvent args) {
    }

    public void onConnected(
            Client realtimeClient, ConnectedEvent args) {
    }

    public void onDisconnected(
            Client realtimeClient, DisconnectedEvent args) {
    }

    public void onSubscribing(
            Client realtimeClient, SubscribingEvent args) {
    }

    public void onSubscribed(
            Client realtimeClient, SubscribedEvent args) {
    }

    public void onUnsubscribed(
            Client realtimeClient, UnsubscribedEvent args) {
    }

    public void onJoin(Client realtimeClient, JoinEvent args) {

    }

    public void onLeave(Client realtimeClient, LeaveEvent args) {

    }

    public void onMessage(
            Client realtimeClient, MessageEvent args) {
    }
}

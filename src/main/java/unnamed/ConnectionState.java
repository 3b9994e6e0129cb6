/*
 * Two kotlinx-serializable connection states, online and offline, plus a static companion
 * instance.
 */
package unnamed;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum ConnectionState {
    ONLINE,
    OFFLINE;

    @NotNull
    public static final ConnectionStateCompanion Companion = new ConnectionStateCompanion();
}

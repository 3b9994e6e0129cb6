/*
 * Wraps a parsed UUID so that equality and hashing follow its value, which makes it usable as a
 * map key.
 */
package com.privonor.android.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Optional;
import java.util.UUID;

/** The UUID of a login project, as the sign-in server names it. */
public final class LoginUuid {
    @NonNull
    private final UUID uuid;

    public LoginUuid(@NonNull UUID uuid) {
        this.uuid = uuid;
    }

    /** A well-formed UUID string, or empty. */
    @NonNull
    public static Optional<LoginUuid> of(@Nullable String value) {
        if (value == null) {
            return Optional.empty();
        }
        // UUID.fromString throws IllegalArgumentException on malformed text, which is turned into
        // empty just as null is above.
        try {
            return Optional.of(new LoginUuid(UUID.fromString(value)));
        } catch (IllegalArgumentException e) {
            return Optional.empty();
        }
    }

    @NonNull
    public UUID toUuid() {
        return uuid;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LoginUuid && ((LoginUuid) o).uuid.equals(uuid);
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        // The canonical lowercase form, which may differ in case from the string that was given to
        // of.
        return uuid.toString();
    }
}

/*
 * Wraps a store project's numeric id, compared and hashed by value.
 */
package com.privonor.android.mobile;

import androidx.annotation.NonNull;

import java.util.Optional;

/** The numeric id of a store project. */
public final class ProjectId {
    public final int value;

    /**
     * Takes any int; only of rejects zero and negatives, so of(0) is empty.
     */
    public ProjectId(int value) {
        this.value = value;
    }

    /** A positive id, or empty. */
    @NonNull
    public static Optional<ProjectId> of(int value) {
        return value > 0 ? Optional.of(new ProjectId(value)) : Optional.empty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ProjectId && ((ProjectId) o).value == value;
    }

    @Override
    public int hashCode() {
        // The id itself, consistent with equals.
        return value;
    }

    @NonNull
    @Override
    public String toString() {
        return String.valueOf(value);
    }
}

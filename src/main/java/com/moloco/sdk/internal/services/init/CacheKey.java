/*
 * Wraps an app key as a value type whose equality and hash depend only on appKey.
 * buildVersionedKey derives a storage key from it by adding a fixed version suffix.
 */
package com.moloco.sdk.internal.services.init;

import unnamed.Equality;
import unnamed.StringBuilders;
import unnamed.StringJoins;

public final class CacheKey {
    public final String appKey;

    public CacheKey(String appKey) {
        // Rejects a null app key at construction with NullPointerException, so hashCode and equals
        // can use it without checks.
        appKey.getClass();
        this.appKey = appKey;
    }

    public final String buildVersionedKey() {
        StringBuilder sb = new StringBuilder();
        // Combines the app key with the "___v1" suffix. Changing the suffix produces different
        // keys, so values stored under the old keys would no longer be found.
        return StringJoins.concat(this.appKey, "___v1", sb);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheKey)) {
            return false;
        }
        if (!Equality.areEqual(this.appKey, ((CacheKey) other).appKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.appKey.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.appendTail(new StringBuilder("CacheKey(appKey="), this.appKey, ')');
    }
}

// Stands in for the Moloco SDK's persisted key-value store (suspending reads and writes by key).
package com.moloco.sdk.internal.services

interface KeyValueStore {
    suspend fun get(key: String): String?

    suspend fun put(key: String, value: String)
}

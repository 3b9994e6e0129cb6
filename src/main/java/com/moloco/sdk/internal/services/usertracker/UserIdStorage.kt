package com.moloco.sdk.internal.services.usertracker

/** Keeps the SDK's user id between runs. */
interface UserIdStorage {
    /** The stored id, or null when none was saved. */
    suspend fun loadUserId(): String?

    suspend fun saveUserId(userId: String)
}

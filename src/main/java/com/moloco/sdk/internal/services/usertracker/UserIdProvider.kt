package com.moloco.sdk.internal.services.usertracker

/** Gives the SDK's user id. */
interface UserIdProvider {
    suspend fun getUserId(): String
}

package com.moloco.sdk.internal.services.usertracker

import com.facebook.bolts.c
import java.util.UUID
import kotlinx.coroutines.sync.withLock
import unnamed.MediaMutex

class UserIdRepository(private val executor: c, private val storage: UserIdStorage) : UserIdProvider {
    private val mutex = MediaMutex()

    override suspend fun getUserId(): String {
        // The internal state is protected by a mutex to prevent from concurrently updating the storage
        mutex.withLock {
            // return the stored user ID if there is one
            storage.loadUserId()?.let { return it }

            // A new random ID is made only when none is stored, and it is saved while still
            // holding the lock.
            return UUID.randomUUID().toString().also {
                storage.saveUserId(it)
            }
        }
    }
}

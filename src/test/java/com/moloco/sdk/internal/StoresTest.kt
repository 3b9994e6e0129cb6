/*
 * Tests the user id repository, the mref storage and the session info holder against in-memory
 * stores. MemoryUserIds records every save. MemoryStore can suspend a put and keep its
 * continuation without resuming it. That lets the test see the suspension marker that saveMref
 * returns when it is called directly with a continuation.
 */
package com.moloco.sdk.internal

import com.facebook.bolts.c
import com.moloco.sdk.internal.services.KeyValueStore
import com.moloco.sdk.internal.services.events.SessionInfoHolder
import com.moloco.sdk.internal.services.usertracker.MrefContinuation
import com.moloco.sdk.internal.services.usertracker.MrefStorage
import com.moloco.sdk.internal.services.usertracker.UserIdRepository
import com.moloco.sdk.internal.services.usertracker.UserIdStorage
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class StoresTest {
    /**
     * stored starts as the given id, or null for none; saved lists each saveUserId call in order.
     */
    private class MemoryUserIds(var stored: String? = null) : UserIdStorage {
        val saved = mutableListOf<String>()
        override suspend fun loadUserId(): String? = stored
        override suspend fun saveUserId(userId: String) {
            saved += userId
            stored = userId
        }
    }

    private class MemoryStore(val suspendPuts: Boolean = false) : KeyValueStore {
        val values = mutableMapOf<String, String>()
        /**
         * Set by a suspended put and never resumed, so that caller stays suspended; non-null shows
         * the put reached suspension.
         */
        var pending: Continuation<Unit>? = null
        override suspend fun get(key: String): String? = values[key]
        override suspend fun put(key: String, value: String) {
            values[key] = value
            if (suspendPuts) suspendCoroutine<Unit> { pending = it }
        }
    }

    /**
     * A continuation that ignores its result, for calling suspend functions as plain calls; such a
     * call returns either its value or COROUTINE_SUSPENDED.
     */
    private val noResume = object : MrefContinuation {
        override val context = EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) {}
    }

    @Test
    fun userIdIsMadeOnceSavedAndThenReused() = runBlocking {
        val storage = MemoryUserIds()
        val repository = UserIdRepository(c(), storage)
        // Four coroutines ask for the id before any is awaited; one distinct id and a single save
        // show it is created once and then reused.
        val ids = (1..4).map { async { repository.getUserId() } }.awaitAll()
        assertEquals(1, ids.toSet().size)
        assertEquals(listOf(ids[0]), storage.saved)

        // An id already in storage is returned unchanged.
        assertEquals("kept", UserIdRepository(c(), MemoryUserIds("kept")).getUserId())
    }

    @Test
    fun mrefIsSavedAndLoadedUnderItsKeyAndASuspendedSavePassesTheMarker() {
        val store = MemoryStore()
        val mref = MrefStorage(store)
        // The plain store's put does not suspend, so saveMref finishes at once and returns Unit.
        assertSame(Unit, mref.saveMref("m-1", noResume))
        assertEquals(mapOf("com.moloco.sdk.mref" to "m-1"), store.values)
        assertEquals("m-1", mref.loadMref(noResume))

        val slow = MemoryStore(suspendPuts = true)
        // The put suspends, so saveMref returns the marker instead of a value.
        assertSame(COROUTINE_SUSPENDED, MrefStorage(slow).saveMref("m-2", noResume))
        assertTrue(slow.pending != null)
    }

    @Test
    fun sessionInfoHolderReadsTheLastSetInfo() {
        val holder = SessionInfoHolder()
        // The second call replaces every field, including both booleans.
        holder.setInfo("com.example.game", "s-1", true, false)
        holder.setInfo("com.example.game", "s-2", false, true)
        assertEquals(listOf<Any>("com.example.game", "s-2", false, true),
            listOf(holder.bundleId, holder.sessionId, holder.isDebugEnabled, holder.isTrackingEnabled))
    }
}

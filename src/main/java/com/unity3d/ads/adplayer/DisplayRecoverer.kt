package com.unity3d.ads.adplayer

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.repository.FocusRepository
import com.unity3d.ads.core.data.repository.FocusState
import com.unity3d.ads.core.data.repository.OrientationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import java.util.concurrent.CancellationException

/**
 * Per-opportunity coordinator that relaunches a `FullScreenWebViewDisplay`
 * after it has been destroyed externally.
 *
 * Concurrent external destroys collapse via [incidentInProgress].
 */
internal class DisplayRecoverer(
    private val opportunityId: String,
    private val adObject: AdObject?,
    private val sessionRepository: SessionRepository,
    private val focusRepository: FocusRepository,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val context: Context,
    private val orientationRepository: OrientationRepository,
    private val showOptions: AndroidShowOptions,
) {
    companion object {
        /**
         * Intent extra marking a recovery-driven relaunch of the display.
         */
        const val EXTRA_RECOVERY_REATTACH = "isRecoveryReattach"

        /**
         * Default max background age for display recovery, used when
         * [SessionRepository.getFeatureFlags]'s
         * `recoverFullscreenDisplayMaxBackgroundAgeMs` is 0.
         */
        const val DEFAULT_MAX_BACKGROUND_AGE_MS = 30_000L

        private const val RECOVERY_TIMEOUT_MS = 5_000L
    }

    private val incidentInProgress = AtomicBoolean(false)

    /**
     * Elapsed-realtime timestamp of when the display most recently became
     * hidden. 0 = currently visible or never observed.
     */
    private val displayHiddenAtMs = AtomicLong(0L)

    fun start(scope: CoroutineScope) {
        AndroidFullscreenWebViewAdPlayer.displayMessages
            .filterIsInstance<DisplayMessage.VisibilityChanged>()
            .filter { it.opportunityId == opportunityId }
            .onEach { event ->
                if (event.isVisible) displayHiddenAtMs.set(0L)
                else displayHiddenAtMs.compareAndSet(0L, SystemClock.elapsedRealtime())
            }
            .launchIn(scope)
    }

    suspend fun handleExternalDestroy(isTaskRemoved: Boolean): Boolean {
        // Only the first caller runs recovery; concurrent callers return true at once. The flag is
        // cleared when the attempt finishes, so a later destroy triggers a new attempt.
        if (!incidentInProgress.compareAndSet(false, true)) {
            return true
        }

        return try {
            sendDiagnosticEvent("native_show_display_external_destroy", null, null, null, adObject)

            // Consumed even when recovery is skipped, so the flag doesn't leak
            // into a later destroy.
            val taskRemoved = AdTaskRemovalDetectionService.consumeTaskRemoved()

            // When the caller reports task removal, recovery is skipped, but consumeTaskRemoved
            // has already run. The service's own flag is what attemptDisplayRecovery receives.
            val recovered = !isTaskRemoved && attemptDisplayRecovery(taskRemoved)
            if (recovered) {
                incidentInProgress.set(false)
            }
            recovered
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            false
        } finally {
            incidentInProgress.set(false)
        }
    }

    /**
     * Relaunches the display once a non-display Activity is in the foreground,
     * and confirms that it became ready. Returns false and reports the reason
     * when recovery is not possible.
     */
    private suspend fun attemptDisplayRecovery(isTaskRemoved: Boolean): Boolean {
        sendDiagnosticEvent("native_show_display_recovery_attempt", null, null, null, adObject)

        // A webview-less opportunity has no display Activity to recover.
        if (adObject?.webViewLessLoadingRequiredData != null) {
            fail("webview_less_unsupported")
            return false
        }

        if (isTaskRemoved) {
            fail("task_removed")
            return false
        }

        // Give up if the display has been hidden for too long.
        val hidden = displayHiddenAtMs.get()
        if (hidden != 0L) {
            val age = SystemClock.elapsedRealtime() - hidden
            val maxAge = maxBackgroundAgeMs()
            // With the default, hidden at 10_000 and now at 45_000 gives age 35_000 > 30_000, so
            // recovery fails. A display that is visible or never seen skips this check.
            if (age > maxAge) {
                fail("background_age_exceeded")
                return false
            }
        }

        // Wait for foreground via the focus state.
        val foregroundActivity = withTimeoutOrNull(RECOVERY_TIMEOUT_MS) {
            // Non-focused states, cleared weak references and the display Activity itself are
            // skipped, so this waits up to RECOVERY_TIMEOUT_MS for another Activity.
            focusRepository.focusState
                .mapNotNull { state ->
                    (state as? FocusState.Focused)?.activity?.get()
                        ?.takeIf { it !is FullScreenWebViewDisplay }
                }
                .first()
        }
        if (foregroundActivity == null) {
            fail("foreground_timeout")
            return false
        }

        // Verify host hasn't navigated away.
        adObject?.activity?.get()?.let { hostActivity ->
            if (hostActivity != foregroundActivity) {
                fail("host_mismatch")
                return false
            }
        }

        // Launch and wait for DisplayReady of this opportunity. The listener is
        // subscribed before launching so a fast DisplayReady isn't missed; if
        // the launch fails, the listener is cancelled.
        val readyDeferred = withTimeoutOrNull(RECOVERY_TIMEOUT_MS) {
            coroutineScope {
                val collectorAttached = CompletableDeferred<Unit>()
                val param = async {
                    AndroidFullscreenWebViewAdPlayer.displayMessages
                        .onStart { collectorAttached.complete(Unit) }
                        .first { msg ->
                            msg is DisplayMessage.DisplayReady && msg.opportunityId == opportunityId
                        }
                }
                // Launching only after the collector has subscribed means a DisplayReady sent
                // during startActivity is still seen.
                collectorAttached.await()
                if (launchDisplay(foregroundActivity).isSuccess) {
                    // Bounded by the surrounding timeout; on expiry the whole block becomes null.
                    param.await()
                }
                else {
                    param.cancel()
                    // A failed launch also yields null, so it is reported as confirm_timeout.
                    null
                }
            }
        }
        if (readyDeferred == null) {
            fail("confirm_timeout")
            return false
        }

        sendDiagnosticEvent("native_show_display_recovery_success", null, null, null, adObject)
        return true
    }

    private fun getIntent(context: Context, intentFlagActivity: Int): Intent {
        val intent = Intent(context, FullScreenWebViewDisplay::class.java)

        // Re-attach the same opportunityId so the relaunched display belongs
        // to this opportunity.
        intent.putExtra("opportunityId", opportunityId)
        // Forward the original show options.
        showOptions.unityAdsShowOptions?.let { opts ->
            intent.putExtra("showOptions", JSONObject(opts as Map<*, *>).toString())
        }
        intent.addFlags(intentFlagActivity)
        // Seed the orientation from the most recently resumed Activity.
        intent.putExtra("orientation", orientationRepository.resumedActivityOrientation.value)

        intent.putExtra(EXTRA_RECOVERY_REATTACH, true)

        return intent
    }

    private fun launchDisplay(context: Context): Result<Unit> {
        // The default flags let the launch work from a non-Activity context and bring an existing
        // display to the front.
        val defaultFlags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        // Use the configured flags if set, otherwise the default; if a launch
        // with configured flags fails, retry once with the default.
        val intentFlagActivity =
            sessionRepository.nativeConfiguration.overwriteIntentFlagActivity
                .takeIf { it != 0 } ?: defaultFlags

        return runCatching {
            context.startActivity(getIntent(context, intentFlagActivity))
            Unit
        }
            .recoverCatching { throwable ->
                if (intentFlagActivity == defaultFlags) throw throwable
                context.startActivity(getIntent(context, defaultFlags))
            }
    }

    private fun fail(reason: String) {
        sendDiagnosticEvent(
            "native_show_display_recovery_failure",
            null,
            mapOf("reason" to reason),
            null,
            adObject,
        )
    }

    private fun maxBackgroundAgeMs(): Long {
        val keyValue =
            sessionRepository.featureFlags.recoverFullscreenDisplayMaxBackgroundAgeMs
        // Only 0 falls back to the default; any other value, including a negative one, is used as
        // is.
        return if (keyValue == 0) DEFAULT_MAX_BACKGROUND_AGE_MS else keyValue.toLong()
    }

    fun stop() {
        // The visibility collector from start keeps running until its scope is cancelled.
        AdTaskRemovalDetectionService.stop(context)
    }
}

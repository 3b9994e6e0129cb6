/*
 * Packs many unrelated one-argument functions into one Function1 class, picking the body by the
 * integer fixed at construction. invoke switches on that value, and each branch casts the input to
 * the type it needs. A branch then does one of three things: forwards the input and returns that
 * call's result, mutates it and returns Unit, or computes a value without using it. Results are
 * unchecked casts to R, so the caller must pair each value with matching input and result types or
 * a ClassCastException follows.
 */
package unnamed

import android.os.Build

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.datastore.core.CorruptionException

import com.ironsource.Ed
import com.ironsource.Pa
import com.ironsource.T0
import com.ironsource.Z3
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen.FullscreenWebviewActivity
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay
import com.unity3d.ads.core.data.datasource.UniversalRequestDataStoreProvider
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry

import java.lang.ref.WeakReference

import kotlin.coroutines.CoroutineContext
import kotlin.random.Random

import org.json.JSONObject

class SwitchFunction<P1 : Any?, out R : Any?>(@JvmField val value: Int) : Function1<P1, R> {

    // the first argument is ignored
    constructor(receiver: Any?, value: Int) : this(value)

    override fun invoke(input: P1): R = when (value) {
        // The outer cast lets null through but throws for a non-Element; the safe cast then gives
        // null for any Element that is not a ContextElement.
        0 -> ((input as CoroutineContext.Element?) as? ContextElement) as R
        1 -> Ed.b(input as T0) as R
        2 -> FullScreenWebViewDisplay.e(input as BackPressCallback) as R
        3 -> Pa.b(input as Pa) as R
        // The bound of nextInt is exclusive, so the result runs from 65536 up to 65535 +
        // 2147418112 = 2147483647, which is Int.MAX_VALUE. The input is ignored.
        4 -> (Random.nextInt(2147418112) + 65536) as R
        // Returns true only for a null input; any other value gives false.
        5 -> (input == null) as R
        6 -> ServiceProvider.D1(input as ServicesRegistry) as R
        7 -> UniversalRequestDataStoreProvider.b(input as CorruptionException) as R
        8 -> Z3.b(input as AdapterBaseWrapper) as R
        9 -> com.ironsource.a3.b(input as JSONObject) as R
        10 -> {
            val builder = input as ClientConfigBuilder
            val configure = PluginConfigure.DEFAULT
            // Both plugins share the same default configure, and the user-agent plugin is
            // installed before the network plugin.
            builder.install(UserAgentPlugin.PLUGIN, configure)
            builder.install(NetworkPlugin.PLUGIN, configure)
            Unit as R
        }
        11 -> {
            val config = input as UserAgentConfig
            // Each value read is cast, so a type mismatch throws before config.agent is assigned.
            val agent = (com.moloco.sdk.xenoss.sdkdevkit.android.core.a_2.a.value as com.moloco.sdk.xenoss.sdkdevkit.android.core.b).a.value as String
            config.agent = agent
            Unit as R
        }
        12 -> {
            // A null model falls back to the value held by m.a, so m.d is always given a non-null
            // model. Case 13 takes the same path.
            val model = input as com.moloco.sdk.internal.ortb.model.d0?
            (if (model != null) com.moloco.sdk.internal.m.d(model)
            else com.moloco.sdk.internal.m.d(com.moloco.sdk.internal.m.a.value as com.moloco.sdk.internal.ortb.model.d0)) as R
        }
        13 -> {
            val model = input as com.moloco.sdk.internal.ortb.model.d0?
            (if (model != null) com.moloco.sdk.internal.m.d(model)
            else com.moloco.sdk.internal.m.d(com.moloco.sdk.internal.m.a.value as com.moloco.sdk.internal.ortb.model.d0)) as R
        }
        14 -> {
            // One string serves as both test tag and content description. Cases 17, 21 to 27 and
            // else follow this pattern with their own strings.
            val receiver = input as SemanticsPropertyReceiver
            SemanticsProps.setTestTag(receiver, "playback_control_button")
            SemanticsProps.setContentDescription(receiver, "playback_control_button")
            Unit as R
        }
        15 -> {
            val settings = input as JsonSettings
            // These flags change the caller's settings object in place.
            settings.ignoreUnknownKeys = true
            settings.isLenient = true
            Unit as R
        }
        16 -> {
            val headers = input as RequestHeadersBuilder
            val release = Build.VERSION.RELEASE
            com.moloco.sdk.internal.publisher.l0.o(headers, null)
            Unit as R
        }
        17 -> {
            val receiver = input as SemanticsPropertyReceiver
            SemanticsProps.setTestTag(receiver, "Watermark Overlay")
            SemanticsProps.setContentDescription(receiver, "Watermark Overlay")
            Unit as R
        }
        18 -> {
            // Only checks the input's type: a wrong type throws, and otherwise the branch returns
            // Unit. Case 19 does the same.
            input as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.f
            Unit as R
        }
        19 -> {
            input as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d
            Unit as R
        }
        20 -> {
            input as BackPressCallback
            val activityReference: WeakReference<*>? = FullscreenWebviewActivity.c
            MolocoLogger.debug("FullscreenWebviewActivity", "Back press detected, but disabled")
            Unit as R
        }
        21 -> {
            val receiver = input as SemanticsPropertyReceiver
            SemanticsProps.setTestTag(receiver, "Ad Badge")
            SemanticsProps.setContentDescription(receiver, "Ad Badge")
            Unit as R
        }
        22 -> {
            val receiver = input as SemanticsPropertyReceiver
            SemanticsProps.setTestTag(receiver, "rewarded_countdown_timer")
            SemanticsProps.setContentDescription(receiver, "rewarded_countdown_timer")
            Unit as R
        }
        23 -> {
            val receiver = input as SemanticsPropertyReceiver
            SemanticsProps.setTestTag(receiver, "rewarded_countdown_timer_custom")
            SemanticsProps.setContentDescription(receiver, "rewarded_countdown_timer_custom")
            Unit as R
        }
        24 -> {
            val receiver = input as SemanticsPropertyReceiver
            SemanticsProps.setTestTag(receiver, "custom_countdown_timer_text")
            SemanticsProps.setContentDescription(receiver, "custom_countdown_timer_text")
            Unit as R
        }
        25 -> {
            val receiver = input as SemanticsPropertyReceiver
            SemanticsProps.setTestTag(receiver, "custom_timer_container")
            SemanticsProps.setContentDescription(receiver, "custom_timer_container")
            Unit as R
        }
        26 -> {
            val receiver = input as SemanticsPropertyReceiver
            SemanticsProps.setTestTag(receiver, "timer_container")
            SemanticsProps.setContentDescription(receiver, "timer_container")
            Unit as R
        }
        27 -> {
            val receiver = input as SemanticsPropertyReceiver
            SemanticsProps.setTestTag(receiver, "countdown_timer_text")
            SemanticsProps.setContentDescription(receiver, "countdown_timer_text")
            Unit as R
        }
        // Any List passes this cast whatever its elements, because the element type is not checked
        // at runtime.
        28 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.i0.d(input as List<*>) as R
        else -> {
            // Reached for every value outside 0 to 28, negatives included.
            val receiver = input as SemanticsPropertyReceiver
            SemanticsProps.setTestTag(receiver, "mute_button")
            SemanticsProps.setContentDescription(receiver, "mute_button")
            Unit as R
        }
    }

}

/*
 * Hosts ad WebViews on full-screen black Compose screens and provides small helpers for background
 * sends, request timeouts and URL checks. WebViewScreen and MraidAdContainer each create a
 * close-permission flow from the close delay and pass it, together with the WebView and callbacks,
 * into a caller-supplied content composable. WebViewScreen embeds that content as a classic view
 * through a ComposeView. MraidAdContainer recomposes it whenever the controller's display state
 * changes. PrivacyWebViewContainer draws the WebView and, when controls are given, a countdown
 * that flips a shared close flag, plus a privacy badge that opens a fixed policy page.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.app.Activity
import android.util.Patterns
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.service_locator.AdRendererServiceLocator
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdViewOptions
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdActivityEffect
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdControls
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdControlsRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdWebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.MraidDisplayEffect
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdPrivacyBadge
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.CountdownTimer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.RequestOptions
import unnamed.RequestTag
import unnamed.TimeoutSettings
import unnamed.TimerDuration
import unnamed.TransportClient

/**
 * Opened through the external link handler when the privacy badge is clicked, whatever value the
 * click passes in.
 */
private const val PRIVACY_POLICY_URL = "https://cdn.adsdk.example/cdn/privacy.html"

/**
 * Runs the send on the IO dispatcher and turns any Exception thrown there into false, so callers
 * get only a Boolean and never an exception of type Exception.
 */
suspend fun sendPersistentText(pt: TransportClient, text: String): Boolean {
    return try {
        withContext(Dispatchers.IO) {
            PersistentTextManager.sendPersistentText(pt, text)
        }
    } catch (e: Exception) {
        false
    }
}

/**
 * Same IO wrapping and catch-to-false as sendPersistentText; note that fileSuffix is passed ahead
 * of content and tag in the forwarded call.
 */
suspend fun sendPersistentData(pt: TransportClient, destination: String, content: ByteArray, tag: RequestTag, fileSuffix: String): Boolean {
    return try {
        withContext(Dispatchers.IO) {
            PersistentTextManager.sendPersistentData(pt, destination, fileSuffix, content, tag)
        }
    } catch (e: Exception) {
        false
    }
}

fun setWaitTime(itemView: RequestOptions, continueWaitingTime: Long) {
    // A fresh TimeoutSettings is built on every call and carries only the given wait in
    // milliseconds.
    val timeoutSettings = TimeoutSettings()
    timeoutSettings.setWaitMillis(continueWaitingTime)
    itemView.setTimeout(timeoutSettings)
}

@Composable
fun WebViewScreen(
    activity: Activity?,
    webView: WebView,
    closeDelaySeconds: Int,
    onUrlCallback: (String) -> Unit,
    onCloseCallback: () -> Unit,
    content: @Composable (WebView, Int, MutableStateFlow<Boolean>, (String) -> Unit, () -> Unit, Modifier, AdViewOptions?) -> Unit,
    options: AdViewOptions?
) {
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // Closing is allowed right away only when there is no close delay.
        val isSDKManagedScreenDismissDetectionFlow = remember(closeDelaySeconds) {
            // For example, a delay of 0 starts the flow at true and a delay of 5 starts it at
            // false; keying on closeDelaySeconds means a new delay creates a new flow with a reset
            // value.
            MutableStateFlow(closeDelaySeconds == 0)
        }
        // Wraps the content composable in a ComposeView so AndroidView can host it as an ordinary
        // Android view; the lambda is rebuilt only when one of the listed inputs changes.
        val factory = remember(content, webView, closeDelaySeconds, isSDKManagedScreenDismissDetectionFlow, onUrlCallback, onCloseCallback, options) {
            { context: android.content.Context ->
                ComposeView(context).apply {
                    setContent {
                        content(
                            webView,
                            closeDelaySeconds,
                            isSDKManagedScreenDismissDetectionFlow,
                            onUrlCallback,
                            onCloseCallback,
                            Modifier,
                            options
                        )
                    }
                }
            }
        }
        AndroidView(factory = factory)
        // Closes only while the shared flow reads true, so the close delay gates this path.
        val onBack = remember(isSDKManagedScreenDismissDetectionFlow, onCloseCallback) {
            {
                if (isSDKManagedScreenDismissDetectionFlow.value) {
                    onCloseCallback()
                }
            }
        }
        BackHandler(enabled = true, onBack = onBack)
        AdActivityEffect(activity)
    }
}

@Composable
fun MraidAdContainer(
    activity: Activity?,
    adController: AdController,
    webView: WebView,
    closeDelaySeconds: Int,
    onUrlCallback: (String) -> Unit,
    onCloseCallback: () -> Unit,
    content: @Composable (WebView, Int, MutableStateFlow<Boolean>, (String) -> Unit, () -> Unit, Modifier, AdViewOptions?) -> Unit,
    options: AdViewOptions?,
    adControls: AdControlsRenderer?,
    overlayContent: (@Composable () -> Unit)?
) {
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black)
            .testTag("MraidAdContainerScreen")
    ) {
        // Closing is allowed right away only when there is no close delay.
        val isSDKManagedScreenDismissDetectionFlow = remember(closeDelaySeconds) {
            MutableStateFlow(closeDelaySeconds == 0)
        }
        // Subscribes to the controller's display state, so each new value recomposes this box.
        val displayState by adController.displayState.collectAsState()

        // The content ignores the crossfade target, so a display state change animates between two
        // copies of the same content rather than different screens.
        Crossfade(targetState = displayState) { _ ->
            content(
                webView,
                closeDelaySeconds,
                isSDKManagedScreenDismissDetectionFlow,
                onUrlCallback,
                onCloseCallback,
                Modifier,
                options
            )
        }
        // Receives the current display state together with the optional overlay and controls.
        MraidDisplayEffect(adController, displayState, overlayContent, adControls)
        val onBack = remember(isSDKManagedScreenDismissDetectionFlow, onCloseCallback) {
            {
                if (isSDKManagedScreenDismissDetectionFlow.value) {
                    onCloseCallback()
                }
            }
        }
        BackHandler(enabled = true, onBack = onBack)
        AdActivityEffect(activity)
    }
}

@Composable
fun PrivacyWebViewContainer(
    webView: WebView,
    closeDelaySeconds: Int,
    canCloseState: MutableState<Boolean>,
    onUrlCallback: (String) -> Unit,
    onCloseCallback: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    adControls: AdControlsRenderer?,
    options: AdViewOptions?,
    heightDp: Dp,
    refreshing: Boolean
) {
    Box(modifier.fillMaxSize().background(backgroundColor)) {
        AdWebView(webView, Modifier.fillMaxSize(), options)
        if (adControls != null) {
            val countdownTimer = remember(closeDelaySeconds) {
                // Negative delays are clamped, so a delay of -5 becomes a zero-length timer; the
                // timer is recreated only when the delay changes.
                CountdownTimer(TimerDuration(closeDelaySeconds.coerceAtLeast(0)))
            }
            // Reading the state during composition makes this block recompose once the countdown
            // sets it to true.
            val canClose = canCloseState.value
            // Keyed on the state object so the same callback is reused until a different holder is
            // passed in.
            val onCountdownFinished = remember(canCloseState) {
                { canCloseState.value = true }
            }
            AdControls(
                countdownTimer,
                canClose,
                onCountdownFinished,
                onCloseCallback,
                onUrlCallback,
                adControls,
                refreshing
            )
        }

        // Pins the badge to the bottom-left corner of the box, inset on every side by heightDp.
        val privacyBadgeModifier = Modifier
            .align(Alignment.BottomStart)
            .padding(heightDp)
        val linkHandler = AdRendererServiceLocator.externalLinkHandler()
        val onPrivacyClick = remember(linkHandler, PRIVACY_POLICY_URL) {
            { _: Any? -> linkHandler.open(PRIVACY_POLICY_URL) }
        }
        // Declared with a BoxScope receiver so it can run inside this Box; badge events are
        // forwarded to onUrlCallback.
        val privacyBadge: @Composable BoxScope.((String) -> Unit) -> Unit = { onBadgeEvent ->
            AdPrivacyBadge(privacyBadgeModifier, onPrivacyClick, onBadgeEvent)
        }
        privacyBadge(onUrlCallback)
    }
}

fun isValidUrl(url: String): Boolean {
    // The pattern must match the whole string, so "see example.com now" fails while "example.com"
    // passes.
    val isValidURL = Patterns.WEB_URL.matcher(url).matches()
    if (!isValidURL) {
        // Invalid input is logged with the URL before false is returned; valid input is not
        // logged.
        MolocoLogger.error("HttpRequestClient", "URL is invalid. $url")
    }
    return isValidURL
}

/*
 * Builds one service object per call to invoke, chosen by the integer index fixed when the factory
 * is constructed, so each instance acts as a zero-argument provider. Many branches take their
 * dependencies from service locators, such as the application context, stored preferences, user ID
 * storage or transport, so those locators must be able to supply their values by the time invoke
 * runs. Any index without its own branch falls through to the final default branch.
 */
package com.moloco.sdk.service_locator

import android.content.Context
import android.content.SharedPreferences
import com.facebook.bolts.c
import com.ironsource.de
import com.ironsource.i3
import com.ironsource.sg
import com.ironsource.x1
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.AppContextProvider
import com.moloco.sdk.internal.services.PreferencesStore
import com.moloco.sdk.internal.services.events.EventDefaults
import com.moloco.sdk.internal.services.events.EventSettings
import com.moloco.sdk.internal.services.usertracker.PreferencesUserIdStorage
import com.moloco.sdk.internal.services.usertracker.UserIdRepository
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastDataSource
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastModel
import com.moloco.sdk.xenoss.sdkdevkit.android.core.SdkCore
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.BestAttemptHttpRequest
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.HttpRequest
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.NonPersistentHttpRequest
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.NonPersistentRequestHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportFactory
import unnamed.StateFlowFactory
import unnamed.StatePolicy
import unnamed.UnitValue

class ServiceFactory(private val index: Int) : () -> Any? {

    // Always builds the user agent lookup
    constructor(sdkCore: SdkCore) : this(16)

    /**
     * The return type is Any?, so callers must cast the result to whatever type the chosen branch
     * produces.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> PersistentTransportFactory(AppContextProvider.applicationContext(null))
            1 -> PersistentHttpRequest(TransportServiceLocator.persistentTransport.value)
            2 -> {
                // Preferences live in a private file named moloco_sdk_preferences, which
                // MODE_PRIVATE limits to this app.
                val sharedPreferences: SharedPreferences = AppContextProvider.applicationContext(null)
                    .getSharedPreferences("moloco_sdk_preferences", Context.MODE_PRIVATE)
                PreferencesStore(sharedPreferences)
            }
            3 -> PreferencesUserIdStorage(PreferencesServiceLocator.preferencesService.value)
            4 -> UserIdRepository(c(10), SharedServiceLocator.userIdStorage.value)
            5 -> {
                val settings = EventSettings()
                settings.defaults = EventDefaults
                settings
            }
            6 -> {
                val mraidCompanion = MraidActivity.companion
                SharedServiceLocator.createMraidComponent()
            }
            7 -> UnitValue
            // Indexes 8 and 9 each create their own state flow, both starting at 1.0f under the
            // same default policy.
            8 -> StateFlowFactory.create(1.0f, StatePolicy.DEFAULT)
            9 -> StateFlowFactory.create(1.0f, StatePolicy.DEFAULT)
            10 -> VastModel()
            11 -> VastDataSource(TransportServiceLocator.persistentHttpRequest())
            12 -> StateFlowFactory.create(0.0f, StatePolicy.DEFAULT)
            13 -> StateFlowFactory.create(true, StatePolicy.DEFAULT)
            14 -> StateFlowFactory.create(true, StatePolicy.DEFAULT)
            15 -> SdkCore()
            // Reads the JVM http.agent property. A null or blank value becomes an empty string.
            // Any exception thrown while reading it is logged and also yields an empty string.
            16 -> try {
                System.getProperty("http.agent")?.takeIf { it.isNotBlank() } ?: ""
            } catch (e: Exception) {
                MolocoLogger.error("WebBrowserUserAgentService", e.toString())
                ""
            }
            17 -> {
                // Falls back to a non-persistent request when the persistent one can't be created
                val request: HttpRequest = try {
                    TransportServiceLocator.persistentHttpRequest()
                } catch (e: Exception) {
                    MolocoLogger.warn(
                        "BestAttemptHttpRequest",
                        "Failed to create PersistentHttpRequest, invoking NonPersistendHttpRequest",
                        e
                    )
                    NonPersistentRequestHolder.nonPersistentHttpRequest.value
                }
                BestAttemptHttpRequest(request)
            }
            18 -> NonPersistentHttpRequest(TransportServiceLocator.httpClient())
            19 -> de.c()
            20 -> i3.e()
            21 -> i3.d()
            // The timestamp is taken when invoke runs, not when the factory was constructed.
            22 -> System.currentTimeMillis()
            23 -> sg.c()
            else -> x1.b()
        }
    }
}

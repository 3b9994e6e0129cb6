/*
 * Builds and returns one SDK object per call, chosen by the integer given at construction, so a
 * single class serves as many different zero-argument providers. Most branches wire together
 * values read from service-locator holders, casting each to the type its consumer expects.
 * Branches 8, 9 and 13 pass further instances of this class as arguments, so those nested ids are
 * evaluated only when the receiving object invokes them. Any id outside 0 to 28, negatives
 * included, falls through to the final branch.
 */
package unnamed

import android.app.ActivityManager
import android.os.Build
import android.util.Base64
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.services.B
import com.moloco.sdk.internal.services.F
import com.moloco.sdk.internal.services.SingleObserverBackgroundThenForegroundAnalyticsListener
import com.moloco.sdk.internal.unity_bridge.MolocoUnityPlugin
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.privacy.InternalMolocoPrivacySettingsImpl
import com.unity3d.ads.core.domain.WebViewScreenCapture
import java.util.Locale
import javax.crypto.spec.IvParameterSpec

/** Creates one of the SDK's services or values, chosen by [factoryId]. */
class ServiceFactory(@JvmField val factoryId: Int) : Function0<Any?> {
  /**
   * Each call evaluates its branch anew with no caching, so branches that call a constructor
   * produce a fresh object every time.
   */
  override fun invoke(): Any? {
    return when (factoryId) {
      0 -> WebViewScreenCapture.a()
      1 -> com.moloco.sdk.acm.http.g(com.moloco.sdk.acm.http.b.a, com.moloco.sdk.acm.http.b.b)
      2 -> HttpClients.create(BuilderBlock(10))
      3 -> {
        // These companion references are read and discarded; their only effect is initializing
        // those types before the model objects below are built.
        com.moloco.sdk.internal.ortb.model.v.Companion
        com.moloco.sdk.internal.ortb.model.p0.Companion
        val defaultDuration = com.moloco.sdk.internal.m.c
        // The same settings object fills both the first and second argument, so those two slots
        // share one instance built from the default duration.
        val sharedSetting = com.moloco.sdk.internal.ortb.model.l0(defaultDuration)
        com.moloco.sdk.internal.ortb.model.d0(
          sharedSetting,
          sharedSetting,
          com.moloco.sdk.internal.ortb.model.f0(defaultDuration),
          com.moloco.sdk.internal.ortb.model.b0(defaultDuration),
          com.moloco.sdk.internal.ortb.model.b()
        )
      }
      4 -> com.moloco.sdk.internal.n(com.moloco.sdk.service_locator.j.b())
      5 -> com.moloco.sdk.internal.ortb.c(com.moloco.sdk.internal.u.a.value)
      6 -> com.moloco.sdk.internal.ortb.model.u.a
      7 -> com.moloco.sdk.internal.ortb.model.o0.a
      // This branch passes one id-10 factory and leaves the other two arguments null, while branch
      // 9 passes an id-10 factory in all three.
      8 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.t(
        ServiceFactory(10),
        null,
        null
      )
      9 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.t(
        ServiceFactory(10),
        ServiceFactory(10),
        ServiceFactory(10)
      )
      // Reads that field only for its side effect and yields Unit, so id-10 factories are
      // providers whose result is always Unit.
      10 -> {
        com.moloco.sdk.internal.t.a
        Unit
      }
      11 -> JsonFormats.create(BuilderBlock(15))
      12 -> {
        MolocoLogger.info("ServerBidTokenService", "Creating BidTokenService instance")
        
        // Both locator entries are functions invoked here, so the config and timer values are
        // fetched once and handed to the HTTP client builder.
        val configService = com.moloco.sdk.service_locator.f.a().invoke()
        val timerService = com.moloco.sdk.service_locator.f.b().invoke()
        val httpClient = HttpClients.create(com.moloco.sdk.internal.http.a_2(configService, timerService, 0))
        val bidTokenCache = com.moloco.sdk.internal.services.bidtoken.n()
        // Null build fields fall back to empty strings, so the device-info object always receives
        // non-null text, and the language is taken from the default locale when this branch runs.
        val networkDeviceInfo = com.moloco.sdk.internal.services.bidtoken.j(
          Locale.getDefault().language,
          Build.MANUFACTURER ?: "",
          Build.MODEL ?: "",
          Build.HARDWARE ?: ""
        )
        val eventsProcessor = com.moloco.sdk.acm.eventprocessing.e(
          httpClient,
          bidTokenCache,
          networkDeviceInfo
        )
        
        val job = CoroutineJobs.create()
        DispatcherRegistry.current
        // The scope's context joins the newly created job with the background dispatcher; the
        // registry read just before it is discarded.
        val scope = CoroutineScopes.create(kotlin.coroutines.f.d(job, WorkDispatchers.background))
        
        val bolts = com.facebook.bolts.c(6)
        val backgroundThenForegroundStrategy = com.moloco.sdk.internal.services.t()
        // The accumulator's fields are assigned inside apply before it reaches the constructor
        // below, and its third field starts with two empty strings and the default state.
        val eventsAccumulator = com.moloco.sdk.acm.eventprocessing.n().apply {
          a = bolts
          b = backgroundThenForegroundStrategy
          val defaultState = com.moloco.sdk.internal.services.bidtoken.g.a
          c_2 = com.moloco.sdk.internal.services.bidtoken.p("", "", defaultState)
        }
        com.moloco.sdk.internal.services.bidtoken.h0(eventsProcessor, scope, eventsAccumulator)
      }
      13 -> {
        MolocoLogger.info("BidTokenService", "Creating BidTokenService instance")
        
        // The stored value is cast to the same type that branch 12 builds; any other stored type
        // throws ClassCastException here.
        val dispatchers = com.moloco.sdk.internal.services.bidtoken.b.a.value as com.moloco.sdk.internal.services.bidtoken.h0
        val lastAppCrash = com.moloco.sdk.service_locator.i.b()
        val httpClient = com.moloco.sdk.service_locator.f.b()
        val timerSource = com.moloco.sdk.service_locator.f.d
        // The timer holder's value is cast here and again for the organic-flag provider, so both
        // consumers read the same holder.
        val timer = timerSource.value as F
        
        val processor = com.moloco.sdk.internal.services.bidtoken.x(httpClient, timer)
        
        val cachedAdInfo = com.facebook.gamingservices.c0(4)
        
        // Initialization status is read once, when this branch runs, and stored in the provider's
        // field as a snapshot.
        val molocoInitializationProvider = com.moloco.sdk.internal.services.bidtoken.providers.w().apply {
          a = Moloco.isInitialized()
        }
        
        val sdkPrivacyAdapterProvider = com.moloco.sdk.internal.services.bidtoken.providers.v(
          com.moloco.sdk.internal.services.bidtoken.a0(
            InternalMolocoPrivacySettingsImpl(com.moloco.sdk.internal.publisher.l0.c(null))
          )
        )
        
        val installedAppsProvider = com.moloco.sdk.internal.services.bidtoken.providers.s(
          com.moloco.sdk.service_locator.i.e.value as ActivityManager
        )
        
        val applicationSignatureProvider = com.moloco.sdk.internal.services.bidtoken.providers.e(
          com.moloco.sdk.internal.publisher.l0.c(null)
        )
        
        val contextTypeProvider = com.moloco.sdk.internal.services.bidtoken.providers.u(
          com.moloco.sdk.service_locator.j.b.value as B
        )
        
        val batteryStatusProvider = com.moloco.sdk.internal.services.bidtoken.providers.i(
          com.moloco.sdk.service_locator.f.f.value as com.moloco.sdk.internal.services.q
        )
        
        val orientationProvider = com.moloco.sdk.internal.services.bidtoken.providers.c(
          com.moloco.sdk.service_locator.i.c.value as com.moloco.sdk.internal.services.d
        )
        
        val organicFlagProvider = com.moloco.sdk.internal.services.bidtoken.providers.o(
          com.moloco.sdk.service_locator.f.b(),
          timerSource.value as F
        )
        
        val vendorKeysProvider = com.moloco.sdk.internal.services.bidtoken.providers.g(
          com.moloco.sdk.service_locator.f.c.value as com.moloco.sdk.internal.services.n
        )
        
        val contentProviderData = com.moloco.sdk.internal.services.bidtoken.providers.b(
          com.moloco.sdk.service_locator.f.g.value as com.moloco.sdk.internal.services.a_2
        )
        
        // Passes an id-14 factory rather than its result, so the holder read by branch 14 is
        // consulted only when this provider invokes it.
        val androidIdProvider = com.moloco.sdk.internal.services.bidtoken.providers.q(ServiceFactory(14))
        
        // The combined provider receives these eleven providers in exactly this list order.
        val currentProviders = com.moloco.sdk.internal.services.bidtoken.providers.m(
          listOf<com.moloco.sdk.internal.services.bidtoken.providers.j>(
            molocoInitializationProvider,
            sdkPrivacyAdapterProvider,
            installedAppsProvider,
            applicationSignatureProvider,
            contextTypeProvider,
            batteryStatusProvider,
            orientationProvider,
            organicFlagProvider,
            vendorKeysProvider,
            contentProviderData,
            androidIdProvider,
          )
        )
        
        // Joins the cast value from the first step with a cache built from the values gathered
        // above.
        com.moloco.sdk.internal.services.bidtoken.s(
          dispatchers,
          BidTokenResourceCache(
            lastAppCrash,
            processor,
            cachedAdInfo,
            currentProviders,
          )
        )
      }
      // Reads a property of the object in that locator entry; the cast throws if the entry holds
      // another type.
      14 -> (com.moloco.sdk.service_locator.c.e.value as com.moloco.sdk.internal.ilrd.p).b
      15 -> ByteArrays.fromBytes(Base64.decode(byteArrayOf(), 0))
      16 -> ByteArrays.fromBytes(byteArrayOf())
      17 -> ByteArrays.fromBytes(byteArrayOf())
      18 -> ByteArrays.fromBytes(Base64.decode(byteArrayOf(), 0))
      19 -> IvParameterSpec(Base64.decode("", 0))
      20 -> MolocoUnityPlugin.a()
      21 -> MolocoUnityPlugin.c()
      22 -> com.moloco.sdk.internal.g0(com.moloco.sdk.service_locator.j.b())
      23 -> Moloco.b()
      24 -> Moloco.c()
      25 -> Moloco.a()
      26 -> com.moloco.sdk.internal.services.v(com.moloco.sdk.internal.publisher.l0.c(null))
      27 -> com.moloco.sdk.internal.services.analytics.d(
        com.moloco.sdk.service_locator.j.b(),
        com.moloco.sdk.service_locator.l.a(),
        com.moloco.sdk.service_locator.l.c.value as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c
      )
      // Pairs the analytics value from one holder with the same locator call that branch 13 uses
      // for its first cache argument.
      28 -> SingleObserverBackgroundThenForegroundAnalyticsListener(
        com.moloco.sdk.service_locator.c.a.value as com.moloco.sdk.internal.services.analytics.a_2,
        com.moloco.sdk.service_locator.i.b()
      )
      else -> com.moloco.sdk.internal.services.e0(
        androidx.lifecycle.e.i.f,
        com.moloco.sdk.service_locator.c.b.value as SingleObserverBackgroundThenForegroundAnalyticsListener
      )
    }
  }
}

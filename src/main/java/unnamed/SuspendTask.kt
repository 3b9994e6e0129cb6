/*
 * Holds one suspend block whose integer label picks which of seventeen numbered bodies, or a
 * fallback, runs when it is resumed. The three untyped slots first, second and third mean
 * something different for each label. The constructors, create and the casts in invokeSuspend must
 * therefore agree on which slot holds what. create copies the slots into a fresh instance bound to
 * a new continuation, and for some labels it also places the incoming value in first. invoke then
 * runs that copy's invokeSuspend, which rethrows a failed result and dispatches on the label.
 */
package unnamed

import ads_mobile_sdk.af
import ads_mobile_sdk.av0
import ads_mobile_sdk.bv0
import ads_mobile_sdk.bw2
import ads_mobile_sdk.cc
import ads_mobile_sdk.cd3
import ads_mobile_sdk.cv0
import ads_mobile_sdk.dv0
import ads_mobile_sdk.ho3
import ads_mobile_sdk.i03
import ads_mobile_sdk.it1
import ads_mobile_sdk.j42
import ads_mobile_sdk.jq0
import ads_mobile_sdk.jx1
import ads_mobile_sdk.ko1
import ads_mobile_sdk.l5
import ads_mobile_sdk.ly2
import ads_mobile_sdk.tv0
import ads_mobile_sdk.ub
import ads_mobile_sdk.w8
import ads_mobile_sdk.wf1
import ads_mobile_sdk.wn2
import ads_mobile_sdk.wt1
import ads_mobile_sdk.yq3
import ads_mobile_sdk.z42
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.createAdInfo
import com.usercentrics.sdk.services.deviceStorage.models.StorageSessionEntry
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import androidx.webkit.Profile
import java.io.InterruptedIOException
import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/** Suspend block shared by several call sites; [label] selects which body runs. */
class SuspendTask : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction. create copies it, except that any label outside 0 to 16 is rebuilt as
     * 17, which still reaches the fallback branch of invokeSuspend.
     */
    val label: Int
    /**
     * Mutable because create writes the incoming value here for labels 2, 3, 4, 5, 6, 9, 10, 16
     * and the fallback. The remaining labels copy it from the original instance.
     */
    var first: Any?
    val second: Any?
    val third: Any?

    constructor(
        second: Any?,
        third: Any?,
        continuation: Continuation<*>?,
        switchValue: Int
    ) : super(2, continuation) {
        // first stays null here until create assigns the incoming value to the copy.
        this.label = switchValue
        this.second = second
        this.third = third
        this.first = null
    }

    // Same as the four-argument form, but takes the two values in swapped order.
    constructor(second: Any?, third: Any?, continuation: Continuation<*>?, switchValue: Int, flag: Boolean) : super(2, continuation) {
        this.label = switchValue
        // create passes (third, second) for labels 4 and 6, so this swap restores the original
        // roles. For example, an old second of A and third of B arrive as (B, A) and are stored
        // back as second A and third B.
        this.second = third
        this.third = second
        this.first = null
    }

    /**
     * Keeps all three slots in place. create uses it for labels whose bodies read first from the
     * original instance rather than from the incoming value.
     */
    constructor(first: Any?, second: Any?, third: Any?, continuation: Continuation<*>?, switchValue: Int) : super(2, continuation) {
        this.label = switchValue
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Label 16 keeps the parser in second and the text holder in third. create later puts the
     * incoming value in first, and the body checks that value as the coroutine scope.
     */
    constructor(parser: XmlPullParser?, continuation: Continuation<*>?, textHolder: ValueRef?) : super(2, continuation) {
        this.label = 16
        this.second = parser
        this.third = textHolder
        this.first = null
    }

    /**
     * Label 7 rotates its arguments: the it1 goes to third and the JSON object to second, which is
     * where body 7 reads them as data and viewScope. create reverses the rotation when it rebuilds
     * the instance, so the layout survives the copy.
     */
    constructor(first: it1?, second: wt1?, third: JsonObjectValue?, continuation: Continuation<*>?) : super(2, continuation) {
        this.label = 7
        this.first = second
        this.second = third
        this.third = first
    }

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        // Each group uses the constructor that keeps that label's slot layout. Groups that
        // overwrite first with value take their data from the call, not from the original
        // instance.
        when (label) {
            0, 1, 8, 11, 12, 13, 14, 15 -> return SuspendTask(first, second, third, completion, label)
            2, 3, 5, 9, 10 -> {
                val task = SuspendTask(second, third, completion, label)
                task.first = value
                return task
            }
            4, 6 -> {
                val task = SuspendTask(third, second, completion, label, false)
                task.first = value
                return task
            }
            7 -> return SuspendTask(third as it1?, first as wt1?, second as JsonObjectValue?, completion)
            16 -> {
                val task = SuspendTask(second as XmlPullParser?, completion, third as ValueRef?)
                task.first = value
                return task
            }
            else -> {
                val task = SuspendTask(second, third, completion, 17)
                task.first = value
                return task
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A fresh copy is always run, so the instance that invoke is called on is never resumed
        // itself.
        val task = create(p1, p2 as Continuation<*>?) as SuspendTask
        when (label) {
            // Only these labels hand back what their body built: a new message object for 3, 6 and
            // 10, and a list of launched jobs for 4 and 9. Every other label returns Unit.
            3, 4, 6, 9, 10 -> return task.invokeSuspend(Unit)
            else -> {
                task.invokeSuspend(Unit)
                return Unit
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Aliases for second and third, so that each branch below can cast them to its own types.
        val viewScope: Any? = second
        val data: Any? = third
        when (label) {
            0 -> {
                // Reads the whole response from the connection held in data and passes it to the
                // callback stored in first.
                CoroutineUtils.throwOnFailure(result)
                (first as ResponseCallback).invoke(HttpResponseReader.read(data as HttpURLConnection?))
                return Unit
            }

            1 -> {
                CoroutineUtils.throwOnFailure(result)
                val sessionReplayer = first as SessionReplayer
                val storageSessionEntry = viewScope as StorageSessionEntry
                // Rebuilds the entry with its counter raised by one. For example, an entry with d
                // = 2 is stored back with 3, and the log reads "retry 3".
                val storageSessionEntry2 = StorageSessionEntry(
                    storageSessionEntry.a,
                    storageSessionEntry.b,
                    storageSessionEntry.c,
                    storageSessionEntry.d + 1
                )

                // The entry is put back into storage before the error is logged, so it is kept
                // even if logging fails.
                sessionReplayer.deviceStorage.I(storageSessionEntry2)
                sessionReplayer.logger.error(
                    StringBuilder()
                        .append("Failed to replay buffered session for settingsId: ")
                        .append(storageSessionEntry.a)
                        .append(", error: ")
                        .append((data as Throwable).message)
                        .append(". Session re-added to buffer (retry ")
                        .append(storageSessionEntry.d + 1)
                        .append(").")
                        .toString(),
                    null
                )
                return Unit
            }

            2 -> {
                CoroutineUtils.throwOnFailure(result)

                (first as SonicImpl).set(viewScope as StateKey?, data as Long?)

                return Unit
            }

            3 -> {
                CoroutineUtils.throwOnFailure(result)
                val adsWrapperConfig = first as af
                val str = viewScope as String
                val tv = data as tv0?
                val builder = adsWrapperConfig.n()
                Collections.unmodifiableMap(Collections.unmodifiableMap(af.c(builder.b as af)))
                // builder.b is read again after this call rather than reused from before it, so
                // the writes below go to the object that b$1 leaves in place.
                builder.`b$1`()
                val b1 = builder.b as af
                val gn = af.c(b1)
                // Copy the map before writing if it is not mutable yet.
                if (!gn.a) {
                    af.d(b1, gn.b())
                }
                // Maps the string key from viewScope to the tv0 value from data, replacing any
                // earlier value for that key.
                af.c(b1).put(str, tv)
                // The built object becomes this block's result, because invoke returns the body's
                // value for label 3.
                return builder.a() as af
            }

            4 -> {
                CoroutineUtils.throwOnFailure(result)
                val coroutineScope = first as CoroutineScope?
                val productWithIds = viewScope as JsonArrayValue
                val handler = data as jx1?

                val l = ArrayList<Any?>(CollectionUtils.sizeOrDefault(productWithIds, 10))
                val elements = productWithIds.elements
                val size = elements.size
                var i = 0
                while (i < size) {
                    val element = elements[i] as JsonElementValue?
                    i++
                    l.add(CoroutineLauncher.launch(coroutineScope, null, l5(handler, element, null, 1), 3))
                }
                return l
            }

            5 -> {
                CoroutineUtils.throwOnFailure(result)
                val sQLiteDatabase = first as SQLiteDatabase
                val pingBuffer = viewScope as j42?
                val strArr = arrayOf(data as String?)
                val contentValues = ContentValues()
                // Every row whose gws_query_id equals the string in data gets event_state 1. If no
                // row matches, nothing changes, but the database is still handed to j42.a.
                contentValues.put("event_state", 1)

                sQLiteDatabase.update("offline_buffered_pings", contentValues, "gws_query_id = ?", strArr)

                // Runs only after the update has returned, so j42.a sees the new state.
                j42.a(pingBuffer, sQLiteDatabase)
                return Unit
            }

            6 -> {
                CoroutineUtils.throwOnFailure(result)
                val adsWrapperConfig = first as i03
                val str = viewScope as String
                val builder = adsWrapperConfig.n()

                builder.`b$1`()
                (builder.b as i03).b(str)
                val currentTimeMillis = System.currentTimeMillis()
                builder.`b$1`()
                val b1 = builder.b as i03
                // ORs bit 2 into the current value from i03.c and leaves the other bits alone. For
                // example, 1 becomes 3, and 2 stays 2.
                i03.d(b1, 2 or i03.c(b1))
                // Records the time of this change, taken just before the flag is set.
                i03.f(b1, currentTimeMillis)
                return builder.a() as i03
            }

            7 -> {
                val endCardMarkupAd = data as it1
                CoroutineUtils.throwOnFailure(result)
                val fhRoot = viewScope as JsonObjectValue
                var jsReasons: JsonObjectValue? = null
                try {
                    // If there is no "mute" object, or reading it throws, jsReasons stays null and
                    // the parsed list is empty.
                    jsReasons = fhRoot.getFhObject("mute")
                } catch (e: Exception) {
                }
                val parsedReasons = if (jsReasons == null) null else bw2.e(jsReasons, "reasons")
                val parsed: List<*>
                if (jsReasons != null && parsedReasons != null) {
                    val reasons = ArrayList<wf1>()
                    parsed = reasons
                    val elements = parsedReasons.elements
                    val size = elements.size
                    var i = 0
                    while (i < size) {
                        val element = elements[i] as JsonElementValue
                        i++
                        // Entries that fail to parse or lack a reason or ping URL are skipped.
                        val muteReason = try {
                            val reasonObj = element.asObject()
                            val reason = bw2.a(reasonObj, "reason", "")
                            val pingUrl = bw2.a(reasonObj, "ping_url", "")
                            if (!StringHelpers.isBlank(reason) && !StringHelpers.isBlank(pingUrl)) wf1(reason, pingUrl) else null
                        } catch (_: Exception) {
                            null
                        }
                        if (muteReason != null) {
                            reasons.add(muteReason)
                        }
                    }
                } else {
                    // The same empty result is used when "mute" exists but has no readable
                    // "reasons" array.
                    parsed = EmptyListValue.INSTANCE
                }
                parsed.forEach {
                    // Valid reasons are appended to the ad's existing list p, which is not cleared
                    // first, so running this again adds them again.
                    endCardMarkupAd.p.add(it as wf1)
                }

                val defaultReasonObj = try {
                    // The default reason is read in its own try, so a failure here leaves the
                    // reasons already added untouched.
                    fhRoot.getFhObject("mute")?.getFhObject("default_reason")
                } catch (e: Exception) {
                    null
                }

                // q becomes null unless the default reason has both a non-blank reason and a
                // non-blank ping URL.
                endCardMarkupAd.q = if (defaultReasonObj != null) {
                    val reason = bw2.a(defaultReasonObj, "reason", "")
                    val pingUrl = bw2.a(defaultReasonObj, "ping_url", "")
                    if (!StringHelpers.isBlank(reason) && !StringHelpers.isBlank(pingUrl)) wf1(reason, pingUrl) else null
                } else {
                    null
                }

                return Unit
            }

            8 -> {
                CoroutineUtils.throwOnFailure(result)
                val profile = first as Profile
                val prefetchUrl = viewScope as String
                // The cancellation signal comes from data, so cancelling that object can stop the
                // prefetch.
                val cancellationSignal = (data as yq3).g_2.d

                // Prefetching is switched off for good once it has failed.
                if (ho3.d.get()) {
                    try {
                        profile.prefetchUrlAsync(
                            prefetchUrl,
                            null,
                            cancellationSignal,
                            PrefetchCallback(29)
                        )
                    } catch (th: Throwable) {
                        // Clears the shared flag in ho3.d, so this run and every later run skip
                        // prefetching.
                        ho3.d.set(false)
                    }
                }
                return Unit
            }

            9 -> {
                CoroutineUtils.throwOnFailure(result)
                val coroutineScope = first as CoroutineScope?
                val vastConfigs = viewScope as JsonArrayValue
                val bidRequest = data as w8?

                val l = ArrayList<Any?>(CollectionUtils.sizeOrDefault(vastConfigs, 10))
                val elements = vastConfigs.elements
                val size = elements.size
                var i = 0
                while (i < size) {
                    val vastConfig = elements[i] as JsonElementValue?
                    i++
                    l.add(CoroutineLauncher.launch(coroutineScope, null, l5(vastConfig, bidRequest, null, 23), 3))
                }
                return l
            }

            10 -> {
                CoroutineUtils.throwOnFailure(result)
                val adsWrapperConfig = first as jq0
                val s = viewScope as String?
                val tag = data as String
                val builder = adsWrapperConfig.n()
                // An empty value removes the entry instead of storing it.
                if (s == null || s.length == 0) {
                    // Both the remove path and the put path make the map mutable first, using the
                    // same copy rule as label 3.
                    Collections.unmodifiableMap(Collections.unmodifiableMap(jq0.f(builder.b as jq0)))
                    builder.`b$1`()
                    val b1 = builder.b as jq0
                    val gn = jq0.f(b1)
                    if (!gn.a) {
                        jq0.m(b1, gn.b())
                    }
                    jq0.f(b1).remove(tag)

                    return builder.a() as jq0
                }
                Collections.unmodifiableMap(Collections.unmodifiableMap(jq0.f(builder.b as jq0)))
                builder.`b$1`()
                val b1 = builder.b as jq0
                val gn = jq0.f(b1)
                if (!gn.a) {
                    jq0.m(b1, gn.b())
                }
                // A non-empty value replaces whatever was stored under the tag.
                jq0.f(b1).put(tag, s)

                return builder.a() as jq0
            }

            11 -> {
                CoroutineUtils.throwOnFailure(result)
                val wnAd = first as wn2
                val vastResult = viewScope as av0?
                val producer = data as List<*>
                val errorPair = if (vastResult is bv0 && vastResult.c is InterruptedIOException) {
                    ValuePair("0.2.0.0", "timeout")
                } else if (vastResult is cv0) {
                    ValuePair("0.6.0.0", vastResult.c.toString())
                } else {
                    ValuePair("0.6.0.0", "fetch failed")
                }
                val error200Code = errorPair.first as String
                val error200Message = errorPair.second as String
                val r = wnAd.r

                val list = ArrayList<Uri>(CollectionUtils.sizeOrDefault(producer, 10))
                val par = producer.iterator()
                while (par.hasNext()) {
                    val s2 = (par.next() as Uri).toString()
                    list.add(Uri.parse(StringsJVM.replace(StringsJVM.replace(s2, "@gw_adnetstatus@", error200Code, false), "@error_code@", error200Message, false)))
                }

                val size = list.size
                var i = 0
                while (i < size) {
                    val uri = list[i]
                    i++
                    r.e.n(ValuePair(uri, null))
                }
                return Unit
            }

            12 -> {
                val ad = first as ub
                val cont = data as ResultContinuation
                val cd = viewScope as cd3
                val adConfig = cd.f
                val ImageCategory2 = cd.h
                CoroutineUtils.throwOnFailure(result)
                // Guards against resuming the continuation twice.
                val atomicBoolean = AtomicBoolean(false)
                try {
                    // All three loaders share one guard and one continuation, so whichever path
                    // finishes first resumes it. An ad that is none of the three types starts no
                    // load, and the continuation is not resumed here.
                    when (ad) {
                        is ko1 -> cd.l.a(
                            ImageCategory2,
                            adConfig,
                            ad,
                            com.moloco.sdk.acm.eventprocessing.g(cd, atomicBoolean, cont)
                        )
                        is ly2 -> cd.m.a(
                            ImageCategory2,
                            adConfig,
                            ad,
                            com.moloco.sdk.acm.eventprocessing.g(cd, atomicBoolean, cont)
                        )
                        is z42 -> (cd.n.get() as cc).a(
                            ImageCategory2,
                            adConfig,
                            ad,
                            com.moloco.sdk.acm.eventprocessing.g(cd, atomicBoolean, cont)
                        )
                    }
                } catch (e: Throwable) {
                    // A loader that throws while it is being called resumes the continuation with
                    // a dv0 error only if no callback has already resumed it. The error message
                    // falls back to toString when the exception has no message.
                    if (!atomicBoolean.getAndSet(true)) {
                        cont.resumeWith(
                            dv0(
                                SdkError(
                                    ErrorCodes.of(1).code,
                                    e.message ?: e.toString(),
                                    "com.google.android.libraries.ads.mobile.sdk"
                                )
                            )
                        )
                    }
                }
                return Unit
            }

            13 -> {
                CoroutineUtils.throwOnFailure(result)
                val c0Var = first as com.moloco.sdk.internal.publisher.c0
                // The flag is set before the ad info is built and reported.
                c0Var.j = true
                viewScope as com.moloco.sdk.internal.publisher.d0
                val adOpportunity = data as com.moloco.sdk.internal.ortb.model.f

                // The ad info is built from c0Var.b and the opportunity's b converted to a Float.
                val d = createAdInfo(c0Var.b, adOpportunity.b.toFloat())
                // Each step of this chain uses a safe call, so the auction id may be null when it
                // is passed on.
                val auctionId = com.moloco.sdk.internal.publisher.c0.a(c0Var, c0Var.l)?.d?.d
                viewScope.b(d, auctionId)
                return Unit
            }

            14 -> {
                CoroutineUtils.throwOnFailure(result)
                (first as com.moloco.sdk.internal.publisher.x).c(
                    viewScope as com.moloco.sdk.internal.v?,
                    data as com.moloco.sdk.internal.ortb.model.g0?
                )
                return Unit
            }

            15 -> {
                val preferences = (viewScope as com.moloco.sdk.internal.services.h).a
                val persistSetting = data as String?
                CoroutineUtils.throwOnFailure(result)
                val value = first
                // Doubles and longs are stored as strings.
                when {
                    // Each write opens its own editor and applies it, so a single key is written
                    // per run.
                    value is Int -> preferences.edit().putInt(persistSetting, value).apply()
                    value is String -> preferences.edit().putString(persistSetting, value).apply()
                    value is Float -> preferences.edit().putFloat(persistSetting, value).apply()
                    value is Boolean -> preferences.edit().putBoolean(persistSetting, value).apply()
                    value is Double -> preferences.edit().putString(persistSetting, value.toString()).apply()
                    value is Long -> preferences.edit().putString(persistSetting, value.toString()).apply()
                    else -> MolocoLogger.warn("ContentValues", "Unexpected value type: $value for key: $persistSetting")
                }

                return Unit
            }

            16 -> {
                CoroutineUtils.throwOnFailure(result)
                // Throws if the scope in first is no longer active, before the parser is touched.
                ScopeChecks.ensureActive(first as CoroutineScope?)
                val parser = viewScope as XmlPullParser

                if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.p1.i(parser)) {
                    parser.nextTag()
                }
                // Event type 1 is END_DOCUMENT in XmlPullParser, so a parser already at the end
                // returns without reading.
                if (parser.eventType != 1) {
                    if (parser.eventType != 2) {
                        throw XmlPullParserException("iterateCurrentTagEvents call is allowed only for START_TAG event")
                    }
                    // The loop stops once the parser climbs above the depth of the starting tag.
                    val initialDepth = parser.depth
                    // Keeps the trimmed text of the current tag and skips nested tags.
                    while (parser.depth >= initialDepth) {
                        when (parser.depth - initialDepth) {
                            0 -> if (parser.eventType != XmlPullParser.START_TAG) {
                                val text = if (parser.eventType == XmlPullParser.TEXT) parser.text else null
                                // Blank text is ignored. When a tag holds several non-blank runs
                                // of text, the last one overwrites the holder, so <a> x <b>y</b> z
                                // </a> leaves "z".
                                if (text != null && !StringHelpers.isBlank(text)) {
                                    (data as ValueRef).value = StringHelpers.trim(parser.text).toString()
                                } else if (parser.eventType == XmlPullParser.END_TAG) {
                                    // The end tag at the starting depth ends the read, so the
                                    // parser stays on that end tag.
                                    return Unit
                                }
                            }
                            1 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.p1.l(parser)
                        }
                        parser.next()
                    }
                }
                return Unit
            }

            else -> {
                val adRenderer = viewScope as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.o
                val companionTracker = adRenderer.b_3
                CoroutineUtils.throwOnFailure(result)
                val individualReplyState = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g?
                when {
                    individualReplyState is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.f -> {
                        // Tracking fires only when both the tracker and its parsed data c are
                        // present. The state change below happens either way.
                        if (companionTracker != null) {
                            val parsed = companionTracker.c
                            if (parsed != null) {
                                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.b0.g(
                                    companionTracker.d as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.l,
                                    parsed,
                                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.e0.Companion,
                                    12
                                )
                            }
                        }
                        adRenderer.m(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d(individualReplyState.a))
                    }
                    individualReplyState is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.b ->
                        adRenderer.m(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.a)
                    individualReplyState is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.e -> {
                        // The tracker's k call runs before the renderer changes state, and is
                        // skipped when there is no tracker.
                        companionTracker?.k()
                        adRenderer.m(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.b)
                    }
                    // A null state, or any state type not handled above, reaches this branch and
                    // raises instead of returning Unit.
                    individualReplyState !is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c -> {
                        NoBranchMatched.raise()
                        return null
                    }
                    else -> (data as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.u).a.destroy()
                }
                return Unit
            }
        }
    }
}

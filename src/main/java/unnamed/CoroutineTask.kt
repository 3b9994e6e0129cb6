/*
 * Suspending helpers that forward work to repositories, bridges and SDK services. The request
 * functions take the api or service and the headers from their repository and return the fetch
 * result unchanged; fetchSettings builds its own URL first. preprocessAttributionUrl rewrites a
 * URL whose ase parameter is 3, choosing a nis code from the motion event and from the result of
 * ads_mobile_sdk.vz.a. addFriendlyObstructions submits every child except contentView to the
 * session service, then calls contentView.
 */
package unnamed

import ads_mobile_sdk.fs0
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import java.util.Random

suspend fun requestTask(
    repository: TaskRepository,
    key: String,
    items: List<*>
): Any? {
    return (repository.api as TaskApi).fetch(key, items, repository.headers())
}

suspend fun requestRouterTask(
    repository: RouterRepository,
    first: String,
    second: String
): Any? {
    return repository.api.fetch(first, second, repository.headers())
}

suspend fun fetchSettings(
    repository: SettingsRepository,
    first: String,
    second: String
): Any? {
    val service = repository.service
    val fileName = repository.fileName
    val headers = repository.headers()
    val base = service.endpoint.value()
    val url = TextConcat.appendAndBuild(
        "/",
        fileName,
        StringBuilder().append(base).append("/settings/").append(first).append("/").append(second),
        ".json"
    )
    return service.httpClient.get(url, headers)
}

suspend fun preprocessAttributionUrl(
    manager: ads_mobile_sdk.dl,
    url: Uri
): Uri {
    val flag = ads_mobile_sdk.fo.`a$25`
    // A missing ase parameter gives null, which never equals "3", so such URLs come back
    // unchanged.
    if (!url.getQueryParameter("ase").equals("3", ignoreCase = false)) {
        return url
    }
    val builder = url.buildUpon()
    // Random value from 0 to Int.MAX_VALUE minus 1, attached under the name returned by
    // manager.e.a.
    val stringRepresentation = Random().nextInt(Int.MAX_VALUE).toString()
    builder.appendQueryParameter(manager.e.a("gads:debug_key_param_for_ara", "uk", flag) as String, stringRepresentation)
    val motionEvent: MotionEvent? = manager.b.a
    if (motionEvent == null) {
        // Without a motion event the result is the input plus the random key and nis 11.
        return builder.appendQueryParameter(manager.e.a("gads:nis_param_for_ara", "nis", flag) as String, "11").build()
    }
    // builder2 is a separate copy, so asr and any authority change reach only the URL passed to
    // vz.a, never the URLs returned below.
    val builder2 = builder.build().buildUpon()
    builder2.appendQueryParameter("asr", "1")
    builder2.appendQueryParameter(manager.e.a("gads:nis_param_for_ara", "nis", flag) as String, "12")
    if (url.getQueryParameter("asrd").equals("1", ignoreCase = false)) {
        builder2.authority(manager.e.a("gads:source_registration_domain_for_ara", "www.googleadservices.com", flag) as String)
    }
    val build = builder2.build()
    val lv = ads_mobile_sdk.vz.a(manager.c, build, motionEvent)
    // The "nis" value reports the outcome of the source registration
    return if (lv == null) {
        // A null result drops everything added above, random key included.
        url
    } else if (lv is ads_mobile_sdk.hv0) {
        builder.appendQueryParameter(manager.e.a("gads:nis_param_for_ara", "nis", flag) as String, "12").build()
    } else if (lv is ads_mobile_sdk.bv0) {
        (manager.f as ads_mobile_sdk.ah3).a("AttributionReportingManager.handleRegisterSource", lv.c)
        // lv.c is passed on with the handleRegisterSource label first; nis is 10 when it is an
        // IllegalStateException, otherwise 9.
        builder.appendQueryParameter(manager.e.a("gads:nis_param_for_ara", "nis", flag) as String, if (lv.c is IllegalStateException) "10" else "9").build()
    } else {
        builder.appendQueryParameter(manager.e.a("gads:nis_param_for_ara", "nis", flag) as String, "9").build()
    }
}

suspend fun addFriendlyObstructions(
    container: ads_mobile_sdk.sy0,
    sessionService: ads_mobile_sdk.f72,
    session: ads_mobile_sdk.gj1
) {
    val contentView = container.a
    val list = ArrayList<View>()
    val childCount = container.childCount
    // Children are collected before any submission, skipping contentView by reference.
    for (i in 0 until childCount) {
        val childAt = container.getChildAt(i)
        if (childAt != contentView) {
            list.add(childAt)
        }
    }
    for (i in 0 until list.size) {
        val view = list[i]
        sessionService.c.f.a(
            "AddFriendlyObstructionToJavaScriptSessionService",
            ObstructionTask(session, view, fs0.OTHER, 10)
        )
    }
    // Runs only after every other child has been submitted.
    contentView.a(EventPayload(), "onSdkLoaded")
}

suspend fun handleMessage(
    bridge: ads_mobile_sdk.sb,
    message: String,
    action: ads_mobile_sdk.oa
): Any? {
    return ads_mobile_sdk.sb.a(bridge, message, action)
}

suspend fun addFriendlyObstruction(
    owner: ads_mobile_sdk.r62,
    view: View,
    purpose: fs0
): Any? {
    return ads_mobile_sdk.f72.a(owner.g, view, purpose)
}

suspend fun attachEventProcessor(
    bridge: EventBridge,
    processor: com.moloco.sdk.acm.eventprocessing.e,
    listener: SdkEventListener
) {
    // Both casts throw if the provider or what it returns has another type.
    val uo = (bridge.controllerProvider as ads_mobile_sdk.cm2).get() as ads_mobile_sdk.uo2
    val ge = ads_mobile_sdk.ge1(
        processor,
        BridgeCallback(bridge, null, 24),
        2
    )
    // The listener and ge are stored on uo before uo.a(ge) is called.
    uo.A = listener
    uo.x = ge
    uo.a(ge)
}

suspend fun invokeWithView(
    function: suspend (ads_mobile_sdk.cy0, ads_mobile_sdk.q6) -> Any?,
    sdkView: ads_mobile_sdk.cy0,
    input: ads_mobile_sdk.q6
) {
    // Any result of the function is discarded.
    function.invoke(sdkView, input)
}

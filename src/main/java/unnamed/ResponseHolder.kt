/*
 * Wraps one untyped delegate and implements many unrelated callback and service interfaces on it.
 * Every method casts delegate to the type it needs, so the constructor chosen decides which
 * methods can run, and the others fail at the cast. Most suspend methods follow one request path:
 * create a RequestBuilder, set the verb and URL block, add the optional token header and JSON
 * content type, attach a body, run a RequestStatement on the ApiHttpClient delegate, and read a
 * typed reply through TypeInfos and receiveBody. The Matroska element handlers read and write
 * block state that the MkvExtractor delegate keeps between calls, and peekId3Data reuses a 10-byte
 * ParsableBytes scratch. The remaining members build localised track names from Resources,
 * schedule work on a Handler or executor, merge states atomically into a StateFlow2, serialise
 * JSON and turn task results into values.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package unnamed

import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.arch.core.util.Function
import androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.work.RunnableScheduler

import coil.memory.MemoryCache
import coil.memory.StrongMemoryCache
import coil.memory.WeakMemoryCache

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.extractor.mkv.EbmlProcessor
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
import com.google.android.exoplayer2.ui.TrackNameProvider
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.shape.ShapeAppearancePathProvider.PathListener
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.google.firebase.crashlytics.internal.common.CrashlyticsController
import com.google.firebase.encoders.DataEncoder
import com.helpshift.concurrency.HSThreader
import com.helpshift.log.HSLogger
import com.helpshift.poller.PollFunction
import com.privonor.lib_login.LoginApi
import com.privonor.lib_login.entity.common.UserAttribute
import com.privonor.lib_login.entity.response.AuthResponse
import com.privonor.lib_login.entity.response.CheckUserAgeResponse
import com.privonor.lib_login.entity.response.CreateCodeForAccountsLinkingResponse
import com.privonor.lib_login.entity.response.EmailResponse
import com.privonor.lib_login.entity.response.GetCodeResponse
import com.privonor.lib_login.entity.response.GetDevicesResponse
import com.privonor.lib_login.entity.response.LinkEmailPasswordResponse
import com.privonor.lib_login.entity.response.LinkForSocialAuthResponse
import com.privonor.lib_login.entity.response.LinkedSocialNetworkResponse
import com.privonor.lib_login.entity.response.LinksForSocialAuthResponse
import com.privonor.lib_login.entity.response.OtcResponse
import com.privonor.lib_login.entity.response.PhoneResponse
import com.privonor.lib_login.entity.response.PictureResponse
import com.privonor.lib_login.entity.response.SearchUsersByNicknameResponse
import com.privonor.lib_login.entity.response.SocialFriendsResponse
import com.privonor.lib_login.entity.response.StartPasswordlessAuthResponse
import com.privonor.lib_login.entity.response.UrlToLinkSocialNetworkResponse
import com.privonor.lib_login.entity.response.UserDetailsResponse
import com.privonor.lib_login.entity.response.UserFriendsResponse
import com.privonor.lib_login.entity.response.UserPublicInfoResponse

import io.ktor.http.Parameters

import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.StringWriter
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.NoWhenBranchMatchedException
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import org.json.JSONException
import org.json.JSONObject

/**
 * Multipurpose holder around a single wrapped object: login API requests, Matroska/ID3 parsing,
 * track names, state updates, caching and small helper operations.
 */
class ResponseHolder(@JvmField var delegate: Any?) : SuccessContinuation<AppSettings?, Void?>, AnalyticsEventLogger,
    RunnableScheduler, TrackNameProvider, Observer<LifecycleOwner?>, TouchExplorationStateChangeListener,
    StrongMemoryCache, Function<Void?, ResultValue>, Continuation<Bundle?, String>, PollFunction, HSThreader,
    DataEncoder, LoginApi, PathListener, EbmlProcessor {

    /**
     * Creates the wrapped object that belongs to the given type code.
     */
    constructor(type: Int) : this(
        when (type) {
            // Each code picks the delegate for one group of methods. Code 3 gives an asynchronous
            // main-looper handler for scheduleWithDelay and cancel, 10 a DefinitionRegistry for
            // addDefinition, and 13 a FrameMetricsTracker for removeActivity. Code 14 leaves the
            // delegate null, 21 gives a 10-byte ParsableBytes matching the header size peekId3Data
            // reads, and 22 gives a MultiValueMap for putAll. Any other code, for example 0, gives
            // a state flow that starts at IdleResult, for updateState and getState.
            3 -> HandlerFactory.createAsync(Looper.getMainLooper())
            10 -> DefinitionRegistry()
            13 -> FrameMetricsTracker(1)
            14 -> null
            21 -> ParsableBytes(10)
            22 -> MultiValueMap.create()
            else -> StateFlows.create(IdleResult.INSTANCE)
        }
    )

    /**
     * Wrapping Resources enables join, getTrackName, buildLanguageString and buildRoleString,
     * which all read their localised strings from it.
     */
    constructor(resources: Resources) : this(resources as Any?)

    /**
     * With a null delegate, every method that casts delegate fails at the cast. Only get, a and
     * the Bundle task continuation, which never read it, still work.
     */
    constructor() : this(null)

    companion object {
        // Exposed as a plain static field, so Java callers read and replace it directly, with no
        // accessor or synchronisation around it.
        @JvmField
        var independentInstance: ResponseHolder? = null

        /**
         * Safely retrieves an optional JSONObject child value from a parent JSONObject.
         * @return JSONObject if present and valid, otherwise null.
         */
        @JvmStatic
        fun getJsonObject(key: String, json: JSONObject): JSONObject? {
            // Stays null when the key is missing. It also stays null when the value exists but is
            // not a JSON object, because getJSONObject then throws a JSONException, which is
            // logged and swallowed.
            var result: JSONObject? = null
            try {
                if (json.has(key)) {
                    result = json.getJSONObject(key)
                }
            } catch (e: JSONException) {
                HSLogger.e("genricDataMngr", "Error in reading the json value for key $key", e)
            }
            return result
        }

        /**
         * Safely retrieves an optional String child value from a parent JSONObject.
         * @return The string value if present, otherwise an empty string "".
         */
        @JvmStatic
        fun getJsonString(key: String, json: JSONObject): String {
            // Starts as the empty-string default that is returned both for a missing key and after
            // a JSONException, so callers cannot tell an absent key from a stored empty value.
            var result = ""
            try {
                if (json.has(key)) {
                    result = json.getString(key)
                }
            } catch (e: JSONException) {
                HSLogger.e("genricDataMngr", "Error in reading the json value for key $key", e)
            }
            return result
        }
    }

    /**
     * Requests the links for social authentication.
     */
    suspend fun getConfiguration(token: String, query: String): LinksForSocialAuthResponse {
        // GET whose URL comes from UserPathBlock built from query with variant 1. Each
        // authenticated endpoint here passes the token to TokenHeaderBlock together with its own
        // distinct index.
        val builder = RequestBuilder()
        builder.setMethod(RequestMethod.GET)
        builder.url(UserPathBlock(query, 1))
        RequestHeaders.headers(builder, TokenHeaderBlock(token, 6))
        // The result of execute is cast to ApiResponse before its call is taken, so any other
        // return type fails at this cast.
        val response = RequestStatement(builder, delegate as ApiHttpClient).execute() as ApiResponse
        val call = response.responseCall()
        // The class, the reified KType and its Java form are passed together to TypeInfos, and the
        // decoded body is cast to the declared response type.
        val type = typeOf<LinksForSocialAuthResponse>()
        val info = TypeInfos.create(LinksForSocialAuthResponse::class, type, type.javaType)
        return call.receiveBody(info) as LinksForSocialAuthResponse
    }

    /**
     * Requests the user attributes matching the given body.
     */
    suspend fun getUserAttributes(token: String, body: GetAttributesBody?): List<UserAttribute> {
        // POST to USER_ATTRIBUTES with a JSON body. A null body is replaced by EmptyBody.INSTANCE,
        // so the builder always carries a body object.
        val builder = RequestBuilder()
        builder.setMethod(RequestMethod.POST)
        builder.url(UrlBlocks.USER_ATTRIBUTES)
        RequestHeaders.headers(builder, TokenHeaderBlock(token, 7))
        ContentTypes.contentType(builder, JsonContentType.VALUE)
        val bodyType: KType
        // Both branches pick the same KType, so the two differ only in whether the payload or
        // EmptyBody is attached.
        if (body == null) {
            builder.body = EmptyBody.INSTANCE
            bodyType = typeOf<GetAttributesBody>()
        } else {
            builder.body = body
            bodyType = typeOf<GetAttributesBody>()
        }
        // Called after the body is set, with the body class, its Java type, its KType and the
        // builder. Every JSON-body method here makes the same call in the same order.
        com.moloco.sdk.internal.ortb.model.t.c(GetAttributesBody::class.java, bodyType.javaType, bodyType, builder)
        val response = RequestStatement(builder, delegate as ApiHttpClient).execute() as ApiResponse
        val call = response.responseCall()
        // List::class alone erases the element type, so the full List<UserAttribute> KType and its
        // Java type carry the element type through to receiveBody.
        val type = typeOf<List<UserAttribute>>()
        val info = TypeInfos.create(List::class, type, type.javaType)
        return call.receiveBody(info) as List<UserAttribute>
    }

    /**
     * Constructs an unread count string using a localised template from a JSON notification
     * content object, replacing the placeholder token with the integer value.
     * @param count The unread messages count.
     * @param templateKey The key in the JSON holding the text template.
     * @return The formatted unread count string or a fallback message.
     */
    fun buildUnreadCountText(count: Int, templateKey: String): String {
        // Reads the stored notification_content text from the key-value store that a ValueHolder
        // delegate holds as its primary. The text is parsed again on every call.
        val contentString = ((delegate as ValueHolder).primary as KeyValueStore).getString("notification_content")
        var jsonObject: JSONObject? = null
        // A parse failure is logged and leaves jsonObject null. This leads to the same fixed
        // fallback text as a missing or empty content string.
        if (!CloseUtils.isEmpty(contentString)) {
            try {
                jsonObject = JSONObject(contentString)
            } catch (e: Exception) {
                HSLogger.e("genricDataMngr", "Error in reading unread count notification content", e)
            }
        }
        if (jsonObject == null) {
            return "You have new messages"
        }
        try {
            // Both keys must exist; if either is missing, JSONException reaches the catch and the
            // fallback is returned. Example: template "{n} new" with placeholder "{n}" and count 3
            // gives "3 new", and every occurrence of the placeholder is replaced.
            val innerTemplate = jsonObject.getString(templateKey)
            val placeholder = jsonObject.getString("placeholder")
            return innerTemplate.replace(placeholder, count.toString())
        } catch (e2: Exception) {
            HSLogger.e("genricDataMngr", "Error in constructing unread count string", e2)
            return "You have new messages"
        }
    }

    /**
     * Fetches an OTC (One Time Code) response from the server.
     */
    suspend fun getOtcResponse(projectId: String, login: String, operationId: String): OtcResponse {
        // Unauthenticated GET with no token header. projectId, login and operationId all go into
        // the URL through OtcUrlBlock variant 0; postOtcRequest reuses that block with variant 1.
        val builder = RequestBuilder()
        builder.setMethod(RequestMethod.GET)
        builder.url(OtcUrlBlock(projectId, login, operationId, 0))
        val response = RequestStatement(builder, delegate as ApiHttpClient).execute() as ApiResponse
        val call = response.responseCall()
        val type = typeOf<OtcResponse>()
        val info = TypeInfos.create(OtcResponse::class, type, type.javaType)
        return call.receiveBody(info) as OtcResponse
    }

    /**
     * Fetches a list of user attributes matching the specified request body payload.
     */
    suspend fun getUserAttributesList(token: String, body: GetAttributesBody?): List<UserAttribute> {
        // Follows getUserAttributes step for step. Only the URL constant READ_ONLY_ATTRIBUTES and
        // the header index differ, and the reply is again a full generic list.
        val builder = RequestBuilder()
        builder.setMethod(RequestMethod.POST)
        builder.url(UrlBlocks.READ_ONLY_ATTRIBUTES)
        RequestHeaders.headers(builder, TokenHeaderBlock(token, 8))
        ContentTypes.contentType(builder, JsonContentType.VALUE)
        val bodyType: KType
        if (body == null) {
            builder.body = EmptyBody.INSTANCE
            bodyType = typeOf<GetAttributesBody>()
        } else {
            builder.body = body
            bodyType = typeOf<GetAttributesBody>()
        }
        com.moloco.sdk.internal.ortb.model.t.c(GetAttributesBody::class.java, bodyType.javaType, bodyType, builder)
        val response = RequestStatement(builder, delegate as ApiHttpClient).execute() as ApiResponse
        val call = response.responseCall()
        val type = typeOf<List<UserAttribute>>()
        val info = TypeInfos.create(List::class, type, type.javaType)
        return call.receiveBody(info) as List<UserAttribute>
    }

    /**
     * Requests the friends of the user on a social platform.
     */
    suspend fun getSocialFriends(token: String, platform: String, offset: Int, limit: Int, withLinked: Boolean): SocialFriendsResponse {
        // The paging values offset and limit and the withLinked flag all go into the URL block,
        // and nothing is sent in a body.
        val builder = RequestBuilder()
        builder.setMethod(RequestMethod.GET)
        builder.url(SocialFriendsUrlBlock(platform, offset, limit, withLinked))
        RequestHeaders.headers(builder, TokenHeaderBlock(token, 9))
        val response = RequestStatement(builder, delegate as ApiHttpClient).execute() as ApiResponse
        val call = response.responseCall()
        val type = typeOf<SocialFriendsResponse>()
        val info = TypeInfos.create(SocialFriendsResponse::class, type, type.javaType)
        return call.receiveBody(info) as SocialFriendsResponse
    }

    /**
     * Exchanges an authorization code for an access token with a submitted form.
     */
    suspend fun generateTokenFromCode(code: String, grantType: String, clientId: Int, redirectUri: String): AuthResponse {
        // The four form fields are appended in a fixed order, and the client id is sent as decimal
        // text, so 42 becomes "42".
        val formBuilder = FormParametersBuilder(7)
        formBuilder.append("code", code)
        formBuilder.append("grant_type", grantType)
        formBuilder.append("client_id", clientId.toString())
        formBuilder.append("redirect_uri", redirectUri)
        val parameters: Parameters = formBuilder.build()
        // submitForm receives only the client and the parameters, so the target URL is left to
        // FormSubmitter. refreshAuthToken shares this path, with refresh_token in place of code.
        val response = FormSubmitter.submitForm(delegate as ApiHttpClient, parameters) as ApiResponse
        val call = response.responseCall()
        val type = typeOf<AuthResponse>()
        val info = TypeInfos.create(AuthResponse::class, type, type.javaType)
        return call.receiveBody(info) as AuthResponse
    }

    /**
     * Requests the URL used to link a social network to the account.
     */
    suspend fun getUrlToLinkSocialNetwork(token: String, platform: String, loginUrl: String): UrlToLinkSocialNetworkResponse {
        val builder = RequestBuilder()
        builder.setMethod(RequestMethod.GET)
        // Unlike UserPathBlock, this URL block takes its selector 5 first and then two strings,
        // platform and loginUrl.
        builder.url(IndexedPairBlock(5, platform, loginUrl))
        RequestHeaders.headers(builder, TokenHeaderBlock(token, 10))
        val response = RequestStatement(builder, delegate as ApiHttpClient).execute() as ApiResponse
        val call = response.responseCall()
        val type = typeOf<UrlToLinkSocialNetworkResponse>()
        val info = TypeInfos.create(UrlToLinkSocialNetworkResponse::class, type, type.javaType)
        return call.receiveBody(info) as UrlToLinkSocialNetworkResponse
    }

    /**
     * Requests profile details for the authenticated user.
     */
    suspend fun fetchUserProfileCredentials(token: String): UserDetailsResponse {
        // Token-only GET on USER_DETAILS; the reply is decoded as UserDetailsResponse.
        val builder = RequestBuilder()
        builder.setMethod(RequestMethod.GET)
        builder.url(UrlBlocks.USER_DETAILS)
        RequestHeaders.headers(builder, TokenHeaderBlock(token, 11))
        val response = RequestStatement(builder, delegate as ApiHttpClient).execute() as ApiResponse
        val call = response.responseCall()
        val type = typeOf<UserDetailsResponse>()
        val info = TypeInfos.create(UserDetailsResponse::class, type, type.javaType)
        return call.receiveBody(info) as UserDetailsResponse
    }

    /**
     * Requests the e-mail address of the authenticated user.
     */
    suspend fun retrieveEmailFormResponse(token: String): EmailResponse {
        // Same shape as fetchUserProfileCredentials, but on USER_EMAIL and typed as EmailResponse.
        val builder = RequestBuilder()
        builder.setMethod(RequestMethod.GET)
        builder.url(UrlBlocks.USER_EMAIL)
        RequestHeaders.headers(builder, TokenHeaderBlock(token, 12))
        val response = RequestStatement(builder, delegate as ApiHttpClient).execute() as ApiResponse
        val call = response.responseCall()
        val type = typeOf<EmailResponse>()
        val info = TypeInfos.create(EmailResponse::class, type, type.javaType)
        return call.receiveBody(info) as EmailResponse
    }

    /**
     * Requests the friends list of the authenticated user.
     */
    suspend fun retrieveUserFriendsList(
        count: Int,
        token: String,
        listType: String,
        after: String,
        sortBy: String,
        sortOrder: String
    ): UserFriendsResponse {
        val builder = RequestBuilder()
        builder.setMethod(RequestMethod.GET)
        // All five paging and sorting values go into ParameterizedUrlBlock with variant 0. The
        // count parameter comes first in the method signature but second in the block.
        builder.url(ParameterizedUrlBlock(listType, count, after, sortBy, sortOrder, 0))
        RequestHeaders.headers(builder, TokenHeaderBlock(token, 13))
        val response = RequestStatement(builder, delegate as ApiHttpClient).execute() as ApiResponse
        val call = response.responseCall()
        val type = typeOf<UserFriendsResponse>()
        val info = TypeInfos.create(UserFriendsResponse::class, type, type.javaType)
        return call.receiveBody(info) as UserFriendsResponse
    }

    /**
     * Requests the phone number of the authenticated user.
     */
    suspend fun getPhoneResponse(token: String): PhoneResponse {
        val builder = RequestBuilder()
        builder.setMethod(RequestMethod.GET)
        // Token-only GET on USER_PHONE, decoded as PhoneResponse.
        builder.url(UrlBlocks.USER_PHONE)
        RequestHeaders.headers(builder, TokenHeaderBlock(token, 14))
        val response = RequestStatement(builder, delegate as ApiHttpClient).execute() as ApiResponse
        val call = response.responseCall()
        val type = typeOf<PhoneResponse>()
        val info = TypeInfos.create(PhoneResponse::class, type, type.javaType)
        return call.receiveBody(info) as PhoneResponse
    }

    /**
     * Gets public info profile details of a user.
     */
    suspend fun getUserPublicInfo(token: String, userId: String): UserPublicInfoResponse {
        val builder = RequestBuilder()
        builder.setMethod(RequestMethod.GET)
        // The user id goes into the path through UserPathBlock variant 2. One block type serves
        // many endpoints here, told apart only by that variant number.
        builder.url(UserPathBlock(userId, 2))
        RequestHeaders.headers(builder, TokenHeaderBlock(token, 15))
        val response = RequestStatement(builder, delegate as ApiHttpClient).execute() as ApiResponse
        val call = response.responseCall()
        val type = typeOf<UserPublicInfoResponse>()
        val info = TypeInfos.create(UserPublicInfoResponse::class, type, type.javaType)
        return call.receiveBody(info) as UserPublicInfoResponse
    }

    /**
     * Applies an EBML (Extensible Binary Meta Language) unsigned integer element
     * to the extractor state, validating the values it does not support.
     */
    @Throws(ParserException::class)
    fun parseEbmlUnsignedElement(id: Int, value: Long) {
        // Each element id selects one branch. Ids not listed fall through with no effect, so
        // unknown unsigned elements are ignored rather than rejected.
        val parser = delegate as MkvExtractor
        when (id) {
            // The branches that only check a value throw when the stream uses anything but the one
            // accepted setting. For example, ContentEncodingOrder 1 fails while 0 passes.
            20529 -> {
                if (value != 0L) throw ParserException.a("ContentEncodingOrder $value not supported", null)
            }
            20530 -> {
                if (value != 1L) throw ParserException.a("ContentEncodingScope $value not supported", null)
            }
            131 -> {
                // Every field written to currentTrack is preceded by assertInTrackEntry with the
                // element id. The block, cluster and seek fields further down skip that call.
                parser.assertInTrackEntry(id)
                parser.currentTrack.type = value.toInt()
            }
            136 -> {
                parser.assertInTrackEntry(id)
                // Only the exact value 1 sets the flag; 0 and any other number clear it.
                // flagForced below uses the same rule.
                parser.currentTrack.flagDefault = value == 1L
            }
            155 -> {
                // Stored after conversion by scaleTimecodeToUs, while timecodeScale itself is
                // stored raw in its own branch.
                parser.blockDurationUs = parser.scaleTimecodeToUs(value)
            }
            159 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.channelCount = value.toInt()
            }
            176 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.width = value.toInt()
            }
            179 -> {
                // Cue times are appended in stream order. cueClusterPositions is filled in the 241
                // branch, at most once per cue point.
                parser.assertInCues(id)
                parser.cueTimesUs.add(parser.scaleTimecodeToUs(value))
            }
            186 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.height = value.toInt()
            }
            215 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.number = value.toInt()
            }
            231 -> {
                parser.clusterTimecodeUs = parser.scaleTimecodeToUs(value)
            }
            238 -> {
                parser.blockAdditionalId = value.toInt()
            }
            241 -> {
                // Only the first cluster position of each cue point is kept. The flag blocks later
                // ones until it is reset outside this method, which keeps the two cue lists in
                // step.
                if (!parser.seenClusterPositionForCurrentCuePoint) {
                    parser.assertInCues(id)
                    parser.cueClusterPositions.add(value)
                    parser.seenClusterPositionForCurrentCuePoint = true
                }
            }
            251 -> {
                // Only the presence of this element matters: the value is ignored and the flag is
                // set.
                parser.blockHasReferenceBlock = true
            }
            16871 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.blockAddIdType = value.toInt()
            }
            16980 -> {
                if (value != 3L) throw ParserException.a("ContentCompAlgo $value not supported", null)
            }
            17029 -> {
                // Both 1 and 2 are accepted; 0 or 3 throw.
                if (value < 1L || value > 2L) throw ParserException.a("DocTypeReadVersion $value not supported", null)
            }
            17143 -> {
                if (value != 1L) throw ParserException.a("EBMLReadVersion $value not supported", null)
            }
            18401 -> {
                if (value != 5L) throw ParserException.a("ContentEncAlgo $value not supported", null)
            }
            18408 -> {
                if (value != 1L) throw ParserException.a("AESSettingsCipherMode $value not supported", null)
            }
            21420 -> {
                // Seek positions are relative to the segment content. For example, a value of 4096
                // with segmentContentPosition 48 gives 4144.
                parser.seekEntryPosition = value + parser.segmentContentPosition
            }
            21432 -> {
                // Stream values map to different internal codes: 0 stays 0, 1 becomes 2, 3 becomes
                // 1 and 15 becomes 3. Any other value leaves stereoMode as it was.
                val mode = value.toInt()
                parser.assertInTrackEntry(id)
                when (mode) {
                    0 -> parser.currentTrack.stereoMode = 0
                    1 -> parser.currentTrack.stereoMode = 2
                    3 -> parser.currentTrack.stereoMode = 1
                    15 -> parser.currentTrack.stereoMode = 3
                }
            }
            21680 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.displayWidth = value.toInt()
            }
            21682 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.displayUnit = value.toInt()
            }
            21690 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.displayHeight = value.toInt()
            }
            21930 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.flagForced = value == 1L
            }
            21998 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.maxBlockAdditionId = value.toInt()
            }
            22186 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.codecDelayNs = value
            }
            22203 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.seekPreRollNs = value
            }
            25188 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.audioBitDepth = value.toInt()
            }
            30114 -> {
                parser.blockDiscardPadding = value
            }
            30321 -> {
                parser.assertInTrackEntry(id)
                // Values 0 to 3 are copied unchanged. Anything else leaves projectionType
                // untouched, so an unknown value does not overwrite an earlier one.
                val projection = value.toInt()
                when (projection) {
                    0 -> parser.currentTrack.projectionType = 0
                    1 -> parser.currentTrack.projectionType = 1
                    2 -> parser.currentTrack.projectionType = 2
                    3 -> parser.currentTrack.projectionType = 3
                }
            }
            2352003 -> {
                parser.assertInTrackEntry(id)
                // Narrowed with toInt, so a value beyond the Int range wraps instead of failing.
                parser.currentTrack.defaultSampleDurationNs = value.toInt()
            }
            2807729 -> {
                parser.timecodeScale = value
            }
            21945 -> {
                parser.assertInTrackEntry(id)
                // The two range values swap, so 1 becomes 2 and 2 becomes 1. Zero and other values
                // leave colorRange unchanged.
                when (value.toInt()) {
                    1 -> parser.currentTrack.colorRange = 2
                    2 -> parser.currentTrack.colorRange = 1
                }
            }
            21946 -> {
                parser.assertInTrackEntry(id)
                // Stream values 1, 6 and 7 all map to 3, 16 maps to 6 and 18 maps to 7. The value
                // -1 marks everything else and leaves colorTransfer as it was.
                val resolved = when (value.toInt()) {
                    1, 6, 7 -> 3
                    16 -> 6
                    18 -> 7
                    else -> -1
                }
                if (resolved != -1) {
                    parser.currentTrack.colorTransfer = resolved
                }
            }
            21947 -> {
                parser.assertInTrackEntry(id)
                // hasColorInfo is set even when the primaries value maps to -1 and colorSpace
                // stays unchanged.
                parser.currentTrack.hasColorInfo = true
                val colorSpace = ColorInfoUtil.colorSpaceFromPrimaries(value.toInt())
                if (colorSpace != -1) {
                    parser.currentTrack.colorSpace = colorSpace
                }
            }
            21948 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.maxContentLuminance = value.toInt()
            }
            21949 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.maxFrameAverageLuminance = value.toInt()
            }
        }
    }

    /**
     * Combines the non-empty strings together using a localised list separator.
     */
    fun join(vararg strings: String): String {
        // The first non-empty argument is taken as it is, and each later one is merged with the
        // text so far through a two-argument resource template. Example: join("A", "", "B") skips
        // the empty string and returns the template filled with "A" and "B". All-empty input
        // returns "".
        var joinedText = ""
        for (string in strings) {
            if (string.length > 0) {
                if (TextUtils.isEmpty(joinedText)) {
                    joinedText = string
                } else {
                    val formatArgs = arrayOf<Any>(joinedText, string)
                    // The separator and the word order come from the resource string, so they
                    // follow the device locale rather than being fixed in code.
                    joinedText = (delegate as Resources).getString(2131886244, *formatArgs)
                }
            }
        }
        return joinedText
    }

    /**
     * Posts a JSON body for the given provider without reading a response.
     */
    suspend fun doLinkSocialAccount(token: String, provider: String, requestPayload: DeviceLinkRequest?) {
        // POST whose execute result is dropped: nothing is cast or read from the reply, and only
        // exceptions thrown by execute reach the caller.
        val params = RequestBuilder()
        params.setMethod(RequestMethod.POST)
        params.url(UserPathBlock(provider, 3))
        RequestHeaders.headers(params, TokenHeaderBlock(token, 16))
        ContentTypes.contentType(params, JsonContentType.VALUE)
        // Each branch sets its own body and makes the same typing call, so the branches differ
        // only in EmptyBody versus the payload.
        if (requestPayload == null) {
            params.body = EmptyBody.INSTANCE
            val bodyType = typeOf<DeviceLinkRequest>()
            com.moloco.sdk.internal.ortb.model.t.c(DeviceLinkRequest::class.java, bodyType.javaType, bodyType, params)
        } else {
            params.body = requestPayload
            val bodyType = typeOf<DeviceLinkRequest>()
            com.moloco.sdk.internal.ortb.model.t.c(DeviceLinkRequest::class.java, bodyType.javaType, bodyType, params)
        }
        RequestStatement(params, delegate as ApiHttpClient).execute()
    }

    /**
     * Links e-mail and password credentials to the account.
     */
    suspend fun createEmailForm(token: String, loginUrl: String, requestPayload: EmailPasswordRequest?): LinkEmailPasswordResponse {
        // loginUrl feeds UserPathBlock variant 4. The payload, or EmptyBody when it is null, is
        // sent as JSON, and the reply is decoded as LinkEmailPasswordResponse.
        val params = RequestBuilder()
        params.setMethod(RequestMethod.POST)
        params.url(UserPathBlock(loginUrl, 4))
        RequestHeaders.headers(params, TokenHeaderBlock(token, 17))
        ContentTypes.contentType(params, JsonContentType.VALUE)
        val bodyType: KType
        if (requestPayload == null) {
            params.body = EmptyBody.INSTANCE
            bodyType = typeOf<EmailPasswordRequest>()
        } else {
            params.body = requestPayload
            bodyType = typeOf<EmailPasswordRequest>()
        }
        com.moloco.sdk.internal.ortb.model.t.c(EmailPasswordRequest::class.java, bodyType.javaType, bodyType, params)
        val response = RequestStatement(params, delegate as ApiHttpClient).execute() as ApiResponse
        val call = response.responseCall()
        val type = typeOf<LinkEmailPasswordResponse>()
        val info = TypeInfos.create(LinkEmailPasswordResponse::class, type, type.javaType)
        return call.receiveBody(info) as LinkEmailPasswordResponse
    }

    /**
     * Logs in with the client id and a JSON body.
     */
    suspend fun loginWithClient(clientId: Int, scope: String, body: LoginBody?): AuthResponse {
        // No token header is added: the client id and scope travel in the URL through
        // ClientLoginUrlBlock, and the credentials, if any, in the JSON body.
        val builder = RequestBuilder()
        builder.setMethod(RequestMethod.POST)
        builder.url(ClientLoginUrlBlock(clientId, scope))
        ContentTypes.contentType(builder, JsonContentType.VALUE)
        val bodyType: KType
        if (body == null) {
            builder.body = EmptyBody.INSTANCE
            bodyType = typeOf<LoginBody>()
        } else {
            builder.body = body
            bodyType = typeOf<LoginBody>()
        }
        com.moloco.sdk.internal.ortb.model.t.c(LoginBody::class.java, bodyType.javaType, bodyType, builder)
        val response = RequestStatement(builder, delegate as ApiHttpClient).execute() as ApiResponse
        val call = response.responseCall()
        val type = typeOf<AuthResponse>()
        val info = TypeInfos.create(AuthResponse::class, type, type.javaType)
        return call.receiveBody(info) as AuthResponse
    }

    /**
     * Sends a GET request for the given value without reading a response.
     */
    suspend fun retrieveActiveUserSplash(token: String, value: String) {
        // GET with no body whose reply is dropped; only failures thrown by execute reach the
        // caller.
        val context = RequestBuilder()
        context.setMethod(RequestMethod.GET)
        context.url(UserPathBlock(value, 5))
        RequestHeaders.headers(context, TokenHeaderBlock(token, 18))
        RequestStatement(context, delegate as ApiHttpClient).execute()
    }

    /**
     * Peeks all leading ID3 tags of the input and decodes the first one.
     */
    fun peekId3Data(input: ExtractorStream, predicate: FramePredicate?): Metadata? {
        // The scratch must hold at least 10 bytes, as the type-21 constructor provides, because
        // each pass peeks a full 10-byte tag header into it.
        val scratch = delegate as ParsableBytes
        var metadata: Metadata? = null
        var peekedLength = 0
        while (true) {
            try {
                // Running out of input before a whole header ends the scan without an error. Only
                // complete headers count.
                input.peekFully(scratch.data, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            // Rewinding the scratch on each pass makes every header read start at byte 0 of the
            // same buffer.
            scratch.setPosition(0)
            // "ID3" tag header
            if (scratch.readUnsignedInt24() != 4801587) {
                break
            }
            // Skips the two version bytes and the flags byte that follow the identifier, leaving
            // the synchsafe size at offset 6.
            scratch.skipBytes(3)
            val frameLength = scratch.readSynchSafeInt()
            // The stored size excludes the 10-byte header, so the whole tag is 10 bytes longer. A
            // size of 100 gives a tagLength of 110.
            val tagLength = frameLength + 10
            // Tags are decoded while metadata is still null. If Id3Parser returns null for the
            // first tag, the next one is decoded as well. Once a result exists, later tags are
            // only stepped over.
            if (metadata == null) {
                val tagData = ByteArray(tagLength)
                // The header already peeked is copied rather than peeked again, and only the body
                // is peeked in after it.
                System.arraycopy(scratch.data, 0, tagData, 0, 10)
                input.peekFully(tagData, 10, frameLength, false)
                metadata = Id3Parser(predicate).decode(tagLength, tagData)
            } else {
                input.advancePeekPosition(frameLength, false)
            }
            peekedLength += tagLength
        }
        // Resetting the peek position and advancing by the summed length leaves the stream peeked
        // past all the ID3 tags and nothing more. For example, tags of 110 and 60 bytes leave it
        // at 170. If the first header is not ID3, the position ends at 0.
        input.peekBufferPosition = 0
        input.advancePeekPosition(peekedLength, false)
        return metadata
    }

    /**
     * Adds all values under the key; a null key fails with the entry in the message.
     */
    fun putAll(key: Any?, vararg values: Any?) {
        // The varargs are wrapped as a fixed-size list view. It is iterated once, either for the
        // error text or for insertion.
        val items: Iterable<Any?> = Arrays.asList(*values)
        if (key == null) {
            // Example: putAll(null, 1, 2) throws NullPointerException with the message "null key
            // in entry: null=[1, 2]". With no values, the message ends "null=[]".
            val message = StringBuilder("null key in entry: null=")
            val iterator = items.iterator()
            val listText = StringBuilder("[")
            var first = true
            while (iterator.hasNext()) {
                if (!first) {
                    listText.append(", ")
                }
                listText.append(iterator.next())
                first = false
            }
            throw NullPointerException(message.append(listText.append(']').toString()).toString())
        }
        val map = delegate as MultiValueMap
        // An existing collection is extended in place. Each value goes through checkEntryNotNull
        // with the key before it is added, so when a value fails, earlier values from the same
        // call are already stored.
        val collection = map.get(key) as MutableCollection<Any?>?
        if (collection != null) {
            for (value in items) {
                EntryChecks.checkEntryNotNull(key, value)
                collection.add(value)
            }
        } else {
            val iterator = items.iterator()
            // With no existing collection and no values, nothing is stored, so the map never gains
            // an empty list for a key.
            if (iterator.hasNext()) {
                val created = ValueList.create()
                while (iterator.hasNext()) {
                    val value = iterator.next()
                    EntryChecks.checkEntryNotNull(key, value)
                    created.add(value)
                }
                // The new list is put only after every value has passed the check. A failure in
                // this branch therefore adds nothing to the map.
                map.put(key, created)
            }
        }
    }

    fun addDefinition(definition: Definition) {
        // The result of add goes to Results.check, which decides what counts as failure.
        Results.check((delegate as DefinitionRegistry).add(definition))
    }

    /**
     * Refreshes the access token with a submitted form.
     */
    suspend fun refreshAuthToken(refreshToken: String, grantType: String, clientId: Int, redirectUri: String): AuthResponse {
        // Same form path as generateTokenFromCode; only the first field name and its value differ.
        val formBuilder = FormParametersBuilder(7)
        formBuilder.append("refresh_token", refreshToken)
        formBuilder.append("grant_type", grantType)
        formBuilder.append("client_id", clientId.toString())
        formBuilder.append("redirect_uri", redirectUri)
        val parameters: Parameters = formBuilder.build()
        val response = FormSubmitter.submitForm(delegate as ApiHttpClient, parameters) as ApiResponse
        val call = response.responseCall()
        val type = typeOf<AuthResponse>()
        val info = TypeInfos.create(AuthResponse::class, type, type.javaType)
        return call.receiveBody(info) as AuthResponse
    }

    suspend fun postQueryRequest(clientId: Int, projectId: String, loginUrl: String, locale: String, body: QueryBody) {
        val builder = RequestBuilder()
        builder.setMethod(RequestMethod.POST)
        // No token header is added. Project id, client id, login URL and locale form the URL
        // through ProjectUrlBlock variant 0. The body parameter is non-null, so there is no
        // EmptyBody branch here.
        builder.url(ProjectUrlBlock(projectId, clientId, loginUrl, 0, locale))
        ContentTypes.contentType(builder, JsonContentType.VALUE)
        builder.body = body
        val bodyType = typeOf<QueryBody>()
        com.moloco.sdk.internal.ortb.model.t.c(QueryBody::class.java, bodyType.javaType, bodyType, builder)
        // The reply is not read; only exceptions thrown by execute reach the caller.
        RequestStatement(builder, delegate as ApiHttpClient).execute()
    }

    /**
     * Removes the activity from the tracked list and stops listening to its frame metrics.
     */
    fun removeActivity(activity: Activity) {
        // List entries are weak references compared by identity, so the same Activity object must
        // be passed, not merely an equal one.
        val tracker = delegate as FrameMetricsTracker
        val activities = tracker.activities as ArrayList<Any?>
        val size = activities.size
        var index = 0
        // size is read once before the loop. The loop stops right after the single remove, so the
        // shrunken list is never indexed with the old size.
        while (index < size) {
            val item = activities[index]
            index++
            val reference = item as WeakReference<*>
            if (reference.get() === activity) {
                activities.remove(reference)
                break
            }
        }
        // The frame metrics listener is removed from the window even when no matching reference
        // was found in the list.
        activity.window.removeOnFrameMetricsAvailableListener(tracker.frameMetricsListener as FrameMetricsCallback)
    }

    suspend fun postAlternateQueryRequest(clientId: Int, projectId: String, loginUrl: String, locale: String, body: AlternateQueryBody) {
        val builder = RequestBuilder()
        builder.setMethod(RequestMethod.POST)
        // Same as postQueryRequest, but with ProjectUrlBlock variant 1 and an AlternateQueryBody.
        builder.url(ProjectUrlBlock(projectId, clientId, loginUrl, 1, locale))
        ContentTypes.contentType(builder, JsonContentType.VALUE)
        builder.body = body
        val bodyType = typeOf<AlternateQueryBody>()
        com.moloco.sdk.internal.ortb.model.t.c(AlternateQueryBody::class.java, bodyType.javaType, bodyType, builder)
        RequestStatement(builder, delegate as ApiHttpClient).execute()
    }

    /**
     * Ignores the level and does nothing.
     */
    override fun a(level: Int) {}

    suspend fun postOtcRequest(projectId: String, login: String, operationId: String, body: OtcBody) {
        val builder = RequestBuilder()
        builder.setMethod(RequestMethod.POST)
        // Shares OtcUrlBlock with getOtcResponse, switching to variant 1 for this body-carrying
        // POST.
        builder.url(OtcUrlBlock(projectId, login, operationId, 1))
        ContentTypes.contentType(builder, JsonContentType.VALUE)
        builder.body = body
        val bodyType = typeOf<OtcBody>()
        com.moloco.sdk.internal.ortb.model.t.c(OtcBody::class.java, bodyType.javaType, bodyType, builder)
        RequestStatement(builder, delegate as ApiHttpClient).execute()
    }

    override fun apply(input: Void?): ResultValue {
        // Ignores the input and returns the delegate itself, which must already be a ResultValue
        // or the cast fails.
        return delegate as ResultValue
    }

    /**
     * Builds a readable track name from the format's role, language, size, channels and bitrate.
     */
    override fun getTrackName(format: Format): String {
        // When the sample mime type yields a known type, that type is used directly. Only -1
        // starts the inference from codecs and dimensions below.
        var trackType = MimeTypeHelper.getTrackType(format.sampleMimeType)
        val channelCount = format.channelCount
        val height = format.height
        val width = format.width
        if (trackType == -1) {
            val codecs = format.codecs
            var videoMimeType: String? = null
            if (codecs != null) {
                // Codecs are trimmed and split on commas along with any surrounding whitespace, so
                // " x , y " gives "x" and "y". The first entry whose mime type is video wins.
                val codecList = if (TextUtils.isEmpty(codecs)) emptyList<String>()
                else codecs.trim { it <= ' ' }.split(Regex("(\\s*,\\s*)"))
                for (codec in codecList) {
                    val mimeType = MimeTypeHelper.getMediaMimeType(codec)
                    if (mimeType != null && MimeTypeHelper.isVideo(mimeType)) {
                        videoMimeType = mimeType
                        break
                    }
                }
            }
            // If no codec is video, the string is split again and searched for the first audio
            // mime type.
            if (videoMimeType == null) {
                var audioMimeType: String? = null
                if (codecs != null) {
                    val codecList = if (TextUtils.isEmpty(codecs)) emptyList<String>()
                    else codecs.trim { it <= ' ' }.split(Regex("(\\s*,\\s*)"))
                    for (codec in codecList) {
                        val mimeType = MimeTypeHelper.getMediaMimeType(codec)
                        if (mimeType != null && MimeTypeHelper.isAudio(mimeType)) {
                            audioMimeType = mimeType
                            break
                        }
                    }
                }
                // Inference order: an audio codec gives 1. Otherwise any known width or height
                // gives 2. Otherwise an unknown channel count together with an unknown sample rate
                // gives -1, and anything else gives 1. Example: no codecs, width -1 and height 720
                // give 2.
                trackType = if (audioMimeType == null) {
                    if (width != -1 || height != -1) {
                        2
                    } else if (channelCount == -1 && format.sampleRate == -1) {
                        -1
                    } else {
                        1
                    }
                } else {
                    1
                }
            } else {
                trackType = 2
            }
        }
        val resources = delegate as Resources
        val bitrate = format.bitrate
        val name: String
        // Type 2 joins the roles, a width-by-height string when both are known, and the bitrate in
        // millions, so 2500000 is passed as 2.5f. join drops any part that is empty.
        if (trackType == 2) {
            name = join(
                buildRoleString(format),
                if (width != -1 && height != -1) resources.getString(2131886247, width, height) else "",
                if (bitrate != -1) resources.getString(2131886245, bitrate / 1E06f) else ""
            )
        } else if (trackType == 1) {
            name = join(
                buildLanguageString(format),
                if (channelCount != -1 && channelCount >= 1) {
                    // The channel count picks a label: 1, 2, 6 or 7, and 8 each have their own,
                    // and any other positive count gets a shared default. Counts below 1 add
                    // nothing.
                    when (channelCount) {
                        1 -> resources.getString(2131886246)
                        2 -> resources.getString(2131886257)
                        6, 7 -> resources.getString(2131886259)
                        8 -> resources.getString(2131886260)
                        else -> resources.getString(2131886258)
                    }
                } else "",
                if (bitrate != -1) resources.getString(2131886245, bitrate / 1E06f) else ""
            )
        } else {
            // Every other type, including -1, uses only the language string, which itself falls
            // back to roles or the format label.
            name = buildLanguageString(format)
        }
        // When every part is empty, the name falls back to a fixed resource string, so an unnamed
        // track still gets text.
        return if (name.length == 0) resources.getString(2131886261) else name
    }

    /**
     * Posts on the Handler delegate, which is the type-3 async main-looper handler when built with
     * that code. cancel removes the same Runnable instance.
     */
    fun scheduleWithDelay(delayMillis: Long, runnable: Runnable) {
        (delegate as Handler).postDelayed(runnable, delayMillis)
    }

    /**
     * Always returns null, so every lookup misses, while set still stores into the weak cache.
     */
    override fun get(key: MemoryCache.Key): CacheValue? {
        return null
    }

    /**
     * Searches for users by nickname.
     */
    suspend fun getSearchUsers(token: String, nickname: String, offset: Int, limit: Int): SearchUsersByNicknameResponse {
        val request = RequestBuilder()
        request.setMethod(RequestMethod.GET)
        // Nickname, offset and limit all go into SearchUrlBlock; the reply is one
        // SearchUsersByNicknameResponse for the requested page.
        request.url(SearchUrlBlock(nickname, offset, limit))
        RequestHeaders.headers(request, TokenHeaderBlock(token, 19))
        val response = RequestStatement(request, delegate as ApiHttpClient).execute() as ApiResponse
        val call = response.responseCall()
        val type = typeOf<SearchUsersByNicknameResponse>()
        val info = TypeInfos.create(SearchUsersByNicknameResponse::class, type, type.javaType)
        return call.receiveBody(info) as SearchUsersByNicknameResponse
    }

    /**
     * Sets the content view of a shown dialog once the view's lifecycle owner is available.
     */
    override fun onChanged(value: LifecycleOwner?) {
        // A null owner is ignored, and so is a fragment that is not shown as a dialog.
        if (value != null) {
            val dialogFragment = delegate as DialogFragment
            if (dialogFragment.mShowsDialog) {
                // requireView throws if the fragment has no view yet, so the steps below run only
                // once the view exists.
                val view: View = dialogFragment.requireView()
                // A view that already has a parent cannot become the dialog's content, so it is
                // rejected here before setContentView is tried.
                if (view.parent != null) {
                    throw IllegalStateException("DialogFragment can not be attached to a container view")
                }
                if (dialogFragment.mDialog != null) {
                    // The debug level is checked first to avoid building the message. The text
                    // names this holder object, not the fragment.
                    if (FragmentManager.isLoggingEnabled(3)) {
                        Log.d(
                            "FragmentManager",
                            "DialogFragment " + this + " setting the content view on " + dialogFragment.mDialog.toString()
                        )
                    }
                    dialogFragment.mDialog.setContentView(view)
                }
            }
        }
    }

    /**
     * Starts a passwordless authentication session.
     */
    suspend fun triggerPasswordlessAuth(
        projectId: String,
        clientId: Int,
        loginUrl: String,
        redirectUri: String,
        scope: String,
        contentPayload: PasswordlessBody?
    ): StartPasswordlessAuthResponse {
        val client = RequestBuilder()
        client.setMethod(RequestMethod.POST)
        // ParameterizedUrlBlock variant 1 takes the project, client, login URL, redirect URI and
        // scope. startPasswordLessAuth uses variant 2 with a different body type but the same
        // response type.
        client.url(ParameterizedUrlBlock(projectId, clientId, loginUrl, redirectUri, scope, 1))
        ContentTypes.contentType(client, JsonContentType.VALUE)
        val bodyType: KType
        if (contentPayload == null) {
            client.body = EmptyBody.INSTANCE
            bodyType = typeOf<PasswordlessBody>()
        } else {
            client.body = contentPayload
            bodyType = typeOf<PasswordlessBody>()
        }
        com.moloco.sdk.internal.ortb.model.t.c(PasswordlessBody::class.java, bodyType.javaType, bodyType, client)
        val response = RequestStatement(client, delegate as ApiHttpClient).execute() as ApiResponse
        val call = response.responseCall()
        val type = typeOf<StartPasswordlessAuthResponse>()
        val info = TypeInfos.create(StartPasswordlessAuthResponse::class, type, type.javaType)
        return call.receiveBody(info) as StartPasswordlessAuthResponse
    }

    /**
     * Stores the bitmap in the weak cache together with its byte count.
     */
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        // The byte count is computed from the bitmap by BitmapSizes and handed to the weak cache
        // together with the key, the bitmap and the extras.
        val byteCount = BitmapSizes.allocationByteCountOf(bitmap)
        (delegate as WeakMemoryCache).set(key, bitmap, extras, byteCount)
    }

    /**
     * Starts a passwordless authentication session (e.g., OTC or SMS OTP).
     */
    suspend fun startPasswordLessAuth(
        projectId: String,
        clientId: Int,
        loginUrl: String,
        redirectUri: String,
        scope: String,
        requestPayload: PasswordlessStartBody?
    ): StartPasswordlessAuthResponse {
        val params = RequestBuilder()
        params.setMethod(RequestMethod.POST)
        // Same flow as triggerPasswordlessAuth, but with URL variant 2 and a PasswordlessStartBody
        // payload, or EmptyBody when it is null.
        params.url(ParameterizedUrlBlock(projectId, clientId, loginUrl, redirectUri, scope, 2))
        ContentTypes.contentType(params, JsonContentType.VALUE)
        val bodyType: KType
        if (requestPayload == null) {
            params.body = EmptyBody.INSTANCE
            bodyType = typeOf<PasswordlessStartBody>()
        } else {
            params.body = requestPayload
            bodyType = typeOf<PasswordlessStartBody>()
        }
        com.moloco.sdk.internal.ortb.model.t.c(PasswordlessStartBody::class.java, bodyType.javaType, bodyType, params)
        val response = RequestStatement(params, delegate as ApiHttpClient).execute() as ApiResponse
        val call = response.responseCall()
        val type = typeOf<StartPasswordlessAuthResponse>()
        val info = TypeInfos.create(StartPasswordlessAuthResponse::class, type, type.javaType)
        return call.receiveBody(info) as StartPasswordlessAuthResponse
    }

    /**
     * Requests an authentication code.
     */
    suspend fun getCodeResponse(
        projectId: String,
        clientId: Int,
        scope: String,
        state: String,
        redirectUri: String,
        responseType: String,
        bodyPayload: AuthBySocialTokenBody?
    ): GetCodeResponse {
        val params = RequestBuilder()
        params.setMethod(RequestMethod.POST)
        // LoginUrlBlock variant 0. fetchSocialVerifyResponse, generateSocialLinkToken and
        // fetchSocialProfileLink use variants 1, 2 and 3 of the same block, built from the same
        // six values.
        params.url(LoginUrlBlock(projectId, clientId, scope, state, redirectUri, responseType, 0))
        ContentTypes.contentType(params, JsonContentType.VALUE)
        val bodyType: KType
        if (bodyPayload == null) {
            params.body = EmptyBody.INSTANCE
            bodyType = typeOf<AuthBySocialTokenBody>()
        } else {
            params.body = bodyPayload
            bodyType = typeOf<AuthBySocialTokenBody>()
        }
        com.moloco.sdk.internal.ortb.model.t.c(AuthBySocialTokenBody::class.java, bodyType.javaType, bodyType, params)
        val response = RequestStatement(params, delegate as ApiHttpClient).execute() as ApiResponse
        val call = response.responseCall()
        val type = typeOf<GetCodeResponse>()
        val info = TypeInfos.create(GetCodeResponse::class, type, type.javaType)
        return call.receiveBody(info) as GetCodeResponse
    }

    /**
     * Submits the runnable to the executor; returns a false flag when submitting fails.
     */
    fun safelyEvaluateBlock(action: Runnable): AtomicBoolean {
        return try {
            // The runnable is wrapped before it is submitted. The returned flag is the wrapper's
            // completed field, so callers see whatever that wrapper records.
            val task = MainThreadRunnable(action)
            (delegate as ExecutorService).submit(task)
            task.completed as AtomicBoolean
        } catch (err: Exception) {
            // Any exception from the cast or from submit, such as a rejected submission, is logged
            // and turned into a new flag set to false that nothing else updates.
            HSLogger.e("HSThreader", "Error while submitting request.", err)
            AtomicBoolean(false)
        }
    }

    /**
     * Requests an authentication code with a device link body.
     */
    suspend fun fetchSocialVerifyResponse(
        projectId: String,
        clientId: Int,
        scope: String,
        state: String,
        redirectUri: String,
        responseType: String,
        postData: DeviceLinkRequest?
    ): GetCodeResponse {
        val builder = RequestBuilder()
        builder.setMethod(RequestMethod.POST)
        // Variant 1 of the login URL with a DeviceLinkRequest body. The reply is the same
        // GetCodeResponse as getCodeResponse.
        builder.url(LoginUrlBlock(projectId, clientId, scope, state, redirectUri, responseType, 1))
        ContentTypes.contentType(builder, JsonContentType.VALUE)
        val bodyType: KType
        if (postData == null) {
            builder.body = EmptyBody.INSTANCE
            bodyType = typeOf<DeviceLinkRequest>()
        } else {
            builder.body = postData
            bodyType = typeOf<DeviceLinkRequest>()
        }
        com.moloco.sdk.internal.ortb.model.t.c(DeviceLinkRequest::class.java, bodyType.javaType, bodyType, builder)
        val response = RequestStatement(builder, delegate as ApiHttpClient).execute() as ApiResponse
        val call = response.responseCall()
        val type = typeOf<GetCodeResponse>()
        val info = TypeInfos.create(GetCodeResponse::class, type, type.javaType)
        return call.receiveBody(info) as GetCodeResponse
    }

    /**
     * Atomically replaces the state. An idle or failed state is always replaced, a leveled
     * state only by a higher level, and a completed state is kept.
     * @param newState The new OperationResult to merge into the state.
     */
    fun updateState(newState: OperationResult) {
        // Retries until compareAndSet succeeds, so a concurrent update is merged against the
        // latest value instead of a stale one.
        var flow: StateFlow2
        var previousValue: Any?
        var resultState: OperationResult
        do {
            flow = delegate as StateFlow2
            previousValue = flow.value
            resultState = previousValue as OperationResult
            // Failure and idle states skip this block and fall through, so they are replaced by
            // newState.
            if (if (resultState is FailureResult) false else resultState != IdleResult.INSTANCE) {
                if (resultState !is LeveledResult) {
                    // A completed state is kept. Any other state type not handled here is rejected
                    // with NoWhenBranchMatchedException.
                    if (resultState !is CompletedResult) {
                        throw NoWhenBranchMatchedException()
                    }
                    // continue in a do-while jumps to the condition, which writes the previous
                    // value back over itself. That succeeds unless another thread changed the
                    // flow, in which case the loop reads the new value and decides again.
                    continue
                }
                val previousLevel = resultState.level
                // Example: at current level 2, a new level of 3 replaces the state, while a new
                // level of 2 or 1 keeps it. newState.level is read whatever the type of newState.
                if (newState.level <= previousLevel) {
                    continue
                }
            }
            resultState = newState
        } while (!flow.compareAndSet(previousValue, resultState))
    }

    /**
     * Reads a Matroska binary element: block and simple block data, including their lacing,
     * and the binary track entry fields.
     */
    @Throws(ParserException::class)
    fun parseEbmlBlock(id: Int, size: Int, input: ExtractorStream) {
        // blockState records progress on the extractor across calls: 0 means the track number
        // comes next, 1 the block header and lacing, 2 the sample data.
        val parser = delegate as MkvExtractor
        val tracks = parser.tracks
        if (id == 161 || id == 163) {
            val scratch = parser.scratch
            if (parser.blockState == 0) {
                val varintReader = parser.varintReader
                // The track number is an unsigned varint of at most 8 bytes. Its byte length is
                // kept because later size arithmetic subtracts it from the element size.
                parser.blockTrackNumber = varintReader.readUnsignedVarint(input, false, true, 8).toInt()
                parser.blockTrackNumberLength = varintReader.lastLength
                // Resets the block duration to a fixed value so that a duration from the previous
                // block does not carry over.
                parser.blockDurationUs = -9223372036854775807L
                parser.blockState = 1
                scratch.reset(0)
            }

            val track = tracks.get(parser.blockTrackNumber) as MkvTrack?
            if (track == null) {
                // Blocks for an unknown track number are skipped whole: the element size minus the
                // track-number bytes already read. For example, size 500 with a 1-byte number
                // skips 499.
                input.skipFully(size - parser.blockTrackNumberLength)
                parser.blockState = 0
                return
            }
            // Throws NullPointerException when the track has no output, before any header byte is
            // read.
            track.output!!

            if (parser.blockState == 1) {
                parser.readScratch(input, 3)
                // Lacing comes from bits 1 and 2 of the flags byte. For example, flags 0x86 give 6
                // shr 1 = 3, the EBML case, while 0 means a single unlaced sample.
                val lacing = (scratch.data[2].toInt() and 6) shr 1
                if (lacing == 0) {
                    parser.blockSampleCount = 1
                    var sizes = parser.blockSampleSizes
                    // The sizes array is reused across blocks and replaced only when it is too
                    // small, with at least double its old length.
                    if (sizes == null) {
                        sizes = IntArray(1)
                    } else if (sizes.size < 1) {
                        sizes = IntArray(Math.max(sizes.size * 2, 1))
                    }
                    parser.blockSampleSizes = sizes
                    // A single sample fills the rest of the element after the track number and the
                    // 3 header bytes.
                    sizes[0] = size - parser.blockTrackNumberLength - 3
                } else {
                    parser.readScratch(input, 4)
                    // The fourth byte stores the sample count minus one, so 0 means 1 sample and
                    // 255 means 256.
                    val sampleCount = (scratch.data[3].toInt() and 0xff) + 1
                    parser.blockSampleCount = sampleCount
                    var sizes = parser.blockSampleSizes
                    if (sizes == null) {
                        sizes = IntArray(sampleCount)
                    } else if (sizes.size < sampleCount) {
                        sizes = IntArray(Math.max(sizes.size * 2, sampleCount))
                    }
                    parser.blockSampleSizes = sizes
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing: each size is a run of bytes ending with one below 255
                            var sampleIndex = 0
                            var totalSize = 0
                            var offset = 4
                            val lastIndex = parser.blockSampleCount - 1
                            // Sizes are read for every sample except the last, whose size is
                            // whatever remains of the element.
                            while (sampleIndex < lastIndex) {
                                parser.blockSampleSizes[sampleIndex] = 0
                                while (true) {
                                    val nextOffset = offset + 1
                                    parser.readScratch(input, nextOffset)
                                    val byteValue = scratch.data[offset].toInt() and 0xff
                                    // Example: bytes 255, 255 and 10 add up to 520 and move the
                                    // offset forward by 3.
                                    parser.blockSampleSizes[sampleIndex] += byteValue
                                    val laceSize = parser.blockSampleSizes[sampleIndex]
                                    offset = nextOffset
                                    if (byteValue != 255) {
                                        totalSize += laceSize
                                        sampleIndex++
                                        break
                                    }
                                }
                            }
                            // The last sample takes the remainder: element size minus the
                            // track-number bytes, minus the header and lacing bytes counted by
                            // offset, minus the other samples. For example, 1000 - 1 - 7 - 520 =
                            // 472.
                            parser.blockSampleSizes[lastIndex] = size - parser.blockTrackNumberLength - offset - totalSize
                        } else {
                            if (lacing != 3) {
                                throw ParserException.a("Unexpected lacing value: $lacing", null)
                            }
                            // EBML lacing: sizes after the first are signed varint differences
                            var sampleIndex = 0
                            var totalSize = 0
                            var offset = 4
                            val lastIndex = parser.blockSampleCount - 1
                            while (sampleIndex < lastIndex) {
                                parser.blockSampleSizes[sampleIndex] = 0
                                var readPosition = offset + 1
                                parser.readScratch(input, readPosition)
                                // A zero first byte has no set bit, so no varint length can be
                                // read from it.
                                if (scratch.data[offset].toInt() == 0) {
                                    throw ParserException.a("No valid varint length mask found", null)
                                }
                                var endPosition = readPosition
                                var laceValue = 0L
                                // The highest set bit gives the varint length: bit 7 means 1 byte,
                                // bit 6 means 2 bytes, and so on, up to 8 bytes.
                                for (lengthIndex in 0 until 8) {
                                    val mask = 1 shl (7 - lengthIndex)
                                    if ((scratch.data[offset].toInt() and mask) == 0) {
                                        continue
                                    }
                                    endPosition = readPosition + lengthIndex
                                    parser.readScratch(input, endPosition)
                                    // The length bit is cleared from the first byte, and the
                                    // following bytes are shifted in big-endian order.
                                    laceValue = (scratch.data[offset].toInt() and 0xff and mask.inv()).toLong()
                                    while (readPosition < endPosition) {
                                        laceValue = (laceValue shl 8) or (scratch.data[readPosition].toInt() and 0xff).toLong()
                                        readPosition++
                                    }
                                    if (sampleIndex > 0) {
                                        // Differences are stored with a bias of 2^(7n-1)-1 for an
                                        // n-byte varint, written here as (1 shl (lengthIndex*7+6))
                                        // - 1. Example: the single byte 0xBF gives 63 - 63 = 0, so
                                        // that sample has the same size as the previous one.
                                        laceValue -= (1L shl (lengthIndex * 7 + 6)) - 1L
                                    }
                                    break
                                }
                                // Values outside the Int range are rejected before they are
                                // narrowed with toInt.
                                if (laceValue < -2147483648L || laceValue > 2147483647L) {
                                    throw ParserException.a("EBML lacing sample size out of range.", null)
                                }
                                var laceSize = laceValue.toInt()
                                val laceSizes = parser.blockSampleSizes
                                if (sampleIndex != 0) {
                                    // Each later size is the previous sample's size plus the
                                    // signed difference.
                                    laceSize += laceSizes[sampleIndex - 1]
                                }
                                laceSizes[sampleIndex] = laceSize
                                totalSize += laceSize
                                sampleIndex++
                                offset = endPosition
                            }
                            parser.blockSampleSizes[lastIndex] = size - parser.blockTrackNumberLength - offset - totalSize
                        }
                    } else {
                        // Fixed-size lacing
                        val laceBytes = size - parser.blockTrackNumberLength - 4
                        val count = parser.blockSampleCount
                        // Integer division drops any remainder, so 301 bytes over 3 samples gives
                        // 100 each.
                        Arrays.fill(sizes, 0, count, laceBytes / count)
                    }
                }

                val header = scratch.data
                // The two-byte timecode is signed, because the high byte is not masked: bytes 0xFF
                // and 0xF6 give -10. The value is relative to the cluster timecode added below.
                val timecode = (header[0].toInt() shl 8) or (header[1].toInt() and 0xff)
                val clusterTimecode = parser.clusterTimecodeUs
                parser.blockTimeUs = parser.scaleTimecodeToUs(timecode.toLong()) + clusterTimecode
                // blockFlags is 1 for tracks of type 2, or for id-163 blocks whose flags byte has
                // bit 0x80 set. Every other case gets 0.
                parser.blockFlags =
                    if (track.type != 2 && (id != 163 || (scratch.data[2].toInt() and 0x80) != 128)) 0 else 1
                parser.blockState = 2
                parser.blockSampleIndex = 0
            }

            if (id == 163) {
                while (parser.blockSampleIndex < parser.blockSampleCount) {
                    val written = parser.writeSampleData(input, track, parser.blockSampleSizes[parser.blockSampleIndex], false)
                    // Each sample time adds index × defaultSampleDurationNs / 1000 to the block
                    // time. For example, index 2 with 20000000 adds 40000.
                    parser.commitSampleToOutput(
                        track,
                        parser.blockTimeUs + parser.blockSampleIndex * track.defaultSampleDurationNs / 1000,
                        parser.blockFlags,
                        written,
                        0
                    )
                    parser.blockSampleIndex++
                }
                // Resetting the state to 0 makes the next call start reading a new block.
                parser.blockState = 0
                return
            }
            // For id 161, each sample is written with the flag true, and its stored size is
            // replaced by the returned count. blockState stays 2, so a following 165 element is
            // still read for this block.
            while (parser.blockSampleIndex < parser.blockSampleCount) {
                val sizes = parser.blockSampleSizes
                val index = parser.blockSampleIndex
                sizes[index] = parser.writeSampleData(input, track, sizes[index], true)
                parser.blockSampleIndex++
            }
            return
        }

        when (id) {
            165 -> {
                if (parser.blockState == 2) {
                    val track = tracks.get(parser.blockTrackNumber) as MkvTrack?
                    if (parser.blockAdditionalId == 4 && "V_VP9" == track!!.codecId) {
                        val additionalData = parser.blockAdditionalData
                        additionalData.reset(size)
                        input.readFully(additionalData.data, 0, size, false)
                        return
                    }
                    input.skipFully(size)
                }
            }
            16877 -> {
                parser.assertInTrackEntry(id)
                val track = parser.currentTrack
                val addIdType = track.blockAddIdType
                // Configuration bytes are kept only for the two blockAddIdType values accepted
                // here; any other type is skipped unread.
                if (addIdType != 1685485123 && addIdType != 1685480259) {
                    input.skipFully(size)
                    return
                }
                val data = ByteArray(size)
                track.dolbyVisionConfigBytes = data
                input.readFully(data, 0, size, false)
            }
            16981 -> {
                parser.assertInTrackEntry(id)
                val data = ByteArray(size)
                parser.currentTrack.sampleStrippedBytes = data
                input.readFully(data, 0, size, false)
            }
            18402 -> {
                // The key id is read before assertInTrackEntry runs, so its bytes are consumed
                // even if that check throws.
                val keyId = ByteArray(size)
                input.readFully(keyId, 0, size, false)
                parser.assertInTrackEntry(id)
                parser.currentTrack.cryptoData = EncryptionData(1, 0, 0, keyId)
            }
            21419 -> {
                val seekIdBytes = parser.seekEntryIdBytes
                // The seek id is right-aligned in a zeroed 4-byte buffer. For example, size 2
                // writes offsets 2 and 3, so readUnsignedInt returns the 2-byte value. The size
                // must be between 0 and 4.
                Arrays.fill(seekIdBytes.data, 0.toByte())
                input.readFully(seekIdBytes.data, 4 - size, size, false)
                seekIdBytes.setPosition(0)
                parser.seekEntryId = seekIdBytes.readUnsignedInt().toInt()
            }
            25506 -> {
                parser.assertInTrackEntry(id)
                val data = ByteArray(size)
                parser.currentTrack.codecPrivate = data
                input.readFully(data, 0, size, false)
            }
            30322 -> {
                parser.assertInTrackEntry(id)
                val data = ByteArray(size)
                parser.currentTrack.projectionData = data
                input.readFully(data, 0, size, false)
            }
            else -> {
                // Any binary id not handled above is rejected with a ParserException.
                throw ParserException.a("Unexpected id: $id", null)
            }
        }
    }

    /**
     * DELETE on ClientIdUrlBlock variant 2, built from deviceId. The reply is dropped.
     */
    suspend fun sendEventTracker(deviceId: Int, token: String) {
        val tracker = RequestBuilder()
        tracker.setMethod(RequestMethod.DELETE)
        tracker.url(ClientIdUrlBlock(deviceId, 2))
        RequestHeaders.headers(tracker, TokenHeaderBlock(token, 20))
        RequestStatement(tracker, delegate as ApiHttpClient).execute()
    }

    /**
     * Builds the capitalised language name of the format joined with its roles, or its label.
     */
    fun buildLanguageString(format: Format): String {
        val language = format.language
        val empty = TextUtils.isEmpty(language)
        var displayName: String
        // An empty language or "und" produces no display name, and the code goes straight to the
        // roles or the label.
        if (!empty && "und" != language) {
            val sdkInt = PlatformInfo.SDK_INT
            // forLanguageTag parses language tags on SDK 21 and above. Older versions pass the
            // whole string to the Locale constructor.
            val locale = if (sdkInt >= 21) Locale.forLanguageTag(language!!) else Locale(language!!)
            // SDK 24 and above use the DISPLAY category locale for both naming and capitalising.
            val displayLocale: Locale = if (sdkInt >= 24) {
                Locale.getDefault(Locale.Category.DISPLAY)
            } else {
                Locale.getDefault()
            }
            displayName = locale.getDisplayName(displayLocale)
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // Only the first code point is uppercased, so a name that starts with a
                    // surrogate pair is not split. For example, "français" becomes "Français".
                    val offset = displayName.offsetByCodePoints(0, 1)
                    displayName = displayName.substring(0, offset).uppercase(displayLocale) + displayName.substring(offset)
                } catch (e: IndexOutOfBoundsException) {
                    // the name stays as it is
                }
            } else {
                displayName = ""
            }
        } else {
            displayName = ""
        }
        // The format label is used only when the display name and the roles are both empty.
        var label = join(displayName, buildRoleString(format))
        if (TextUtils.isEmpty(label)) {
            val formatLabel = format.label
            label = if (!TextUtils.isEmpty(formatLabel)) formatLabel!! else ""
        }
        return label
    }

    suspend fun trackGenericEvent(token: String, value: String) {
        val instructionBuilder = RequestBuilder()
        instructionBuilder.setMethod(RequestMethod.DELETE)
        // DELETE on UserPathBlock variant 6 for value, with no body; the reply is dropped.
        instructionBuilder.url(UserPathBlock(value, 6))
        RequestHeaders.headers(instructionBuilder, TokenHeaderBlock(token, 21))
        RequestStatement(instructionBuilder, delegate as ApiHttpClient).execute()
    }

    /**
     * Logs an analytics event with the provided bundle of data.
     */
    override fun j(data: Bundle) {
        (delegate as AnalyticsConnector).logEvent("clx", "_ae", data)
    }

    /**
     * The optional payload is posted as JSON to USER_DATA, with EmptyBody in its place when it is
     * null. The reply is not read.
     */
    suspend fun postUserData(token: String, payload: UserDataBody?) {
        val http = RequestBuilder()
        http.setMethod(RequestMethod.POST)
        http.url(UrlBlocks.USER_DATA)
        RequestHeaders.headers(http, TokenHeaderBlock(token, 22))
        ContentTypes.contentType(http, JsonContentType.VALUE)
        if (payload == null) {
            http.body = EmptyBody.INSTANCE
            val bodyType = typeOf<UserDataBody>()
            com.moloco.sdk.internal.ortb.model.t.c(UserDataBody::class.java, bodyType.javaType, bodyType, http)
        } else {
            http.body = payload
            val bodyType = typeOf<UserDataBody>()
            com.moloco.sdk.internal.ortb.model.t.c(UserDataBody::class.java, bodyType.javaType, bodyType, http)
        }
        RequestStatement(http, delegate as ApiHttpClient).execute()
    }

    /**
     * Joins the localised role names of the format.
     */
    fun buildRoleString(format: Format): String {
        // Roles are tested in a fixed order, and each matching bit adds one localised name through
        // join. For example, bits 2 and 8 together give the first name joined with the third.
        val resources = delegate as Resources
        var roles: String
        if ((format.roleFlags and 2) != 0) {
            roles = resources.getString(2131886248)
        } else {
            roles = ""
        }
        val roleFlags = format.roleFlags
        if ((roleFlags and 4) != 0) {
            roles = join(roles, resources.getString(2131886251))
        }
        if ((roleFlags and 8) != 0) {
            roles = join(roles, resources.getString(2131886250))
        }
        // 0x440 covers two separate bits, and either one adds the same name.
        if ((roleFlags and 0x440) != 0) {
            return join(roles, resources.getString(2131886249))
        }
        return roles
    }

    /**
     * Posts the payload, or EmptyBody when it is null, to EMAIL_PASSWORD_SETUP with the token
     * header. The reply is not read.
     */
    suspend fun setupEmailPasswordAuthentication(token: String, payload: EmailPasswordSetupBody?) {
        val http = RequestBuilder()
        http.setMethod(RequestMethod.POST)
        http.url(UrlBlocks.EMAIL_PASSWORD_SETUP)
        RequestHeaders.headers(http, TokenHeaderBlock(token, 23))
        ContentTypes.contentType(http, JsonContentType.VALUE)
        if (payload == null) {
            http.body = EmptyBody.INSTANCE
            val bodyType = typeOf<EmailPasswordSetupBody>()
            com.moloco.sdk.internal.ortb.model.t.c(EmailPasswordSetupBody::class.java, bodyType.javaType, bodyType, http)
        } else {
            http.body = payload
            val bodyType = typeOf<EmailPasswordSetupBody>()
            com.moloco.sdk.internal.ortb.model.t.c(EmailPasswordSetupBody::class.java, bodyType.javaType, bodyType, http)
        }
        RequestStatement(http, delegate as ApiHttpClient).execute()
    }

    /**
     * Removes only pending posts of this exact Runnable from the Handler delegate.
     */
    fun cancel(runnable: Runnable) {
        (delegate as Handler).removeCallbacks(runnable)
    }

    /**
     * POST without a body on UserPathBlock variant 7; only exceptions thrown by execute reach the
     * caller.
     */
    suspend fun closeNotification(token: String, value: String) {
        val call = RequestBuilder()
        call.setMethod(RequestMethod.POST)
        call.url(UserPathBlock(value, 7))
        RequestHeaders.headers(call, TokenHeaderBlock(token, 24))
        RequestStatement(call, delegate as ApiHttpClient).execute()
    }

    /**
     * Checks the age of the user.
     */
    suspend fun evaluateUserLegalAge(): CheckUserAgeResponse {
        // Takes no token and no body: the POST goes to CHECK_USER_AGE with nothing attached, and
        // the reply is decoded as CheckUserAgeResponse.
        val target = RequestBuilder()
        target.setMethod(RequestMethod.POST)
        target.url(UrlBlocks.CHECK_USER_AGE)
        val response = RequestStatement(target, delegate as ApiHttpClient).execute() as ApiResponse
        val call = response.responseCall()
        val type = typeOf<CheckUserAgeResponse>()
        val info = TypeInfos.create(CheckUserAgeResponse::class, type, type.javaType)
        return call.receiveBody(info) as CheckUserAgeResponse
    }

    suspend fun updateUserPasswordProperties(token: String, payload: PasswordUpdateBody?) {
        val http = RequestBuilder()
        // The only PATCH request in this class. The payload, or EmptyBody when it is null, is sent
        // as JSON and the reply is dropped.
        http.setMethod(RequestMethod.PATCH)
        http.url(UrlBlocks.USER_PASSWORD_UPDATE)
        RequestHeaders.headers(http, TokenHeaderBlock(token, 25))
        ContentTypes.contentType(http, JsonContentType.VALUE)
        if (payload == null) {
            http.body = EmptyBody.INSTANCE
            val bodyType = typeOf<PasswordUpdateBody>()
            com.moloco.sdk.internal.ortb.model.t.c(PasswordUpdateBody::class.java, bodyType.javaType, bodyType, http)
        } else {
            http.body = payload
            val bodyType = typeOf<PasswordUpdateBody>()
            com.moloco.sdk.internal.ortb.model.t.c(PasswordUpdateBody::class.java, bodyType.javaType, bodyType, http)
        }
        RequestStatement(http, delegate as ApiHttpClient).execute()
    }

    /**
     * ClientIdUrlBlock variant 0 carries the client id; getCodeByType uses variant 1 and
     * sendEventTracker variant 2.
     */
    suspend fun getCodeForClient(clientId: Int, requestPayload: ClientCodeBody?): GetCodeResponse {
        val params = RequestBuilder()
        params.setMethod(RequestMethod.POST)
        params.url(ClientIdUrlBlock(clientId, 0))
        ContentTypes.contentType(params, JsonContentType.VALUE)
        val bodyType: KType
        if (requestPayload == null) {
            params.body = EmptyBody.INSTANCE
            bodyType = typeOf<ClientCodeBody>()
        } else {
            params.body = requestPayload
            bodyType = typeOf<ClientCodeBody>()
        }
        com.moloco.sdk.internal.ortb.model.t.c(ClientCodeBody::class.java, bodyType.javaType, bodyType, params)
        val response = RequestStatement(params, delegate as ApiHttpClient).execute() as ApiResponse
        val call = response.responseCall()
        val type = typeOf<GetCodeResponse>()
        val info = TypeInfos.create(GetCodeResponse::class, type, type.javaType)
        return call.receiveBody(info) as GetCodeResponse
    }

    /**
     * Posts the payload, or EmptyBody when it is null, to USER_CHECK with the token header. The
     * reply is not read.
     */
    suspend fun postUserCheck(token: String, payload: UserCheckBody?) {
        val http = RequestBuilder()
        http.setMethod(RequestMethod.POST)
        http.url(UrlBlocks.USER_CHECK)
        RequestHeaders.headers(http, TokenHeaderBlock(token, 26))
        ContentTypes.contentType(http, JsonContentType.VALUE)
        if (payload == null) {
            http.body = EmptyBody.INSTANCE
            val bodyType = typeOf<UserCheckBody>()
            com.moloco.sdk.internal.ortb.model.t.c(UserCheckBody::class.java, bodyType.javaType, bodyType, http)
        } else {
            http.body = payload
            val bodyType = typeOf<UserCheckBody>()
            com.moloco.sdk.internal.ortb.model.t.c(UserCheckBody::class.java, bodyType.javaType, bodyType, http)
        }
        RequestStatement(http, delegate as ApiHttpClient).execute()
    }

    /**
     * Requests an authentication code for the client.
     */
    suspend fun getCodeByType(clientId: Int, requestPayload: CodeTypeBody?): GetCodeResponse {
        val params = RequestBuilder()
        params.setMethod(RequestMethod.POST)
        // Same flow as getCodeForClient, with URL variant 1 and a CodeTypeBody.
        params.url(ClientIdUrlBlock(clientId, 1))
        ContentTypes.contentType(params, JsonContentType.VALUE)
        val bodyType: KType
        if (requestPayload == null) {
            params.body = EmptyBody.INSTANCE
            bodyType = typeOf<CodeTypeBody>()
        } else {
            params.body = requestPayload
            bodyType = typeOf<CodeTypeBody>()
        }
        com.moloco.sdk.internal.ortb.model.t.c(CodeTypeBody::class.java, bodyType.javaType, bodyType, params)
        val response = RequestStatement(params, delegate as ApiHttpClient).execute() as ApiResponse
        val call = response.responseCall()
        val type = typeOf<GetCodeResponse>()
        val info = TypeInfos.create(GetCodeResponse::class, type, type.javaType)
        return call.receiveBody(info) as GetCodeResponse
    }

    /**
     * Uploads the file as the "picture" part of a multipart form.
     */
    suspend fun uploadPicture(token: String, file: File): PictureResponse {
        // Multipart upload: the file block fills a FormBuilder, each collected part becomes a
        // named form part, and the resulting list becomes the body.
        val builder = RequestBuilder()
        builder.setMethod(RequestMethod.POST)
        builder.url(UrlBlocks.USER_PICTURE)
        RequestHeaders.headers(builder, TokenHeaderBlock(token, 27))
        ContentTypes.contentType(builder, FormDataContentType.VALUE)
        val fileBlock = FormFileBlock(file, 1)
        val formBuilder = FormBuilder()
        fileBlock.invoke(formBuilder)
        val parts = formBuilder.parts.toTypedArray()
        val values = Arrays.copyOf(parts, parts.size)
        val items = ArrayList<FormPartItem>()
        for (part in values) {
            val headers = HeadersBuilder(7)
            // Every part gets the same name, picture, quoted only when HeaderQuoting reports that
            // it needs quoting. The part's own headers are appended after Content-Disposition.
            val disposition = StringBuilder("form-data; name=")
            var name = "picture"
            if (HeaderQuoting.needsQuoting("picture")) {
                name = HeaderQuoting.quote("picture")
            }
            headers.append("Content-Disposition", disposition.append(name).toString())
            headers.appendAll(part.headers)
            val value: Any = part.value
            val item: FormPartItem
            // Strings, numbers and booleans become text parts, each with its own PartReleasers
            // entry. Any other value must be a ByteArray, or the cast throws.
            if (value is String) {
                item = TextPart(value, PartReleasers.STRING, headers.build())
            } else if (value is Number) {
                item = TextPart(value.toString(), PartReleasers.NUMBER, headers.build())
            } else if (value is Boolean) {
                item = TextPart(value.toString(), PartReleasers.BOOLEAN, headers.build())
            } else {
                val bytes = value as ByteArray
                // Binary parts state their exact size, so a 2048-byte array adds Content-Length
                // 2048.
                headers.append("Content-Length", bytes.size.toString())
                item = BinaryPart(BytesProvider(bytes as Any), PartReleasers.BYTES, headers.build())
            }
            items.add(item)
        }
        builder.body = MultipartBody(items)
        // The body type is cleared after the multipart body is set, as in the prepared-content
        // branch of fetchSocialProfileLink, and no typing call is made.
        builder.setBodyType(null)
        val client = delegate as ApiHttpClient
        val response = RequestStatement(builder, client).execute() as ApiResponse
        val call = response.responseCall()
        val type = typeOf<PictureResponse>()
        val info = TypeInfos.create(PictureResponse::class, type, type.javaType)
        return call.receiveBody(info) as PictureResponse
    }

    /**
     * Creates a code for linking accounts.
     */
    suspend fun createCodeForAccountsLinking(token: String): CreateCodeForAccountsLinkingResponse {
        // POST with only the token header and no body; the reply is decoded as
        // CreateCodeForAccountsLinkingResponse.
        val builder = RequestBuilder()
        builder.setMethod(RequestMethod.POST)
        builder.url(UrlBlocks.LINKING_CODE)
        RequestHeaders.headers(builder, TokenHeaderBlock(token, 1))
        val response = RequestStatement(builder, delegate as ApiHttpClient).execute() as ApiResponse
        val call = response.responseCall()
        val type = typeOf<CreateCodeForAccountsLinkingResponse>()
        val info = TypeInfos.create(CreateCodeForAccountsLinkingResponse::class, type, type.javaType)
        return call.receiveBody(info) as CreateCodeForAccountsLinkingResponse
    }

    /**
     * Sends DELETE to UserPathBlock variant 0 for value with the token header. It does no local
     * data processing and ignores the reply.
     */
    suspend fun performXorDecryption(token: String, value: String) {
        val flow = RequestBuilder()
        flow.setMethod(RequestMethod.DELETE)
        flow.url(UserPathBlock(value, 0))
        RequestHeaders.headers(flow, TokenHeaderBlock(token, 2))
        RequestStatement(flow, delegate as ApiHttpClient).execute()
    }

    /**
     * Sends DELETE to CURRENT_USER_DELETE with only the token header; the reply is not read.
     */
    suspend fun submitSqlSnapshots(token: String) {
        val action = RequestBuilder()
        action.setMethod(RequestMethod.DELETE)
        action.url(UrlBlocks.CURRENT_USER_DELETE)
        RequestHeaders.headers(action, TokenHeaderBlock(token, 3))
        RequestStatement(action, delegate as ApiHttpClient).execute()
    }

    /**
     * Serializes the object to JSON text.
     */
    fun serializeToJsonStr(payloadData: Any?): String {
        val baseWriter = StringWriter()
        try {
            // The encoder receives the object encoders, the value encoders, the fallback encoder
            // and the null-value flag from the JsonEncoderConfig delegate.
            val source = delegate as JsonEncoderConfig
            val groupWriter = JsonValueObjectEncoder(
                baseWriter,
                source.objectEncoders,
                source.valueEncoders,
                source.fallbackEncoder,
                source.ignoreNullValues
            )
            groupWriter.add(payloadData)
            // close and then flush push any buffered output into baseWriter before it is read. A
            // failure in either one still returns what was already written, which may be
            // incomplete JSON.
            groupWriter.close()
            groupWriter.jsonWriter.flush()
        } catch (ex: IOException) {
            // the text written so far is returned
        }
        return baseWriter.toString()
    }

    /**
     * Extracts a result token from a Google Play Task response Bundle.
     * @param task A Task resolving to a Bundle containing registration_id or error data.
     */
    override fun then(task: Task<Bundle?>): String {
        // getResult with IOException rethrows an IOException failure of the task as it is. Other
        // failures come out as the task library's wrapping runtime exception.
        val response = task.getResult(IOException::class.java)
        if (response == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }

        // Checks run in a fixed order: registration_id first, then unregistered, then error. A
        // bundle that holds both registration_id and error returns the id.
        val token = response.getString("registration_id")
        if (token != null) {
            return token
        }

        val unregistered = response.getString("unregistered")
        if (unregistered != null) {
            return unregistered
        }

        val error = response.getString("error")
        // The error value RST becomes INSTANCE_ID_RESET, and any other error text becomes the
        // IOException message.
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }

        val unexpectedResponse = response.toString()
        // The capacity is the response length plus the 21 characters of the "Unexpected response:
        // " prefix.
        val logBuilder = StringBuilder(unexpectedResponse.length + 21)
        logBuilder.append("Unexpected response: ").append(unexpectedResponse)
        // The warning includes a fresh Throwable so the log shows a stack trace; the call then
        // fails as SERVICE_NOT_AVAILABLE.
        Log.w("FirebaseInstanceId", logBuilder.toString(), Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    suspend fun generateSocialLinkToken(
        projectId: String,
        clientId: Int,
        scope: String,
        state: String,
        redirectUri: String,
        responseType: String,
        requestPayload: GetCodeBySocialCodeBody?
    ): GetCodeResponse {
        val params = RequestBuilder()
        params.setMethod(RequestMethod.POST)
        // Variant 2 of the login URL with a GetCodeBySocialCodeBody payload, or EmptyBody when it
        // is null. The reply type matches the other code requests.
        params.url(LoginUrlBlock(projectId, clientId, scope, state, redirectUri, responseType, 2))
        ContentTypes.contentType(params, JsonContentType.VALUE)
        val bodyType: KType
        if (requestPayload == null) {
            params.body = EmptyBody.INSTANCE
            bodyType = typeOf<GetCodeBySocialCodeBody>()
        } else {
            params.body = requestPayload
            bodyType = typeOf<GetCodeBySocialCodeBody>()
        }
        com.moloco.sdk.internal.ortb.model.t.c(GetCodeBySocialCodeBody::class.java, bodyType.javaType, bodyType, params)
        val response = RequestStatement(params, delegate as ApiHttpClient).execute() as ApiResponse
        val call = response.responseCall()
        val type = typeOf<GetCodeResponse>()
        val info = TypeInfos.create(GetCodeResponse::class, type, type.javaType)
        return call.receiveBody(info) as GetCodeResponse
    }

    /**
     * Returns the current value of the state flow.
     */
    fun getState(): OperationResult {
        // Reads the flow's current value once, without retrying or waiting. It is the same value
        // that updateState compares against.
        return (delegate as StateFlow2).value as OperationResult
    }

    /**
     * Requests the devices of the user.
     */
    suspend fun fetchLinkedDeviceList(token: String): List<GetDevicesResponse> {
        // The reply is a JSON list, so the full List<GetDevicesResponse> type is passed, as in
        // getUserAttributes.
        val http = RequestBuilder()
        http.setMethod(RequestMethod.GET)
        http.url(UrlBlocks.DEVICES)
        RequestHeaders.headers(http, TokenHeaderBlock(token, 4))
        val response = RequestStatement(http, delegate as ApiHttpClient).execute() as ApiResponse
        val call = response.responseCall()
        val type = typeOf<List<GetDevicesResponse>>()
        val info = TypeInfos.create(List::class, type, type.javaType)
        return call.receiveBody(info) as List<GetDevicesResponse>
    }

    /**
     * Requests the link for social authentication, keeping a prepared body without a body type.
     */
    suspend fun fetchSocialProfileLink(
        clientId: Int,
        projectId: String,
        scope: String,
        state: String,
        redirectUri: String,
        responseType: String
    ): LinkForSocialAuthResponse {
        val builder = RequestBuilder()
        builder.setMethod(RequestMethod.GET)
        builder.url(LoginUrlBlock(projectId, clientId, scope, state, redirectUri, responseType, 3))
        ContentTypes.contentType(builder, JsonContentType.VALUE)
        // The builder is freshly created, so its body is whatever RequestBuilder starts with. A
        // null body gets EmptyBody and the typing call with Any. Prepared content is kept with its
        // body type cleared. Anything else is typed as Any.
        val currentBody = builder.body
        if (currentBody == null) {
            builder.body = EmptyBody.INSTANCE
            val bodyType = typeOf<Any>()
            com.moloco.sdk.internal.ortb.model.t.c(Any::class.java, bodyType.javaType, bodyType, builder)
        } else if (currentBody is PreparedContent) {
            builder.body = currentBody
            builder.setBodyType(null)
        } else {
            builder.body = currentBody
            val bodyType = typeOf<Any>()
            com.moloco.sdk.internal.ortb.model.t.c(Any::class.java, bodyType.javaType, bodyType, builder)
        }
        val response = RequestStatement(builder, delegate as ApiHttpClient).execute() as ApiResponse
        val call = response.responseCall()
        val type = typeOf<LinkForSocialAuthResponse>()
        val info = TypeInfos.create(LinkForSocialAuthResponse::class, type, type.javaType)
        return call.receiveBody(info) as LinkForSocialAuthResponse
    }

    /**
     * Requests the social networks linked to the account.
     */
    suspend fun fetchSocialLinkArray(token: String): List<LinkedSocialNetworkResponse> {
        val clientRequest = RequestBuilder()
        clientRequest.setMethod(RequestMethod.GET)
        // Token-only GET on LINKED_NETWORKS, decoded with the full list type so each element
        // becomes a LinkedSocialNetworkResponse.
        clientRequest.url(UrlBlocks.LINKED_NETWORKS)
        RequestHeaders.headers(clientRequest, TokenHeaderBlock(token, 5))
        val response = RequestStatement(clientRequest, delegate as ApiHttpClient).execute() as ApiResponse
        val call = response.responseCall()
        val type = typeOf<List<LinkedSocialNetworkResponse>>()
        val info = TypeInfos.create(List::class, type, type.javaType)
        return call.receiveBody(info) as List<LinkedSocialNetworkResponse>
    }

    /**
     * Sends the cached crash reports once app settings are available.
     */
    override fun then(result: AppSettings?): Task<Void?> {
        // Null settings still complete the returned task with a null result, so the chain
        // continues without sending anything.
        if (result == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return Tasks.forResult(null)
        }
        // The controller is the secondary of a ValueHolder delegate; buildUnreadCountText uses the
        // primary of the same holder type.
        val holder = delegate as ValueHolder
        CrashlyticsController.a(holder.secondary as CrashlyticsController)
        val controller = holder.secondary as CrashlyticsController
        controller.m.h(null, controller.e.a)
        controller.r.trySetResult(null)
        // Returns an already completed task in both paths.
        return Tasks.forResult(null)
    }
}

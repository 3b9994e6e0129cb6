/*
 * Engine calls enter as static methods with JSON strings, and answers leave as named messages with
 * JSON bodies. initialize must come first: it records the target object, clears the product cache
 * and parses the config through JsonHelper into an Either. Only when the asynchronous build
 * succeeds is the shared client stored, and every other entry point goes through requireClient and
 * throws until then. Product queries fill the shared id-keyed cache that launchBillingFlow reads,
 * so a product must be queried before it can be bought. Each answer is a result object from
 * resultToJson, extended with put or withPurchases, and delivered by send.
 */
package com.privonor.mobile.unity;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privonor.android.mobile.BillingClient;
import com.privonor.android.mobile.BillingFlowParams;
import com.privonor.android.mobile.BillingResult;
import com.privonor.android.mobile.Config;
import com.privonor.android.mobile.ConfigWithoutIntegration;
import com.privonor.android.mobile.ConsumeParams;
import com.privonor.android.mobile.Either;
import com.privonor.android.mobile.Error;
import com.privonor.android.mobile.IBillingClientCreateListener;
import com.privonor.android.mobile.JWT;
import com.privonor.android.mobile.LocaleInfo;
import com.privonor.android.mobile.LogLevel;
import com.privonor.android.mobile.LoginUtils;
import com.privonor.android.mobile.LoginUuid;
import com.privonor.android.mobile.OAuth2ClientId;
import com.privonor.android.mobile.ProductDetails;
import com.privonor.android.mobile.ProjectId;
import com.privonor.android.mobile.Purchase;
import com.privonor.android.mobile.QueryProductDetailsParams;
import com.privonor.android.mobile.QueryPurchasesParams;
import com.privonor.android.mobile.ValidateParams;
import com.unity3d.player.UnityPlayer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Unity bridge of the payments SDK: the engine's scripts call these statics with JSON, each
 * call goes to the billing client that the factory built for the JSON config, and each answer goes
 * back to the engine's game object as JSON through UnitySendMessage.
 */
public final class PrivonorStoreClientNativeAndroid {
    /**
     * Name of the engine object that receives every message; it is written by initialize and read
     * inside SDK callbacks, and volatile makes the latest write visible to whichever thread runs
     * them.
     */
    @Nullable
    private static volatile String gameObject;
    /**
     * Written only inside onBillingClientCreated, so it stays null until a build has succeeded; a
     * failed build leaves any earlier client unchanged.
     */
    @Nullable
    private static volatile BillingClient client;
    /** The products of the last query, by id, so a purchase can name its product by id. */
    @NonNull
    private static volatile Map<String, ProductDetails> products = JsonHelper.newDefaultBindings();

    private PrivonorStoreClientNativeAndroid() {}

    /**
     * Returns the stored client or null without the check requireClient makes, so callers must
     * test for null.
     */
    @Nullable
    public static BillingClient getClient() {
        return client;
    }

    /**
     * Builds the billing client for the JSON config; the game object hears OnInitialized with the
     * result of the build.
     */
    public static void initialize(@NonNull String gameObjectName, @NonNull String configJson) {
        // Stored before any parsing so that a config error can still reach the engine as
        // OnInitialized.
        gameObject = gameObjectName;
        // A fresh cache drops products queried under an earlier client; launchBillingFlow then
        // reports ITEM_UNAVAILABLE for them until they are queried again.
        products = JsonHelper.newDefaultBindings();
        Either<Error, Config> config;
        try {
            // Malformed JSON is turned into a Left just below instead of being thrown, so a bad
            // string also ends as an OnInitialized error.
            config = JsonHelper.parseSettingsJson(new JSONObject(configJson));
        } catch (JSONException e) {
            config = Either.left(Error.forThrowable("Config is not JSON", e));
        }
        // A Left sends its error as a result at once; a Right starts the build, whose purchase
        // listener forwards every later update as OnPurchasesUpdated with a result and a purchases
        // array, and whose create listener reports the build outcome.
        config.voidFold(
                error -> send("OnInitialized", JsonHelper.resultToJson(error.toBillingResult())),
                cfg -> BillingClient.newBuilder(context())
                        .setConfig(cfg)
                        .setListener((result, purchases) -> send("OnPurchasesUpdated",
                                JsonHelper.withPurchases(JsonHelper.resultToJson(result), purchases)))
                        .build(new IBillingClientCreateListener() {
                            @Override
                            public void onBillingClientCreated(@NonNull BillingClient created) {
                                // Stored before the OK message goes out, so an engine that reacts
                                // to OnInitialized by calling startConnection finds the client.
                                client = created;
                                // The success message carries code OK and an empty debug message.
                                send("OnInitialized", JsonHelper.resultToJson(BillingResult.create(BillingClient.BillingResponseCode.OK, "")));
                            }

                            @Override
                            public void onBillingClientCreateFailed(@NonNull BillingResult result) {
                                // The failure result is passed on unchanged, and client keeps its
                                // previous value.
                                send("OnInitialized", JsonHelper.resultToJson(result));
                            }
                        }));
    }

    public static void startConnection() {
        // Throws IllegalStateException before a successful initialize; the setup outcome arrives
        // as OnBillingSetupFinished.
        requireClient().startConnection(result -> send("OnBillingSetupFinished", JsonHelper.resultToJson(result)));
    }

    public static void endConnection() {
        requireClient().endConnection();
    }

    /** paramsJson: {"products":[{"productId":"...","productType":"inapp"}]}. */
    public static void queryProductDetails(@NonNull String paramsJson) throws JSONException {
        // Each entry of "products" becomes one query entry; the callback's list may be null, and
        // that is handled as empty.
        requireClient().queryProductDetailsAsync(JsonHelper.parseParamsJson(new JSONObject(paramsJson)), (result, list) -> {
            JSONArray array = new JSONArray();
            for (ProductDetails details : list == null ? Collections.<ProductDetails>emptyList() : list) {
                // Entries are added or overwritten by id and never removed here, so a product from
                // any query since initialize stays purchasable. Example: querying A and then B
                // leaves both A and B in the cache.
                products.put(details.getProductId(), details);
                array.put(JsonHelper.productDetailsToJson(details));
            }
            // "products" holds the details in the order returned, and the key is present even when
            // the result code is an error.
            send("OnProductDetailsResponse", put(JsonHelper.resultToJson(result), "products", array));
        });
    }

    /** paramsJson: {"productId":"..."}, a product of the last query. The purchase is heard through OnPurchasesUpdated. */
    public static String launchBillingFlow(@NonNull String paramsJson) throws JSONException {
        // getString throws JSONException when "productId" is absent, so the engine gets an
        // exception, not a result.
        String productId = new JSONObject(paramsJson).getString("productId");
        ProductDetails details = products.get(productId);
        // An unknown id gives ITEM_UNAVAILABLE without touching the client; a known id opens the
        // flow for that single product on the current activity. The result only says whether the
        // flow started, and the purchase itself arrives through the listener set in initialize.
        BillingResult result = details == null
                ? BillingResult.create(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, "Product '" + productId + "' was not queried")
                : requireClient().launchBillingFlow(currentActivity(), BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(Collections.singletonList(
                                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()))
                        .build());
        // Returned synchronously as a string, unlike the other entry points, which answer by
        // message.
        return JsonHelper.resultToJson(result).toString();
    }

    /** paramsJson: {"purchaseToken":"..."}. */
    public static void consume(@NonNull String paramsJson) throws JSONException {
        // A missing "purchaseToken" becomes an empty string through optString; the answer echoes
        // the token the SDK hands back, or JSON null.
        requireClient().consumeAsync(JsonHelper.parsePurchaseJson(new JSONObject(paramsJson)),
                (result, token) -> send("OnConsumeResponse", put(JsonHelper.resultToJson(result), "purchaseToken", token)));
    }

    /** paramsJson: {"productType":"inapp"}. */
    public static void queryPurchases(@NonNull String paramsJson) throws JSONException {
        // productType defaults to "inapp" when the key is absent.
        requireClient().queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(new JSONObject(paramsJson).optString("productType", "inapp")).build(),
                (result, purchases) -> send("OnQueryPurchasesResponse", JsonHelper.withPurchases(JsonHelper.resultToJson(result), purchases)));
    }

    /** paramsJson: {"purchaseToken":"..."}. */
    public static void validate(@NonNull String paramsJson) throws JSONException {
        // Unlike consume, a missing "purchaseToken" throws JSONException here before the client is
        // asked.
        requireClient().validateAsync(
                ValidateParams.newBuilder().setPurchaseToken(new JSONObject(paramsJson).getString("purchaseToken")).build(),
                (result, token) -> send("OnValidateResponse", put(JsonHelper.resultToJson(result), "purchaseToken", token)));
    }

    /** The signed-in user's token: OnAuthenticationToken with the result and "token". */
    public static void getAuthenticationToken() {
        // A null token object yields "token": null rather than a missing key.
        requireClient().getAuthenticationToken((result, token) -> send("OnAuthenticationToken",
                put(JsonHelper.resultToJson(result), "token", token == null ? null : token.getToken())));
    }

    @NonNull
    private static BillingClient requireClient() {
        // Read once into a local so the check and the return see the same value even if another
        // thread writes the field in between.
        BillingClient current = client;
        if (current == null) {
            throw new IllegalStateException("initialize has not built a billing client");
        }
        return current;
    }

    @NonNull
    private static Activity currentActivity() {
        // The activity the engine currently shows; launchBillingFlow starts the flow on it.
        return UnityPlayer.currentActivity;
    }

    @NonNull
    private static Context context() {
        // The builder gets the application context rather than the activity itself.
        return UnityPlayer.currentActivity.getApplicationContext();
    }

    private static void send(@NonNull String method, @NonNull JSONObject json) {
        // Read once so the null check and the send use one value; until initialize has stored a
        // name, messages are dropped without notice.
        String target = gameObject;
        if (target != null) {
            // The JSON travels as its string form, and the method name selects the receiving
            // handler on the engine object.
            UnityPlayer.UnitySendMessage(target, method, json.toString());
        }
    }

    @NonNull
    private static JSONObject put(@NonNull JSONObject json, @NonNull String key, @Nullable Object value) {
        try {
            // org.json's put with a null value removes the key, so null is replaced by
            // JSONObject.NULL to keep the key in the message. Example: put(json, "purchaseToken",
            // null) gives {"purchaseToken":null}.
            return json.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            // put throws JSONException only for a null key or a non-finite number, so the
            // exception is rethrown unchecked instead of being declared on every caller.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Turns the engine's JSON into the SDK's config and parameters, and the SDK's answers into JSON.
     *
     * <p>Config: {"common":{"sandbox":bool,"logLevel":"DEBUG","locale":"en_US"},
     * "payments":{"customUserId":"..."}, "analytics":{"gameEngine":"unity","gameEngineVersion":"..."},
     * and either "integration" (below) or, for Privonor alone, "projectId" with "jwt" or "loginUuid"
     * (and "oauth2ClientId" to sign in by device id through OAuth 2.0; without it a JWT is requested
     * for the device) and "events":{"defaultQueryPeriodMillis":n}.
     * An integration is {"type":"privonor","authentication":{...},"events":{...}},
     * {"type":"googlePlayWithUserChoice"|"googlePlayWithAlternativeOnly","alternative":{integration}}
     * or {"type":"auto","allowed":[integrations]}.
     */
    public static final class JsonHelper {
        private JsonHelper() {}

        @NonNull
        public static Map<String, ProductDetails> newDefaultBindings() {
            // Concurrent because queryProductDetails writes to it from its callback while
            // launchBillingFlow reads it from engine calls.
            return new ConcurrentHashMap<>();
        }

        @NonNull
        public static Either<Error, Config> parseSettingsJson(@NonNull JSONObject root) {
            // The three common parts are parsed first and shared by both branches below; each
            // falls back to its default when its key is absent or is not an object.
            ConfigWithoutIntegration.Common common = parseCommonJson(root.optJSONObject("common"));
            ConfigWithoutIntegration.Payments payments = parsePaymentsJson(root.optJSONObject("payments"));
            ConfigWithoutIntegration.Analytics analytics = parseAnalyticsJson(root.optJSONObject("analytics"));
            JSONObject integration = root.optJSONObject("integration");
            // A present "integration" object takes precedence, and the root-level "jwt",
            // "projectId", "loginUuid" and "events" are then ignored.
            if (integration != null) {
                return parseIntegrationJson(integration)
                        .mapRight(it -> new Config(common, it, payments, analytics));
            }
            // Root-level "events" applies only to this path without an integration object.
            Config.Integration.Privonor.Events events = parseEventsJson(root.optJSONObject("events"));
            Either<Error, ProjectId> projectId = projectIdOf(root);
            // The mere presence of "jwt" picks this branch, even alongside "loginUuid". The JWT is
            // parsed first, so a bad JWT is reported even when projectId is also missing, and the
            // projectId error shows only once the JWT parses.
            if (root.has("jwt")) {
                return JWT.parse(root.optString("jwt"))
                        .flatMapRight(jwt -> configFromJwt(projectId, common, events, payments, analytics, jwt));
            }
            // Parsed before projectId is checked, but flatMapRight on projectId reports a missing
            // projectId first and a missing loginUuid only after that.
            Either<Error, LoginUuid> loginUuid = loginUuidOf(root);
            return projectId.flatMapRight(id -> configFromProjectId(loginUuid, oauth2ClientIdOf(root), common, events, payments, analytics, id));
        }

        @NonNull
        public static ConfigWithoutIntegration.Common parseCommonJson(@Nullable JSONObject json) {
            // Starts from the SDK default and applies only the keys present, so absent keys keep
            // their default values.
            ConfigWithoutIntegration.Common common = ConfigWithoutIntegration.Common.getDefault();
            if (json == null) {
                return common;
            }
            // "sandbox" is written whenever the object exists: missing or non-boolean means false,
            // replacing the default's value.
            common = common.withSandboxEnabled(json.optBoolean("sandbox", false));
            if (json.has("logLevel")) {
                // The name is upper-cased, so "debug" selects DEBUG; a name with no matching
                // constant makes Enum.valueOf throw IllegalArgumentException, which is not caught
                // here.
                common = common.withLogLevel(LogLevel.valueOf(json.optString("logLevel").toUpperCase(Locale.ROOT)));
            }
            if (json.has("locale")) {
                // A locale that fails to parse becomes a null override instead of an error.
                common = common.withLocaleOverride(LocaleInfo.parse(json.optString("locale")).getRightOr((LocaleInfo) null));
            }
            return common;
        }

        @NonNull
        public static ConfigWithoutIntegration.Payments parsePaymentsJson(@Nullable JSONObject json) {
            ConfigWithoutIntegration.Payments payments = ConfigWithoutIntegration.Payments.getDefault();
            if (json == null) {
                return payments;
            }
            // An empty string is kept as the custom id; only an absent key leaves the default.
            if (json.has("customUserId")) {
                payments = payments.withCustomUserId(json.optString("customUserId"));
            }
            if (json.has("redirectTimeoutSecs")) {
                // A non-numeric value reads as 0.
                payments = payments.withRedirectTimeoutSecs(json.optInt("redirectTimeoutSecs"));
            }
            return payments;
        }

        @NonNull
        public static ConfigWithoutIntegration.Analytics parseAnalyticsJson(@Nullable JSONObject json) {
            ConfigWithoutIntegration.Analytics analytics = ConfigWithoutIntegration.Analytics.getDefault();
            if (json == null) {
                return analytics;
            }
            // Absent keys pass null to both withers.
            return analytics.withGameEngine(json.optString("gameEngine", null))
                    .withGameEngineVersion(json.optString("gameEngineVersion", null));
        }

        @Nullable
        public static Config.Integration.Privonor.Events parseEventsJson(@Nullable JSONObject json) {
            // Null means no events object; callers hand that null on through withEvents.
            if (json == null) {
                return null;
            }
            Config.Integration.Privonor.Events.Builder builder = Config.Integration.Privonor.Events.newBuilder();
            if (json.has("defaultQueryPeriodMillis")) {
                // A non-numeric value reads as 0, and an absent key keeps the builder's default.
                builder = builder.withDefaultQueryPeriodMillis(json.optLong("defaultQueryPeriodMillis"));
            }
            // externalFreePurchaseHandling is false unless given as true.
            return builder.withExternalFreePurchaseHandlingEnabled(json.optBoolean("externalFreePurchaseHandling", false)).build();
        }

        /**
         * {"projectId":n, then "jwt", or "loginUuid" with an optional "oauth2ClientId"; with the
         * client, "widget":true signs in through the login widget; "socialProvider" with
         * "socialAccessToken" signs in with a social network's token}.
         */
        @NonNull
        public static Either<Error, Config.Integration.Privonor.Authentication> parseAuthenticationJson(@NonNull JSONObject json) {
            // projectId is checked first, so without it no other key is looked at.
            return projectIdOf(json).flatMapRight(projectId -> {
                // "jwt" wins over every other key, including "loginUuid", "socialProvider" and
                // "widget".
                if (json.has("jwt")) {
                    return JWT.parse(json.optString("jwt")).mapRight(
                            jwt -> (Config.Integration.Privonor.Authentication) Config.Integration.Privonor.Authentication.forJWT(projectId, jwt));
                }
                // Read before loginUuid is required so that the social and the OAuth 2.0 branches
                // can both use it.
                Optional<OAuth2ClientId> clientId = oauth2ClientIdOf(json);
                // Every path past this point needs a valid loginUuid.
                return loginUuidOf(json).flatMapRight(loginUuid -> {
                    // Social sign-in is chosen before the widget and OAuth 2.0 checks; a missing
                    // "socialAccessToken" becomes an empty string, and the client id is passed
                    // only when present.
                    if (json.has("socialProvider")) {
                        String socialToken = json.optString("socialAccessToken");
                        return LoginUtils.SocialProvider.parse(json.optString("socialProvider")).mapRight(provider -> clientId.isPresent()
                                ? Config.Integration.Privonor.Authentication.forSocial(projectId, loginUuid, clientId.get(), provider, socialToken)
                                : Config.Integration.Privonor.Authentication.forSocial(projectId, loginUuid, provider, socialToken));
                    }
                    // Without a client id "widget" is ignored and a JWT is requested for the
                    // device.
                    if (!clientId.isPresent()) {
                        return Either.right(Config.Integration.Privonor.Authentication.forAutoJWT(projectId, loginUuid));
                    }
                    // With a client id, "widget": true picks the login widget and anything else
                    // picks OAuth 2.0.
                    return Either.right(json.optBoolean("widget", false)
                            ? Config.Integration.Privonor.Authentication.forWidget(projectId, loginUuid, clientId.get())
                            : Config.Integration.Privonor.Authentication.forOAuth2(projectId, loginUuid, clientId.get()));
                });
            });
        }

        @NonNull
        public static Either<Error, Config.Integration> parseIntegrationJson(@NonNull JSONObject json) {
            // A missing "type" reads as an empty string and falls to the default error.
            String type = json.optString("type");
            switch (type) {
                case "privonor": {
                    JSONObject authentication = json.optJSONObject("authentication");
                    // The value must be an object; a present key holding another type also fails
                    // here.
                    if (authentication == null) {
                        return Either.left(Error.forMessage("Privonor integration needs an authentication"));
                    }
                    // A missing "events" gives null events.
                    Config.Integration.Privonor.Events events = parseEventsJson(json.optJSONObject("events"));
                    return parseAuthenticationJson(authentication)
                            .mapRight(auth -> Config.Integration.forPrivonor(auth).withEvents(events));
                }
                case "googlePlayWithUserChoice":
                case "googlePlayWithAlternativeOnly": {
                    // The alternative is parsed recursively and can be any integration type,
                    // including another wrapper of this kind or "auto".
                    JSONObject alternative = json.optJSONObject("alternative");
                    if (alternative == null) {
                        return Either.left(Error.forMessage("Google Play integration needs an alternative integration"));
                    }
                    // The choice between the two wrappers depends only on type, which the lambda
                    // can read because it is never reassigned.
                    return parseIntegrationJson(alternative).mapRight(it -> type.equals("googlePlayWithUserChoice")
                            ? Config.Integration.forGooglePlayWithChoice(it)
                            : Config.Integration.forGooglePlayWithAlternativeOnly(it));
                }
                case "auto": {
                    JSONArray allowed = json.optJSONArray("allowed");
                    Config.Integration.Auto auto = Config.Integration.forAuto();
                    // A missing or non-array "allowed" leaves the loop unentered and yields an
                    // auto integration with nothing allowed.
                    for (int i = 0; allowed != null && i < allowed.length(); i++) {
                        JSONObject item = allowed.optJSONObject(i);
                        // A non-object item is an error carrying its index. Example:
                        // "allowed":[{"type":"privonor",...},3] fails with "Allowed integration 1
                        // is not an object".
                        Either<Error, Config.Integration> parsed = item == null
                                ? Either.left(Error.forMessage("Allowed integration " + i + " is not an object"))
                                : parseIntegrationJson(item);
                        // The first bad item ends the parse with its error, and items parsed
                        // before it are discarded.
                        if (parsed.isLeft()) {
                            return parsed;
                        }
                        // parsed is not Left at this point, so the value taken is its right side.
                        auto = auto.withAllowedIntegration(parsed.getRightOr((Config.Integration) null));
                    }
                    return Either.right(auto);
                }
                default:
                    // Type names are matched case-sensitively, so "Auto" lands here.
                    return Either.left(Error.forMessage("Unknown integration type '" + type + "'"));
            }
        }

        @NonNull
        public static Either<Error, Config> configFromJwt(@NonNull Either<Error, ProjectId> projectId,
                                                          @NonNull ConfigWithoutIntegration.Common common,
                                                          @Nullable Config.Integration.Privonor.Events events,
                                                          @NonNull ConfigWithoutIntegration.Payments payments,
                                                          @NonNull ConfigWithoutIntegration.Analytics analytics,
                                                          @NonNull JWT jwt) {
            // Yields the projectId error when projectId is Left; otherwise builds the config.
            return projectId.mapRight(id -> configFromJwtAndProjectId(jwt, common, events, payments, analytics, id));
        }

        @NonNull
        public static Config configFromJwtAndProjectId(@NonNull JWT jwt,
                                                       @NonNull ConfigWithoutIntegration.Common common,
                                                       @Nullable Config.Integration.Privonor.Events events,
                                                       @NonNull ConfigWithoutIntegration.Payments payments,
                                                       @NonNull ConfigWithoutIntegration.Analytics analytics,
                                                       @NonNull ProjectId projectId) {
            // A JWT config uses the single-provider integration with the given events, which may
            // be null.
            return new Config(common,
                    Config.Integration.forPrivonor(Config.Integration.Privonor.Authentication.forJWT(projectId, jwt)).withEvents(events),
                    payments, analytics);
        }

        @NonNull
        public static Either<Error, Config> configFromProjectId(@NonNull Either<Error, LoginUuid> loginUuid,
                                                                @NonNull Optional<OAuth2ClientId> oauth2ClientId,
                                                                @NonNull ConfigWithoutIntegration.Common common,
                                                                @Nullable Config.Integration.Privonor.Events events,
                                                                @NonNull ConfigWithoutIntegration.Payments payments,
                                                                @NonNull ConfigWithoutIntegration.Analytics analytics,
                                                                @NonNull ProjectId projectId) {
            // Only loginUuid can fail here, since projectId has already been unwrapped.
            return loginUuid.mapRight(uuid -> configFromLoginUuid(oauth2ClientId, projectId, common, events, payments, analytics, uuid));
        }

        /** With an OAuth 2.0 client the device signs in through it; without, a JWT is requested for the device. */
        @NonNull
        public static Config configFromLoginUuid(@NonNull Optional<OAuth2ClientId> oauth2ClientId,
                                                 @NonNull ProjectId projectId,
                                                 @NonNull ConfigWithoutIntegration.Common common,
                                                 @Nullable Config.Integration.Privonor.Events events,
                                                 @NonNull ConfigWithoutIntegration.Payments payments,
                                                 @NonNull ConfigWithoutIntegration.Analytics analytics,
                                                 @NonNull LoginUuid loginUuid) {
            Config.Integration.Privonor.Authentication authentication = oauth2ClientId
                    .<Config.Integration.Privonor.Authentication>map(id -> Config.Integration.Privonor.Authentication.forOAuth2(projectId, loginUuid, id))
                    .orElseGet(() -> Config.Integration.Privonor.Authentication.forAutoJWT(projectId, loginUuid));
            return new Config(common, Config.Integration.forPrivonor(authentication).withEvents(events), payments, analytics);
        }

        /** {"productId":"...","productType":"inapp"}. */
        @NonNull
        public static QueryProductDetailsParams.Product parseProductJson(@NonNull JSONObject json) {
            // A missing productId becomes an empty string, and productType defaults to "inapp".
            return QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(json.optString("productId"))
                    .setProductType(json.optString("productType", "inapp"))
                    .build();
        }

        /** {"purchaseToken":"..."}. */
        @NonNull
        public static ConsumeParams parsePurchaseJson(@NonNull JSONObject json) {
            // A missing token becomes an empty string.
            return ConsumeParams.newBuilder().setPurchaseToken(json.optString("purchaseToken")).build();
        }

        /** {"products":[product, ...]}. */
        @NonNull
        public static QueryProductDetailsParams parseParamsJson(@NonNull JSONObject json) {
            // A missing or non-array "products" yields an empty product list rather than an error.
            JSONArray array = json.optJSONArray("products");
            List<QueryProductDetailsParams.Product> list = new ArrayList<>();
            for (int i = 0; array != null && i < array.length(); i++) {
                list.add(parseProductJson(array.optJSONObject(i)));
            }
            return QueryProductDetailsParams.newBuilder().setProductList(list).build();
        }

        /** {"responseCode":n,"debugMessage":"..."}. */
        @NonNull
        public static BillingResult parseResultJson(@NonNull JSONObject json) {
            // A missing "responseCode" falls back to 6 and a missing "debugMessage" to an empty
            // string.
            return BillingResult.create(json.optInt("responseCode", 6), json.optString("debugMessage", ""));
        }

        @NonNull
        public static JSONObject resultToJson(@NonNull BillingResult result) {
            // Both keys are present in every result; a null debug message becomes JSON null
            // through put.
            return put(put(new JSONObject(), "responseCode", result.getResponseCode()), "debugMessage", result.getDebugMessage());
        }

        @NonNull
        public static JSONObject forOAuth2ToJson(@NonNull Config.Integration.Privonor.Authentication.ForOAuth2 auth) {
            // Writes the three OAuth 2.0 sign-in values: the project id's value, the login UUID as
            // text and the client id as an integer.
            JSONObject json = put(new JSONObject(), "projectId", auth.getProjectId().value);
            put(json, "loginUuid", auth.getLoginUuid().toString());
            return put(json, "oauth2ClientId", auth.getOAuth2ClientId().toInteger());
        }

        @NonNull
        public static JSONObject productDetailsToJson(@NonNull ProductDetails details) {
            JSONObject json = put(new JSONObject(), "productId", details.getProductId());
            put(json, "productType", details.getProductType());
            put(json, "name", details.getName());
            put(json, "title", details.getTitle());
            put(json, "description", details.getDescription());
            // Price fields are added only for products with a one-time offer; for others these
            // keys are missing.
            ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
            if (offer != null) {
                put(json, "formattedPrice", offer.getFormattedPrice());
                put(json, "priceAmountMicros", offer.getPriceAmountMicros());
                put(json, "fullPriceAmountMicros", offer.getFullPriceAmountMicros());
                put(json, "priceCurrencyCode", offer.getPriceCurrencyCode());
            }
            return json;
        }

        @NonNull
        static JSONObject withPurchases(@NonNull JSONObject json, @Nullable List<Purchase> purchases) {
            // Null purchases give an empty array, so "purchases" is present in every message.
            JSONArray array = new JSONArray();
            for (Purchase purchase : purchases == null ? Collections.<Purchase>emptyList() : purchases) {
                JSONObject item = put(new JSONObject(), "purchaseToken", purchase.getPurchaseToken());
                // Each purchase's product list is copied into a JSON array.
                put(item, "products", new JSONArray(purchase.getProducts()));
                put(item, "orderId", purchase.getOrderId());
                array.put(put(item, "purchaseState", purchase.getPurchaseState()));
            }
            return put(json, "purchases", array);
        }

        @NonNull
        private static Either<Error, ProjectId> projectIdOf(@NonNull JSONObject json) {
            // A missing or non-numeric projectId reads as 0 before ProjectId.of, and an empty
            // Optional from it becomes the error.
            return Either.ofOptional(ProjectId.of(json.optInt("projectId", 0)),
                    () -> Error.forMessage("A positive projectId is required"));
        }

        @NonNull
        private static Either<Error, LoginUuid> loginUuidOf(@NonNull JSONObject json) {
            // An absent "loginUuid" passes null to LoginUuid.of, and an empty Optional from it
            // becomes the error.
            return Either.ofOptional(LoginUuid.of(json.optString("loginUuid", null)),
                    () -> Error.forMessage("A loginUuid (a UUID) is required"));
        }

        @NonNull
        private static Optional<OAuth2ClientId> oauth2ClientIdOf(@NonNull JSONObject json) {
            // An absent key passes 0 to OAuth2ClientId.of; callers treat an empty Optional as
            // having no client.
            return OAuth2ClientId.of(json.optInt("oauth2ClientId", 0));
        }

        /** The engine's own verdict on a purchase it validated, by its name. */
        public enum NativeValidateResult {
            VALID,
            INVALID,
            UNKNOWN;

            @NonNull
            public static NativeValidateResult fromString(@Nullable String value) {
                // Matches constant names case-insensitively, so "valid" gives VALID; null and
                // unknown names fall through to UNKNOWN, since equalsIgnoreCase(null) is false.
                for (NativeValidateResult result : values()) {
                    if (result.name().equalsIgnoreCase(value)) {
                        return result;
                    }
                }
                return UNKNOWN;
            }
        }
    }
}

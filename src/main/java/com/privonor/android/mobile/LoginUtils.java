/*
 * Names social sign-in providers and exchanges a provider's access token for LoginInfo.
 * SocialProvider wraps a provider name, and a fixed set of constants is collected into the lazily
 * built KnownProviders set. SocialProvider.parse resolves a string against that set, ignoring
 * case. The loginWithSocialTokenAsync overloads send the provider's name and token to Server,
 * identifying the login either by OAuth2 client id or by login UUID. They hand the completed
 * result to deliverLoginResult, which posts the consumer call through MainThreadScheduler.
 */
package com.privonor.android.mobile;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;

public final class LoginUtils
{
    /**
     * Keeps default equals and hashCode, so two instances with the same name are distinct in sets
     * and comparisons; parse returns one of the shared constants rather than a new instance.
     */
    public static final class SocialProvider
    {
        @NonNull
        private final String name;

        /**
         * The constructor is public, so callers can build a provider outside the known set; the
         * login methods accept it and send its name unchanged.
         */
        public SocialProvider(@NonNull String name)
        {
            this.name = name;
        }

        @NonNull
        public String getName()
        {
            return name;
        }

        @NonNull
        public static Either<Error, SocialProvider> parse(@NonNull String name)
        {
            // An empty name fails NonEmptyString.of and falls through to the same unknown-provider
            // error as a name with no match. For example, "GitHub" matches GITHUB ignoring case
            // and yields Right(GITHUB), while "" or "gitlab" yield Left.
            return Either.ofOptional(
                NonEmptyString.of(name).flatMap(x -> findKnownProvider(name, x)),
                () -> unknownProviderError(name));
        }

        /**
         * Each constant's name is the lowercase string the login methods send to Server; a
         * constant added here is accepted by parse only once it is also added in the
         * KnownProviders constructor.
         */
        @NonNull
        public static final SocialProvider GOOGLE = new SocialProvider("google");
        @NonNull
        public static final SocialProvider FACEBOOK = new SocialProvider("facebook");
        @NonNull
        public static final SocialProvider TWITTER = new SocialProvider("twitter");
        @NonNull
        public static final SocialProvider LINKEDIN = new SocialProvider("linkedin");
        @NonNull
        public static final SocialProvider NAVER = new SocialProvider("naver");
        @NonNull
        public static final SocialProvider BAIDU = new SocialProvider("baidu");
        @NonNull
        public static final SocialProvider AMAZON = new SocialProvider("amazon");
        @NonNull
        public static final SocialProvider APPLE = new SocialProvider("apple");
        @NonNull
        public static final SocialProvider BATTLENET = new SocialProvider("battlenet");
        @NonNull
        public static final SocialProvider DISCORD = new SocialProvider("discord");
        @NonNull
        public static final SocialProvider GITHUB = new SocialProvider("github");
        @NonNull
        public static final SocialProvider KAKAO = new SocialProvider("kakao");
        @NonNull
        public static final SocialProvider MAILRU = new SocialProvider("mailru");
        @NonNull
        public static final SocialProvider MICROSOFT = new SocialProvider("microsoft");
        @NonNull
        public static final SocialProvider MSN = new SocialProvider("msn");
        @NonNull
        public static final SocialProvider OK = new SocialProvider("ok");
        @NonNull
        public static final SocialProvider PAYPAL = new SocialProvider("paypal");
        @NonNull
        public static final SocialProvider PSN = new SocialProvider("psn");
        @NonNull
        public static final SocialProvider QQ = new SocialProvider("qq");
        @NonNull
        public static final SocialProvider REDDIT = new SocialProvider("reddit");
        @NonNull
        public static final SocialProvider STEAM = new SocialProvider("steam");
        @NonNull
        public static final SocialProvider TWITCH = new SocialProvider("twitch");
        @NonNull
        public static final SocialProvider VIMEO = new SocialProvider("vimeo");
        @NonNull
        public static final SocialProvider VK = new SocialProvider("vk");
        @NonNull
        public static final SocialProvider WECHAT = new SocialProvider("wechat");
        @NonNull
        public static final SocialProvider WEIBO = new SocialProvider("weibo");
        @NonNull
        public static final SocialProvider YAHOO = new SocialProvider("yahoo");
        @NonNull
        public static final SocialProvider YANDEX = new SocialProvider("yandex");
        @NonNull
        public static final SocialProvider YOUTUBE = new SocialProvider("youtube");
        @NonNull
        public static final SocialProvider XBOX = new SocialProvider("xbox");
        @NonNull
        public static final SocialProvider BABKA = new SocialProvider("babka");
        @NonNull
        public static final SocialProvider EPICGAMES = new SocialProvider("epicgames");

        private static Optional<SocialProvider> findKnownProvider(String name, NonEmptyString nonEmptyName)
        {
            // Matches on the raw name, while the non-empty wrapper only gates the call. The names
            // stay distinct even ignoring case, so at most one provider can match and the
            // unordered HashSet iteration does not change the result.
            return KnownProviders.getInstance().getProviders().stream().filter(p -> SocialProvider.matchesName(name, p)).findFirst();
        }

        private static boolean matchesName(String name, SocialProvider provider)
        {
            return provider.getName().equalsIgnoreCase(name);
        }

        private static Error unknownProviderError(String name)
        {
            // Quotes the name as received, before any case folding.
            return Error.of("Unknown social provider '%s'", name);
        }

        public static final class KnownProviders
        {
            @NonNull
            public Set<SocialProvider> getProviders() {
                // Returns the set itself, not a copy, so additions or removals through it change
                // what parse accepts for the rest of the process.
                return providers;
            }

            /**
             * Membership relies on object identity, because SocialProvider keeps default equality.
             */
            @NonNull
            private final Set<SocialProvider> providers = new HashSet<>();

            private KnownProviders()
            {
                // Reading the constants here initializes SocialProvider if it is not yet
                // initialized; SocialProvider's static fields do not refer to KnownProviders, so
                // each constant is non-null when added.
                providers.add(GOOGLE);
                providers.add(FACEBOOK);
                providers.add(TWITTER);
                providers.add(LINKEDIN);
                providers.add(NAVER);
                providers.add(BAIDU);
                providers.add(AMAZON);
                providers.add(APPLE);
                providers.add(BATTLENET);
                providers.add(DISCORD);
                providers.add(GITHUB);
                providers.add(KAKAO);
                providers.add(MAILRU);
                providers.add(MICROSOFT);
                providers.add(MSN);
                providers.add(OK);
                providers.add(PAYPAL);
                providers.add(PSN);
                providers.add(QQ);
                providers.add(REDDIT);
                providers.add(STEAM);
                providers.add(TWITCH);
                providers.add(VIMEO);
                providers.add(VK);
                providers.add(WECHAT);
                providers.add(WEIBO);
                providers.add(YAHOO);
                providers.add(YANDEX);
                providers.add(YOUTUBE);
                providers.add(XBOX);
                providers.add(BABKA);
                providers.add(EPICGAMES);
            }

            @NonNull
            public static KnownProviders getInstance()
            {
                // The holder class is initialized, and the set built, only on the first call, and
                // JVM class initialization runs that construction once even with concurrent
                // callers.
                return InstanceHolder.instance;
            }

            public static final class InstanceHolder
            {
                @NonNull
                private static final KnownProviders instance = new KnownProviders();

                private InstanceHolder()
                {
                }
            }
        }
    }

    /**
     * Converts the specified social access token to {@link LoginInfo} data via {@link Server}.
     *
     * @param socialProvider Social provider, e.g. "facebook", "google" etc.
     * @param socialAccessToken Social access token to authorize the user on a social provider's side.
     * @param oauth2ClientId OAuth2.0 client id
     * @param resultConsumer Callback, invoked on the main thread with {@link LoginInfo} data or with an error.
     */
    @AnyThread
    public static void loginWithSocialTokenAsync(
        @NonNull SocialProvider socialProvider,
        @NonNull String socialAccessToken,
        @NonNull OAuth2ClientId oauth2ClientId,
        @NonNull Consumer<Either<Error, LoginInfo>> resultConsumer
    )
    {
        // Identifies the login by the OAuth2 client id, and forwards the Either result to
        // deliverLoginResult rather than to the consumer directly.
        FutureUtils.ifCompleted(
            Server.socialAccessTokenToLoginInfoAsync(socialProvider.getName(), socialAccessToken, oauth2ClientId, null),
            (Either<Error, LoginInfo> x) -> LoginUtils.deliverLoginResult(resultConsumer, x)
        );
    }

    /**
     * Converts the specified social access token to {@link LoginInfo} data via {@link Server}.
     *
     * @param socialProvider Social provider, e.g. "facebook", "google" etc.
     * @param socialAccessToken Social access token to authorize the user on a social provider's side.
     * @param loginUuid Login id
     * @param resultConsumer Callback, invoked on the main thread with {@link LoginInfo} data or with an error.
     */
    @AnyThread
    public static void loginWithSocialTokenAsync(
        @NonNull SocialProvider socialProvider,
        @NonNull String socialAccessToken,
        @NonNull LoginUuid loginUuid,
        @NonNull Consumer<Either<Error, LoginInfo>> resultConsumer
    )
    {
        // Same flow as the client-id overload, with the login identified by a LoginUuid instead.
        FutureUtils.ifCompleted(
            Server.socialAccessTokenToLoginInfoAsync(socialProvider.getName(), socialAccessToken, loginUuid, null),
            (Either<Error, LoginInfo> x) -> LoginUtils.deliverLoginResult(resultConsumer, x)
        );
    }

    private static void deliverLoginResult(Consumer<Either<Error, LoginInfo>> resultConsumer, Either<Error, LoginInfo> either)
    {
        // Posting instead of calling directly keeps the consumer off whichever thread completed
        // the future, so it can touch main-thread-only state.
        MainThreadScheduler.schedule(() -> resultConsumer.accept(either));
    }
}

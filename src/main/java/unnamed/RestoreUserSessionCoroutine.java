package unnamed;

import com.usercentrics.sdk.core.application.Application;
import com.usercentrics.sdk.errors.NotReadyException;
import com.usercentrics.sdk.errors.RestoreUserSessionDisabledException;
import com.usercentrics.sdk.errors.RestoreUserSessionNotSupportedException;
import com.usercentrics.sdk.services.initialValues.InitialValuesStrategy;
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that tries to restore the user session named by sessionId. invokeSuspend checks,
 * in order, that settings and the initial-values variant are available, that the settings field C
 * is true, and that the variant is not CCPA; each failure sends a different exception to onError.
 * If the requested id equals the controller's current one, onSuccess runs at once. Otherwise the
 * session is reset and the request goes to the session service's executor, with SessionCallbacks
 * wrapping onSuccess and onError used for failures. The body never suspends and returns Unit
 * unless throwOnFailure rethrows.
 */
public final class RestoreUserSessionCoroutine extends SuspendLambda implements Function2 {
    public final SessionContext controller;
    public final ErrorCallback onError;
    public final SuccessCallback onSuccess;
    public final String sessionId;

    public RestoreUserSessionCoroutine(SessionContext controller, ErrorCallback errorCallback, String sessionId, SuccessCallback successCallback, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.onError = errorCallback;
        this.sessionId = sessionId;
        this.onSuccess = successCallback;
    }

    /**
     * Builds a fresh coroutine that carries the same controller, callbacks and session id; the
     * value argument is not stored.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new RestoreUserSessionCoroutine(this.controller, this.onError, this.sessionId, this.onSuccess, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke runs the body at once on a new copy, so each call repeats every check; the scope
        // only passes through create.
        RestoreUserSessionCoroutine restoreUserSessionCoroutine = (RestoreUserSessionCoroutine) create((CoroutineScope2) scope, (kotlin.coroutines.Continuation) completion);
        Unit unit = Unit.INSTANCE;
        restoreUserSessionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons2 coroutineSingletons2 = CoroutineSingletons2.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any check runs.
        ResultKt.throwOnFailure(result);
        Dimension.prepare();
        SessionContext sessionContext = this.controller;
        Application application = sessionContext.application;
        SettingsHolder settingsHolder = application.h().current();
        UsercentricsSettings usercentricsSettings = settingsHolder != null ? settingsHolder.settings : null;
        Boolean bool = usercentricsSettings != null ? usercentricsSettings.C : null;
        InitialValuesVariant variant = ((InitialValuesStrategy) application.n().getValue()).d();
        ErrorCallback errorCallback = this.onError;
        // The order matters: a missing setting or variant wins over the other errors, so with C
        // false and no variant the caller gets NotReadyException, not
        // RestoreUserSessionDisabledException.
        if (bool == null || variant == null) {
            errorCallback.invoke(new NotReadyException());
        } else if (!bool.booleanValue()) {
            errorCallback.invoke(new RestoreUserSessionDisabledException());
        } else if (variant == InitialValuesVariant.CCPA) {
            String name = variant.name();
            Intrinsics.checkNotNullParameter(name, "variant");
            errorCallback.invoke(new RestoreUserSessionNotSupportedException("The `restoreUserSession` feature is not supported for " + name + ".", null));
        } else {
            String currentSessionId = sessionContext.currentSessionId;
            String requestedSessionId = this.sessionId;
            // areEqual also treats two null ids as equal; a match reports success without
            // resetting the session or contacting the service.
            boolean sameSession = Intrinsics.areEqual(currentSessionId, requestedSessionId);
            SuccessCallback successCallback = this.onSuccess;
            if (sameSession) {
                successCallback.invoke();
            } else {
                // The current session is cleared before the new one is requested; if the later
                // settings check fails, the old session stays reset and only onError is called.
                sessionContext.resetSession();
                // When check(true) is false, work is launched on the service holder's dispatcher
                // scope; it is not awaited before the request below.
                if (!sessionContext.state.check(true)) {
                    ServiceHolder serviceHolder = application.i();
                    serviceHolder.dispatcher.scope().launch(new DispatchingLambda(serviceHolder, 6));
                }
                SessionService sessionService = application.e();
                // The variant is read again after the reset instead of reusing the earlier value.
                InitialValuesVariant currentVariant = ((InitialValuesStrategy) application.n().getValue()).d();
                SessionCallbacks sessionCallbacks = new SessionCallbacks(sessionContext, requestedSessionId, successCallback);
                // Throws NullPointerException if the service is null, before any settings are
                // read.
                sessionService.getClass();
                SettingsHolder currentSettingsHolder = sessionService.settingsSource.current();
                UsercentricsSettings currentSettings = currentSettingsHolder != null ? currentSettingsHolder.settings : null;
                // Settings are re-read from the service's own source, which can be null even
                // though the first check passed; that case reports NotReadyException.
                if (currentSettings == null) {
                    errorCallback.invoke(new NotReadyException());
                } else {
                    // The executor call is keyed by the requested id; SessionRequest carries the
                    // settings and variant read just above, and the MultiCaseFunction1 wraps the
                    // service and onError for failures.
                    sessionService.executor.execute(requestedSessionId, new SessionRequest(sessionService, requestedSessionId, currentSettings, currentVariant, sessionCallbacks), new MultiCaseFunction1(16, sessionService, errorCallback));
                }
            }
        }
        return Unit.INSTANCE;
    }
}

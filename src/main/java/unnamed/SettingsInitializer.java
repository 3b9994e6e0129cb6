package unnamed;

import com.usercentrics.sdk.core.settings.SettingsInitializationParameters;

import kotlin.coroutines.Continuation;

/** The settings loader whose suspend loadSettings SettingsInitContinuation re-enters; no file shows its body. */
public interface SettingsInitializer {
    Object loadSettings(SettingsInitializationParameters parameters, Continuation continuation);
}

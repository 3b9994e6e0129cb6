// Stand-in for the Usercentrics SDK's SettingsInitializationParameters (the parameters of a settings load; no member is read here).
package com.usercentrics.sdk.core.settings;

public final class SettingsInitializationParameters {
}

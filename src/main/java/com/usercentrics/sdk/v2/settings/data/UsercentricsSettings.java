package com.usercentrics.sdk.v2.settings.data;

/** The consent settings UsercentricsSettingsHolder keeps; no file built reads a member of it. */
public abstract class UsercentricsSettings {
}

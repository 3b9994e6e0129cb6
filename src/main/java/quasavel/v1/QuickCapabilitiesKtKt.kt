/*
 * Gives top-level entry points for QuickCapabilities: building a message from a DSL block, copying
 * with edits for the message and its Android and Ios sub-messages, and null-returning accessors
 * for the oneof branches. Each builder path creates a builder, hands it to the matching Dsl
 * through _create, runs the block and returns _build().
 */
@file:JvmName("QuickCapabilitiesKtKt")

package quasavel.v1

inline fun _initializequickCapabilities(block: QuickCapabilitiesKt.Dsl.() -> Unit):
        InitializationRequestOuterClass.QuickCapabilities =
    QuickCapabilitiesKt.Dsl._create(InitializationRequestOuterClass.QuickCapabilities.newBuilder()).apply { block() }._build()
inline fun InitializationRequestOuterClass.QuickCapabilities.copy(block: QuickCapabilitiesKt.Dsl.() -> Unit):
        InitializationRequestOuterClass.QuickCapabilities =
    QuickCapabilitiesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Checks hasAndroid instead of relying on the getter, which returns a default instance when unset;
 * the result is also null when ios is the active branch.
 */
val InitializationRequestOuterClass.QuickCapabilitiesOrBuilder.androidOrNull: InitializationRequestOuterClass.QuickCapabilities.Android?
    get() = if (hasAndroid()) {
        android
    } else {
        null
    }

/**
 * Like androidOrNull: null unless ios is the active oneof branch.
 */
val InitializationRequestOuterClass.QuickCapabilitiesOrBuilder.iosOrNull: InitializationRequestOuterClass.QuickCapabilities.Ios?
    get() = if (hasIos()) {
        ios
    } else {
        null
    }

/**
 * Starts from a builder holding this message's capabilities, so added entries follow the existing
 * ones.
 */
inline fun InitializationRequestOuterClass.QuickCapabilities.Android.copy(block: QuickCapabilitiesKt.AndroidKt.Dsl.() -> Unit):
        InitializationRequestOuterClass.QuickCapabilities.Android =
    QuickCapabilitiesKt.AndroidKt.Dsl._create(this.toBuilder()).apply { block() }._build()
inline fun InitializationRequestOuterClass.QuickCapabilities.Ios.copy(block: QuickCapabilitiesKt.IosKt.Dsl.() -> Unit):
        InitializationRequestOuterClass.QuickCapabilities.Ios =
    QuickCapabilitiesKt.IosKt.Dsl._create(this.toBuilder()).apply { block() }._build()

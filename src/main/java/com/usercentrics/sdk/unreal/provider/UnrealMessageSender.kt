/*
 * Declares a sealed interface with no members; implementers must share its package and module.
 */
package com.usercentrics.sdk.unreal.provider

sealed interface UnrealMessageSender

package com.usercentrics.sdk.unreal.model

import kotlinx.serialization.Serializable

/** The layout sent to Unreal; no file names its fields, only the serializer the plug-in makes for it. */
@Serializable
class UnrealUsercentricsLayout

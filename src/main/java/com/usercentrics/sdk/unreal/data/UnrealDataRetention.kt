package com.usercentrics.sdk.unreal.data

import kotlinx.serialization.Serializable

/** A vendor's data retention as UnrealTCFVendor hands it to the engine; no file names a member. */
@Serializable
class UnrealDataRetention

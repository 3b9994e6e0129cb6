package com.usercentrics.sdk.unreal.data

/** A service's consent as UnrealUpdatedConsentPayload lists it; no file names a member (serialized polymorphically). */
interface UnrealServiceConsent

package com.unity3d.ads.core.domain.capability

import quasavel.v1.InitializationRequestOuterClass

/** Gathers the Android capabilities reported in the initialization request's quick capabilities. */
fun interface GatherQuickCapabilities {
    operator fun invoke(): InitializationRequestOuterClass.QuickCapabilities.Android
}

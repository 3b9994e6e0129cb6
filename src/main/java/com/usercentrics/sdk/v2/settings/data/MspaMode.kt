/*
 * Lists three MSPA modes, serialized by constant name under kotlinx.serialization defaults.
 */
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

@Serializable
internal enum class MspaMode {
    NOT_APPLICABLE,
    SERVICE_PROVIDER,
    OPT_OUT_OPTION
}

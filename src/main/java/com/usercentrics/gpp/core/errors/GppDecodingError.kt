/*
 * Error for failed GPP decoding, with message and optional cause.
 */
package com.usercentrics.gpp.core.errors

public class GppDecodingError(message: String, e: Exception?) : GppError(message, e)

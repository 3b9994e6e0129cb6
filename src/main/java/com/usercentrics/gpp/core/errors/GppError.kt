package com.usercentrics.gpp.core.errors

/**
 * Base of the GPP errors (decoding, encoding, field, unsupported section): a message and the
 * exception that caused it, which may be null.
 */
public open class GppError(message: String, e: Exception?) : Exception(message, e)

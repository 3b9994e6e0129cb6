package com.usercentrics.gpp.core.errors

/**
 * Raised for a GPP section this SDK does not handle. The cause may be null.
 */
public class GppUnsupportedSectionError(message: String, e: Exception?) : GppError(message, e)

package com.privonor.android.mobile;

/**
 * Log levels from the most to the least verbose; Logger.isAllowed relies on this declaration order.
 */
public enum LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}

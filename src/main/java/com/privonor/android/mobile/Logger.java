/*
 * Routes SDK log output to android.util.Log under one tag, dropping messages below a minimum level
 * held in a volatile static field that init sets and every thread reads. Each public method checks
 * isAllowed, formats with StringUtils.format and hands off to a private Impl method that picks the
 * Log overload with or without a throwable. Overloads taking an Error unpack its throwable and
 * message. D-suffixed variants first require DEBUG to pass and then call the plain method, which
 * checks its own level again.
 */
package com.privonor.android.mobile;

import android.util.Log;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@AnyThread
final class Logger {
    static final String TAG = "PrivonorMobileSDK";

    /**
     * Starts at ERROR until init runs; volatile so a level set on one thread is seen by log calls
     * on others.
     */
    private static volatile LogLevel logLevel = LogLevel.ERROR;

    static final boolean ALLOW_DEBUG_AND_MORE_EXPLICIT_LEVEL = true;

    public static void init(@Nullable LogLevel level) {
        // Null falls back to ERROR; the level is stored before logging, so the confirmation below
        // is itself filtered by the new level, and it reports the argument, printing null in that
        // case.
        logLevel = level != null ? level : LogLevel.ERROR;
        Logger.info("Set log level to '%s'", level);
    }

    public static boolean isAllowed(@NonNull LogLevel level) {
        // Enum compareTo orders by declaration, so a level passes when it is declared at or after
        // the current logLevel; every threshold therefore depends on the order of LogLevel's
        // constants.
        if (level.compareTo(logLevel) >= 0) {
            return true;
        } else {
            return false;
        }
    }

    public static void error(@NonNull Error error) {
        final Throwable cause = error.throwable;
        if (cause != null) {
            // The message becomes the format string with no arguments, so it still passes through
            // StringUtils.format.
            Logger.error(cause, error.message);
        } else {
            Logger.error(error.message);
        }
    }

    public static void errorD(@NonNull Error error) {
        // Both checks must pass: DEBUG here, then ERROR inside error; with logLevel ERROR this
        // logs only if DEBUG is declared at or after ERROR in LogLevel.
        if (isAllowed(LogLevel.DEBUG)) {
            error(error);
        }
    }

    public static void error(@NonNull String format, Object... args) {
        if (isAllowed(LogLevel.ERROR)) {
            // Formatting happens only after the level check, so a filtered call never builds its
            // message.
            errorImpl(null, StringUtils.format(format, args));
        }
    }

    public static void errorD(@NonNull String format, Object... args) {
        if (isAllowed(LogLevel.DEBUG)) {
            error(format, args);
        }
    }

    public static void error(@NonNull Throwable cause, @NonNull String format, Object... args) {
        if (isAllowed(LogLevel.ERROR)) {
            errorImpl(cause, StringUtils.format(format, args));
        }
    }

    public static void errorD(@NonNull Throwable cause, @NonNull String format, Object... args) {
        if (isAllowed(LogLevel.DEBUG)) {
            error(cause, format, args);
        }
    }

    private static void errorImpl(@Nullable Throwable cause, @NonNull String message) {
        if (cause != null) {
            Log.e(TAG, message, cause);
        } else {
            Log.e(TAG, message);
        }
    }

    public static void warn(@NonNull Error error) {
        final Throwable cause = error.throwable;
        if (cause != null) {
            Logger.warn(cause, error.message);
        } else {
            Logger.warn(error.message);
        }
    }

    public static void warnD(@NonNull Error error) {
        if (isAllowed(LogLevel.DEBUG)) {
            warn(error);
        }
    }

    public static void warn(@NonNull String format, Object... args) {
        if (isAllowed(LogLevel.WARN)) {
            warnImpl(null, StringUtils.format(format, args));
        }
    }

    public static void warnD(@NonNull String format, Object... args) {
        // As with errorD, DEBUG is checked here and WARN again inside warn.
        if (isAllowed(LogLevel.DEBUG)) {
            warn(format, args);
        }
    }

    private static void warnImpl(@Nullable Throwable cause, @NonNull String message) {
        if (cause != null) {
            Log.w(TAG, message, cause);
        } else {
            Log.w(TAG, message);
        }
    }

    public static void warn(@NonNull Throwable cause, @NonNull String format, Object... args) {
        if (isAllowed(LogLevel.WARN)) {
            warnImpl(cause, StringUtils.format(format, args));
        }
    }

    public static void warnD(@NonNull Throwable cause, @NonNull String format, Object... args) {
        if (isAllowed(LogLevel.DEBUG)) {
            warn(cause, format, args);
        }
    }

    public static void debug(@NonNull String format, Object... args) {
        if (isAllowed(LogLevel.DEBUG)) {
            Logger.debugImpl(null, StringUtils.format(format, args));
        }
    }

    public static void debug(@NonNull Error error) {
        final Throwable cause = error.throwable;
        if (cause != null) {
            Logger.debug(cause, error.message);
        } else {
            Logger.debug(error.message);
        }
    }

    public static void debug(Throwable cause, @NonNull String format, Object... args) {
        if (isAllowed(LogLevel.DEBUG)) {
            Logger.debugImpl(cause, StringUtils.format(format, args));
        }
    }

    private static void debugImpl(@Nullable Throwable cause, @NonNull String message) {
        if (cause != null) {
            // Passing the throwable lets Log.d append its stack trace to the message.
            Log.d(TAG, message, cause);
        } else {
            Log.d(TAG, message);
        }
    }

    public static void info(@NonNull String format, Object... args) {
        if (isAllowed(LogLevel.INFO)) {
            infoImpl(null, StringUtils.format(format, args));
        }
    }

    public static void infoD(@NonNull String format, Object... args) {
        if (isAllowed(LogLevel.DEBUG)) {
            info(format, args);
        }
    }

    private static void infoImpl(@Nullable Throwable cause, @NonNull String message) {
        if (cause != null) {
            Log.i(TAG, message, cause);
        } else {
            Log.i(TAG, message);
        }
    }

    public static void info(@NonNull Throwable cause, @NonNull String format, Object... args) {
        if (isAllowed(LogLevel.INFO)) {
            infoImpl(cause, StringUtils.format(format, args));
        }
    }

    public static void verbose(@NonNull String format, Object... args) {
        if (isAllowed(LogLevel.VERBOSE)) {
            // Same check-then-format order as the other levels, so nothing is formatted when
            // VERBOSE is filtered out.
            verboseImpl(null, StringUtils.format(format, args));
        }
    }

    private static void verboseImpl(@Nullable Throwable cause, @NonNull String message) {
        if (cause != null) {
            Log.v(TAG, message, cause);
        } else {
            Log.v(TAG, message);
        }
    }
}

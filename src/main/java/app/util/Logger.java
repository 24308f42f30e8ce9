package app.util;

import android.util.Log;

/**
 * Priorities 2-6 match android.util.Log VERBOSE through ERROR; a message is written only when its
 * priority is at or above the current level.
 */
public class Logger {

    /**
     * Default 5 keeps warn, error and wtf and drops verbose, debug and info.
     */
    private static int level = 5;

    private static boolean isLoggable(int priority) {
        return level <= priority;
    }

    /**
     * No range check: 2 or less enables everything, 7 or more silences everything, wtf included.
     */
    public static void setLevel(int level) {
        Logger.level = level;
    }

    public static void verbose(String tag, String message) {
        if (isLoggable(2)) {
            Log.v(tag, message);
        }
    }

    public static void verbose(String tag, String message, Throwable tr) {
        if (isLoggable(2)) {
            Log.v(tag, message, tr);
        }
    }

    public static void debug(String tag, String message) {
        if (isLoggable(3)) {
            Log.d(tag, message);
        }
    }

    public static void debug(String tag, String message, Throwable tr) {
        if (isLoggable(3)) {
            Log.d(tag, message, tr);
        }
    }

    public static void info(String tag, String message) {
        if (isLoggable(4)) {
            Log.i(tag, message);
        }
    }

    public static void info(String tag, String message, Throwable tr) {
        if (isLoggable(4)) {
            Log.i(tag, message, tr);
        }
    }

    public static void warn(String tag, String message) {
        if (isLoggable(5)) {
            Log.w(tag, message);
        }
    }

    public static void warn(String tag, String message, Throwable tr) {
        if (isLoggable(5)) {
            Log.w(tag, message, tr);
        }
    }

    public static void error(String tag, String message) {
        if (isLoggable(6)) {
            Log.e(tag, message);
        }
    }

    public static void error(String tag, String message, Throwable tr) {
        if (isLoggable(6)) {
            Log.e(tag, message, tr);
        }
    }

    /**
     * Reports what a Terrible Failure has occurred.
     *
     * @param tag     String identifying module or class
     * @param message String describing the failure that occurred
     */
    public static void wtf(String tag, String message) {
        // Unlike calling Log.wtf directly, this is skipped when the level is above 6.
        if (isLoggable(6)) Log.wtf(tag, message);
    }

    /**
     * Reports what a Terrible Failure has occurred.
     *
     * @param tag     String identifying module or class
     * @param message String describing the failure that occurred
     * @param t       Throwable describing the failure that occurred
     */
    public static void wtf(String tag, String message, Throwable t) {
        if (isLoggable(6)) Log.wtf(tag, message, t);
    }
}

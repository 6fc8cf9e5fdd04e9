package logging;

import android.util.Log;

public final class Logger {
    /**
     * Logs a warning naming the method it came from, with the exception.
     */
    public static void warn(String tag, String method, String message, Throwable e) {
        Log.w(tag, method + ": " + message, e);
    }
}

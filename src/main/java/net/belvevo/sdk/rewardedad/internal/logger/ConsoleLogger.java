package net.belvevo.sdk.rewardedad.internal.logger;

import android.util.Log;

/**
 * Writes the SDK's log lines through android.util.Log. prod() lines always go out; devel() lines
 * only when the logger was made for development.
 */
public class ConsoleLogger {
    private final Printer prod = new Printer(true);
    private final Printer devel;

    public ConsoleLogger(boolean develEnabled) {
        devel = new Printer(develEnabled);
    }

    public Printer prod() {
        return prod;
    }

    public Printer devel() {
        return devel;
    }

    public static class Printer {
        private final boolean enabled;

        Printer(boolean enabled) {
            this.enabled = enabled;
        }

        public void d(String tag, String msg) {
            if (enabled) {
                Log.d(tag, msg);
            }
        }

        public void w(String tag, String msg) {
            if (enabled) {
                Log.w(tag, msg);
            }
        }
    }
}

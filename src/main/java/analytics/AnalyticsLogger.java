package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;

/**
 * Builds the label+detail parameters of an analytics event and sends the event to
 * FirebaseAnalytics.
 */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static Bundle bundleOf(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    // The event goes to the app-wide instance, so it can be logged from any callback.
    public static void logEvent(Bundle bundle, String name) {
        FirebaseAnalytics.getInstance(App.ContextProvider.get()).logEvent(name, bundle);
    }
}

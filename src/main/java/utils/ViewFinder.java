package utils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ViewFinder {
    /**
     * The view with this id in the tree of view; null if none.
     */
    public static View findChildViewById(int id, View view) {
        return view.findViewById(id);
    }

    /**
     * Logs the analytics event of this code, e.g. 9991 for a smart connect.
     */
    public static void sendEvent(int code, Context context) {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "Event", "detail", String.valueOf(code));
        FirebaseAnalytics.getInstance(context).logEvent("Event" + code, bundle);
    }
}

package utils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import analytics.AnalyticsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ViewFinder {
    /**
     * The view with this id among the descendants of view (not view itself); null if none.
     */
    public static View findChildViewById(int id, View view) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Logs the analytics event of this code, e.g. 9991 for a smart connect.
     */
    public static void sendEvent(int code, Context context) {
        Bundle bundle = AnalyticsLogger.eventBundle("label", "Event", "detail", String.valueOf(code));
        FirebaseAnalytics.getInstance(context).a(bundle, "Event" + code);
    }
}

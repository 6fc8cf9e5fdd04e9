// Stand-in for Hilt's ActivityComponentManager: generatedComponent() gives the activity's component,
// getSavedStateHandleHolder() its CreationExtrasHolder.
package dagger.hilt.android.internal.managers;

import android.app.Activity;

import components.ComponentHolder;
import holders.CreationExtrasHolder;

public final class ActivityComponentManager {
    private final Activity activity;
    private final CreationExtrasHolder extrasHolder = new CreationExtrasHolder();

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
    }

    public Object generatedComponent() {
        // Hilt builds and caches a per-activity component; this stub asks the application every
        // call.
        return ((ComponentHolder) activity.getApplication()).generatedComponent();
    }

    public CreationExtrasHolder getSavedStateHandleHolder() {
        return extrasHolder;
    }
}

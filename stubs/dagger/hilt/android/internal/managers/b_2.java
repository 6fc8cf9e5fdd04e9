// Stand-in for Hilt's ActivityComponentManager under its obfuscated name: c() gives the activity's component,
// b() its CreationExtrasHolder.
package dagger.hilt.android.internal.managers;

import android.app.Activity;

import components.ComponentHolder;
import holders.CreationExtrasHolder;

public final class b_2 {
    private final Activity activity;
    private final CreationExtrasHolder extrasHolder = new CreationExtrasHolder();

    public b_2(Activity activity) {
        this.activity = activity;
    }

    public Object c() {
        return ((ComponentHolder) activity.getApplication()).generatedComponent();
    }

    public CreationExtrasHolder b() {
        return extrasHolder;
    }
}

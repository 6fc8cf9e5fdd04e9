package factories;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

/**
 * The app's view models take no injected arguments, so the activity's default factory creates them.
 */
public final class ViewModelFactories {
    public static ViewModelProvider.Factory createViewModelFactory(Activity activity, ViewModelProvider.Factory delegate) {
        return delegate;
    }
}

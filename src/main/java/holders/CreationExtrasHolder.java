package holders;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Keeps an activity's view-model creation extras from onCreate until onDestroy.
 */
public final class CreationExtrasHolder {
    public CreationExtras creationExtras;

    public boolean needsCreationExtras() {
        return creationExtras == null;
    }
}

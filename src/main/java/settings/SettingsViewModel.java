package settings;

import androidx.lifecycle.ViewModel;

/**
 * View model of SettingsActivity; the screen keeps no state yet.
 */
public class SettingsViewModel extends ViewModel {
}

package preferences;

import android.content.Context;

public final class PreferenceNames {
    /**
     * The name of the app's default shared-preferences file.
     */
    public static String defaultName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}

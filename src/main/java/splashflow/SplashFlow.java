package splashflow;

import android.content.Intent;

import com.selrabex.jimbo2023.app.ui.home.MainActivity;
import com.selrabex.jimbo2023.app.ui.smartsplash.SecondSplashActivity;

/**
 * The smart splash going on to the home screen without (more) ads.
 */
public final class SplashFlow {
    public static void continueWithoutAd(SecondSplashActivity activity) {
        if (activity.isFinishing()) {
            return;
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}

package splashsupport;

import android.content.Intent;

import com.selrabex.jimbo2023.app.ui.home.MainActivity;
import com.selrabex.jimbo2023.app.ui.smartsplash.SecondSplashActivity;

/**
 * The smart splash's last step. Mode 0 (smart connect ended without connecting): the
 * smart-disconnect interstitial step, which goes on to home. Mode 1 (connected): go on to home.
 */
public final class ActivityRunnable implements Runnable {
    final SecondSplashActivity activity;

    final int mode;

    public ActivityRunnable(SecondSplashActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            SecondSplashActivity.loadInterstitialWithConsent(activity);
            return;
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}

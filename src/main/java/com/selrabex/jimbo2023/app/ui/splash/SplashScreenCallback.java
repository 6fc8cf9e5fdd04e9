package com.selrabex.jimbo2023.app.ui.splash;

import com.selrabex.jimbo2023.app.App;

/**
 * Handed to the app-open ad by the splash: when that ad closes, fails, or is missing, the splash
 * goes on.
 */
public final class SplashScreenCallback implements App.SplashCallback {
    final SplashActivity activity;

    public SplashScreenCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSplashFinished() {
        SplashActivity.continueAfterAd(activity);
    }
}

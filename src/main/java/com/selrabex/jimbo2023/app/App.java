package com.selrabex.jimbo2023.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import analytics.AnalyticsLogger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.selrabex.jimbo2023.app.ui.splash.SplashScreenCallback;
import com.tencent.mmkv.MMKV;

import components.ComponentHolder;
import config.RemoteSettings;

/**
 * The application. It starts MMKV, keeps the application context for code without one, counts
 * launches (smart connect reads APP_LAUNCH_COUNT and IS_FIRST_TIME_LAUNCH) and owns the app-open ad.
 */
public class App extends Application implements ComponentHolder {
    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        ContextProvider.context = this;
        // Each start adds one; only the start that finds no count before it is the first launch.
        int launchCount = RemoteSettings.APP_LAUNCH_COUNT.getInt() + 1;
        RemoteSettings.APP_LAUNCH_COUNT.setInt(launchCount);
        RemoteSettings.IS_FIRST_TIME_LAUNCH.setBoolean(launchCount == 1);
        appOpenAdManager = new AppOpenAdManager(this);
        appOpenAdManager.loadAd();
    }

    @Override
    public final Object generatedComponent() {
        return this;
    }

    /**
     * Called by the splash when its ad step is over, to go on.
     */
    public interface SplashCallback {
        void onSplashFinished();
    }

    /**
     * The application context for code that has no context of its own.
     */
    public static final class ContextProvider {
        static Context context;

        public static Context get() {
            return context;
        }
    }

    /**
     * Loads one app-open ad at a time and shows it on the splash. AppOpenAdCallback drops the shown
     * ad and loads the next one.
     */
    public static final class AppOpenAdManager {
        final Context context;

        AppOpenAd appOpenAd;

        boolean isLoadingAd;

        AppOpenAdManager(Context context) {
            this.context = context;
        }

        public static void setAd(AppOpenAdManager manager, AppOpenAd ad) {
            manager.appOpenAd = ad;
        }

        public final void loadAd() {
            if (isLoadingAd || appOpenAd != null) {
                return;
            }
            isLoadingAd = true;
            AppOpenAd.load(context, RemoteSettings.APP_OPEN_AD_UNIT.getString(), new AdRequest.Builder().build(),
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            isLoadingAd = false;
                            setAd(AppOpenAdManager.this, ad);
                            Bundle bundle = AnalyticsLogger.bundleOf("label", "AppOpen", "detail", "");
                            AnalyticsLogger.logEvent(bundle, "AppOpenAdLoaded53.1");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            isLoadingAd = false;
                            Bundle bundle = AnalyticsLogger.bundleOf("label", "AppOpen", "detail",
                                    "code: " + adError.getCode() + ", message: " + adError.getMessage());
                            AnalyticsLogger.logEvent(bundle, "AppOpenAdFailedToLoad53.1");
                        }
                    });
        }

        /**
         * Shows the loaded app-open ad on the activity; AppOpenAdCallback ends the splash when it
         * closes. With no ad loaded the splash ends at once and a load is started.
         */
        public final void showAdIfAvailable(Activity activity, SplashScreenCallback splashScreenCallback) {
            if (appOpenAd == null) {
                splashScreenCallback.onSplashFinished();
                loadAd();
                return;
            }
            appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this, splashScreenCallback));
            appOpenAd.show(activity);
        }
    }
}

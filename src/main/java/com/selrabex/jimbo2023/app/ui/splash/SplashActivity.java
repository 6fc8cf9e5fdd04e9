package com.selrabex.jimbo2023.app.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import adflow.AdFlow;
import adstate.AdState;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.selrabex.jimbo2023.R;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.base.BaseActivity;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;
import com.selrabex.jimbo2023.app.ui.smartsplash.SecondSplashActivity;
import com.tencent.mmkv.MMKV;

import config.RemoteSettings;
import kotlin.jvm.internal.Ref;

/**
 * Launcher screen. It requests the splash interstitial and the cached interstitial, waits a bounded
 * time for the splash one, then shows the first ad it has (splash interstitial, cached
 * interstitial, app-open ad) and goes on once that ad is over: to the smart-connect splash when a
 * server is saved and smart connect is on, else to the home screen.
 */
public class SplashActivity extends BaseActivity {
    /** How often, and how many times, the splash looks at the load flag before it goes on. */
    static final long POLL_MS = 100;

    static final int MAX_POLLS = 50;

    public InterstitialAd mInterstitialAd;

    public InterstitialAd mCachedInterstitialAd;

    final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Ref.BooleanRef flag = new Ref.BooleanRef();
        InterstitialAd.load(this, RemoteSettings.INTERSTITIAL_SPLASH_AD_UNIT.getString(),
                new AdRequest.Builder().build(), new SplashAdLoadCallback(this, flag));
        InterstitialAd.load(this, RemoteSettings.INTERSTITIAL_CACHED_AD_UNIT.getString(),
                new AdRequest.Builder().build(), new SplashInterstitialLoadCallback(this));
        waitForAd(flag, 0);
    }

    /**
     * Polls the flag the load callback sets; after MAX_POLLS the splash goes on without waiting.
     */
    void waitForAd(Ref.BooleanRef flag, int polls) {
        if (flag.element || polls >= MAX_POLLS) {
            showAd();
            return;
        }
        handler.postDelayed(() -> waitForAd(flag, polls + 1), POLL_MS);
    }

    void showAd() {
        if (isFinishing()) {
            return;
        }
        if (mInterstitialAd != null) {
            AdFlow.mode = 1;
            AdState.setAdShowing(true);
            mInterstitialAd.show(this);
        } else if (mCachedInterstitialAd != null) {
            AdFlow.mode = 2;
            AdState.setAdShowing(true);
            mCachedInterstitialAd.show(this);
        } else {
            AdFlow.mode = 3;
            ((App) getApplication()).appOpenAdManager.showAdIfAvailable(this, new SplashScreenCallback(this));
        }
    }

    /**
     * Called by SplashAdLoadCallback before it stores the ad.
     */
    public static void onSplashAdLoaded(SplashActivity activity) {
        Log.d("SplashActivity", "splash interstitial loaded");
    }

    /**
     * The splash ad step is over: go on to the next screen, once.
     */
    public static void continueAfterAd(SplashActivity activity) {
        AdState.setAdShowing(false);
        if (activity.isFinishing()) {
            return;
        }
        String server = MMKV.defaultMMKV().decodeString("SELECTED_SERVER");
        Intent intent;
        if (server != null && !server.isEmpty() && RemoteSettings.INT_SMART_CON_ACTIVE.getBoolean()) {
            // SecondSplashActivity clears this flag when smart connect ends.
            RemoteSettings.SMART_ACTIVE.setBoolean(true);
            intent = new Intent(activity, SecondSplashActivity.class);
        } else {
            intent = new Intent(activity, MainActivity.class);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}

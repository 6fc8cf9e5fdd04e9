package com.selrabex.jimbo2023.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;

import config.RemoteSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app started from its launcher shows the first ad it has and reaches the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /** Starts the launcher activity, lets the splash run, and returns the analytics events logged. */
    static List<String> launch() {
        Application app = RuntimeEnvironment.getApplication();
        List<Pair<String, android.os.Bundle>> events = FirebaseAnalytics.getInstance(app).events;
        events.clear();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash went on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        List<String> names = new ArrayList<>();
        for (Pair<String, android.os.Bundle> event : events) {
            names.add(event.first);
        }
        return names;
    }

    @Test
    public void reachesHomeThroughLoadedOrFailedAds() {
        // All ads load: the splash interstitial is shown and no other ad.
        List<String> events = launch();
        assertTrue(events.contains("Interstitial53.1"));
        assertFalse(events.contains("IntConAdImpression53.1") || events.contains("AppOpenAdImpression53.1"));

        // The splash interstitial fails: the cached one is shown instead.
        RemoteSettings.INTERSTITIAL_SPLASH_AD_UNIT.setString("");
        events = launch();
        assertTrue(events.contains("IntConAdImpression53.1"));

        // Both interstitials fail: the app-open ad is shown, and its closing loads the next one.
        RemoteSettings.INTERSTITIAL_CACHED_AD_UNIT.setString("");
        events = launch();
        assertTrue(events.contains("AppOpenAdImpression53.1"));
        assertTrue(events.contains("AppOpenAdLoaded53.1"));

        // Every ad fails: the splash goes on at once.
        RemoteSettings.APP_OPEN_AD_UNIT.setString("");
        App.AppOpenAdManager.setAd(((App) RuntimeEnvironment.getApplication()).appOpenAdManager, null);
        events = launch();
        assertFalse(events.contains("Interstitial53.1") || events.contains("AppOpenAdImpression53.1"));
    }
}

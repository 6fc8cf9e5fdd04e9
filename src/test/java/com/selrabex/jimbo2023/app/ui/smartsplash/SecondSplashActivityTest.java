/*
 * Robolectric tests of the smart-connect splash. Each test builds SecondSplashActivity through
 * run, which advances the main looper while real time passes so that posts from the activity's
 * timer thread can arrive, and then checks that home was started. The tests share state through
 * the default MMKV store and the RemoteSettings values they set, and a later run within a test
 * sees the values left by earlier ones. logged reads the analytics events that the
 * FirebaseAnalytics instance keeps in a list; run empties that list first, so logged reports only
 * on that run.
 */
package com.selrabex.jimbo2023.app.ui.smartsplash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.R;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;
import com.selrabex.jimbo2023.app.v2ray.service.V2RayServiceManager;
import com.selrabex.jimbo2023.app.v2ray.service.V2RayVpnService;
import com.tencent.mmkv.MMKV;

import config.RemoteSettings;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The smart-connect splash, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class SecondSplashActivityTest {
    static final String SERVER = "{\"name\":\"Frankfurt\",\"config\":\"vmess://frankfurt.example\"}";

    final Application app = RuntimeEnvironment.getApplication();

    /** Runs the smart splash until well after it went on; fails unless it went on to home. */
    SecondSplashActivity run(Intent intent) throws InterruptedException {
        // Emptied so logged answers for this run alone; without it, the third check in the
        // launch-rule test would pass on the second run's ad event.
        FirebaseAnalytics.getInstance(app).events.clear();
        SecondSplashActivity activity = Robolectric.buildActivity(SecondSplashActivity.class, intent).setup().get();
        // The smart-connect timer posts from its own thread every 3 s (real time).
        for (int i = 0; i < 800 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            // The real sleep lets the timer thread, which runs on wall time, reach its next post.
            // At most 800 rounds of 10 ms sleep and 100 ms of looper time cap the wait near 8 s
            // real and 80 s looper time, and the loop ends early once an activity start is seen.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)); // the quiz typing ends
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the smart splash went on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return activity;
    }

    boolean logged(String name) {
        for (Pair<String, ?> event : FirebaseAnalytics.getInstance(app).events) {
            if (event.first.equals(name)) return true;
        }
        return false;
    }

    @Test
    public void savedServerIsConnectedAfterQuizAndAd() throws InterruptedException {
        MMKV.defaultMMKV().encode("SELECTED_SERVER", SERVER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Ten seconds of looper time let the launcher splash go on, here to the smart splash, with
        // SMART_ACTIVE set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent smart = shadowOf(splash).getNextStartedActivity();
        assertEquals(SecondSplashActivity.class.getName(), smart.getComponent().getClassName());
        assertTrue(RemoteSettings.SMART_ACTIVE.getBoolean());

        SecondSplashActivity activity = run(smart);
        // indexOf gives -1 unless the view holds one question's full text, so a half-typed
        // question fails here; a text equal to quiz_question_2 gives 1, and the answer must then
        // be quiz_answer_2.
        int quiz = Arrays.asList(app.getString(R.string.quiz_question_1), app.getString(R.string.quiz_question_2),
                app.getString(R.string.quiz_question_3)).indexOf(activity.binding.questionView.getText().toString());
        assertTrue("a whole quiz question typed", quiz >= 0);
        int[] answers = {R.string.quiz_answer_1, R.string.quiz_answer_2, R.string.quiz_answer_3};
        assertEquals(app.getString(answers[quiz]), activity.binding.answerView.getText().toString());
        assertTrue(logged("SmartConnectAd Showed53.1"));
        // The VPN service was started, on the saved server.
        assertEquals(V2RayVpnService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("Frankfurt", V2RayServiceManager.getSelectedServer().getName());
    }

    @Test
    public void launchRuleDecidesWhetherTheConnectAdIsShown() throws InterruptedException {
        MMKV.defaultMMKV().encode("SELECTED_SERVER", SERVER);
        // Not the first launch and no more launches than the interval: connect at once, no ad.
        RemoteSettings.IS_FIRST_TIME_LAUNCH.setBoolean(false);
        // With IS_FIRST_TIME_LAUNCH false, a count of 3 gives no ad and 4 gives one, so the
        // interval these settings use sits at 3.
        RemoteSettings.APP_LAUNCH_COUNT.setInt(3);
        run(new Intent(app, SecondSplashActivity.class));
        assertFalse(logged("SmartConnectAd Showed53.1"));
        assertEquals(V2RayVpnService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // More launches than the interval: the ad comes first.
        RemoteSettings.APP_LAUNCH_COUNT.setInt(4);
        run(new Intent(app, SecondSplashActivity.class));
        assertTrue(logged("SmartConnectAd Showed53.1"));

        // A first launch overrides the rule, even with the remote switch off.
        RemoteSettings.APP_LAUNCH_COUNT.setInt(1);
        RemoteSettings.IS_FIRST_TIME_LAUNCH.setBoolean(true);
        // Count 1 alone would give no ad, so the ad in this third run comes from the first-launch
        // flag.
        RemoteSettings.INT_SMART_CON_ACTIVE.setBoolean(false);
        run(new Intent(app, SecondSplashActivity.class));
        assertTrue(logged("SmartConnectAd Showed53.1"));
    }

    @Test
    public void noSavedServerEndsSmartConnect() throws InterruptedException {
        // Nothing is encoded under SELECTED_SERVER in this test, so the smart splash has no saved
        // server; run still requires it to reach home, and the flag set true here must come back
        // false.
        RemoteSettings.SMART_ACTIVE.setBoolean(true);
        run(new Intent(app, SecondSplashActivity.class));
        assertFalse(RemoteSettings.SMART_ACTIVE.getBoolean());
        assertNull(shadowOf(app).getNextStartedService());
    }
}

/*
 * Robolectric tests of VastPlayer and VastProgressTracker, run on the main looper, whose paused
 * clock idleFor advances. Recorder is the listener of both and logs each callback as a string in
 * events, so each test compares the whole ordered list. media writes a small temporary file and
 * registers a duration for it with ShadowMediaMetadataRetriever. The second test swaps the player
 * through Util.exoPlayerFactory to reach its listener, and tearDown sets that field back to null.
 */
package net.belvevo.sdk.rewardedad.internal.player;

import static android.media.MediaMetadataRetriever.METADATA_KEY_DURATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.belvevo.sdk.rewardedad.internal.Util;
import net.belvevo.sdk.rewardedad.internal.logger.ConsoleLogger;
import net.belvevo.sdk.rewardedad.internal.vast.ErrorContainer;
import net.belvevo.sdk.rewardedad.internal.vast.VastAd;
import net.belvevo.sdk.rewardedad.internal.vast.models.VastHasOffsetTracking;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import T4.g0_2;
import T4.i_2;
import T4.q0_2;

@RunWith(RobolectricTestRunner.class)
public class VastPlayerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> events = new ArrayList<>();
    private final VastAd ad = new VastAd();
    private VastPlayer player;

    @After
    public void tearDown() {
        Util.exoPlayerFactory = null;
    }

    @Test
    public void playsTheUriToTheEndWithItsEventsInOrder() throws IOException {
        // For 2000 ms media the quartiles fall at 500, 1000 and 1500 ms, so 700 lands between the
        // first quartile and the midpoint, and 1200 between the midpoint and the third quartile,
        // as the expected list orders them.
        ad.offsetTrackingEvents.put("progress", Arrays.asList(new VastHasOffsetTracking(700L, "p700")));
        ad.offsetTrackingEvents.put("timeSpentViewing", Arrays.asList(new VastHasOffsetTracking(1200L, "t1200")));
        newPlayer(media("2000")).load();
        idleFor(0);
        player.play();
        idleFor(1300);
        player.pause();
        // The expected list holds nothing between paused and resumed, so these 5 s must not move
        // playback on.
        idleFor(5000);
        player.play();
        // 1300 ms played plus 1000 more passes the 2000 ms end, giving thirdQuartile, ended and
        // complete.
        idleFor(1000);
        assertEquals(Arrays.asList("ready", "started", "firstQuartile", "offset[p700]", "midpoint", "offset[t1200]",
                "paused", "resumed", "thirdQuartile", "ended", "complete"), events);
    }

    @Test
    public void playAndPauseCountOnlyBetweenReadyAndEndAndTheEndComesOnce() throws IOException {
        g0_2[] playerEvents = new g0_2[1];
        // Wraps the player so the test holds the listener that VastPlayer registers through n and
        // can feed it state changes itself.
        Util.exoPlayerFactory = c -> new q0_2(new i_2(c)) {
            @Override
            public void n(g0_2 listener) {
                playerEvents[0] = listener;
                super.n(listener);
            }
        };
        newPlayer(media("1000"));
        player.play();
        player.pause();
        // State 4 (ended) before load must log nothing, like the play and pause before it.
        playerEvents[0].onPlayerStateChanged(false, 4);
        player.load();
        idleFor(2000);
        assertEquals(Collections.singletonList("ready"), events);
        player.play();
        idleFor(1500);
        // A second ENDED, and the pause and play after it, must add no events: the list holds
        // ended and complete once each.
        playerEvents[0].onPlayerStateChanged(true, 4);
        player.pause();
        player.play();
        assertEquals(Arrays.asList("ready", "started", "firstQuartile", "midpoint", "thirdQuartile", "ended",
                "complete"), events);
        assertTrue(player.isEnded());
    }

    @Test
    public void unreadableOrUnplayableMediaReleasesThePlayerBeforeReporting() throws IOException {
        ad.errors = Collections.singletonList("error-uri");
        // A file that was never written, so the media cannot be read and the failedReady path
        // runs.
        newPlayer(Uri.fromFile(new File(context.getCacheDir(), "missing.mp4"))).load();
        idleFor(0);
        // The shadow retriever has no duration for this file, so the inner player's Long.parseLong
        // gets null and throws NumberFormatException, which it reports as a player error, logged
        // with the ad's error URI.
        newPlayer(media(null)).load();
        idleFor(0);
        assertEquals(Arrays.asList("failedReady released=true", "error[error-uri] released=true"), events);
    }

    @Test
    public void trackerFiresQuartilesPastTheirOffsetButCustomOffsetsAndCompleteOnReachingThem() {
        long[] position = {0};
        // A duration of 400 ms puts the quartiles at 100, 200 and 300 ms; the one-element array
        // lets the test move the position the lambda reads.
        VastProgressTracker tracker = new VastProgressTracker(recorder, () -> position[0],
                new HandlerDispatcher(handler), 400);
        tracker.addCustomProgress(0, "a");
        tracker.addCustomProgress(300, "b");
        tracker.addCustomProgress(200, "c");
        tracker.start();
        // At position 0 only a fires: custom offsets fire on reaching their value, while started
        // needs a position past 0.
        idleFor(200);
        position[0] = 300;
        // At 300, b (reached) and c (passed) fire together, followed by started, firstQuartile and
        // midpoint; thirdQuartile at 300 waits, because quartiles need a position past theirs.
        idleFor(500);
        assertEquals(Arrays.asList("offset[a]", "offset[b, c]", "started", "firstQuartile", "midpoint"), events);
        position[0] = 400; // the end: the player reports no position past the duration
        idleFor(500);
        assertEquals(Arrays.asList("thirdQuartile", "complete"), events.subList(5, events.size()));
        // ZERO here means nothing is left scheduled on the main looper, so the tracker stops
        // polling after complete.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    private VastPlayer newPlayer(Uri uri) {
        player = new VastPlayer(new PlayerView(context), uri, handler, recorder, ad, new ConsoleLogger(true));
        return player;
    }

    /** A readable media file; durationMs (null: none) is what MediaMetadataRetriever gives for it. */
    private Uri media(String durationMs) throws IOException {
        File file = File.createTempFile("vast", ".mp4", context.getCacheDir());
        Files.write(file.toPath(), new byte[] {0, 0, 0, 32});
        Uri uri = Uri.fromFile(file);
        if (durationMs != null) {
            // Registered under the data source for this context and uri, so only a retriever
            // opened on this same uri sees the duration.
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, uri), METADATA_KEY_DURATION,
                    durationMs);
        }
        return uri;
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private final Recorder recorder = new Recorder();

    /**
     * The videoView callbacks forward to the vastPlayer ones, so tracker and player events log the
     * same strings.
     */
    private class Recorder implements VastPlayer.Listener, VastProgressTracker.Listener {
        /**
         * isReleased is read when the callback runs, which shows the release happened before the
         * report.
         */
        public void vastPlayerFailedReady(Exception e) { events.add("failedReady released=" + player.isReleased()); }
        public void vastPlayerBecameReady() { events.add("ready"); }
        public void vastPlayerStarted() { events.add("started"); }
        public void vastPlayerReachedFirstQuartile() { events.add("firstQuartile"); }
        public void vastPlayerReachedMidpoint() { events.add("midpoint"); }
        public void vastPlayerReachedThirdQuartile() { events.add("thirdQuartile"); }
        public void vastPlayerReachedProgressOffset(List<String> uris) { events.add("offset" + uris); }
        public void vastPlayerReachedComplete() { events.add("complete"); }
        public void vastPlayerErrorOccurred(ErrorContainer error, List<String> uris) {
            events.add("error" + uris + " released=" + player.isReleased());
        }
        public void vastPlayerPaused() { events.add("paused"); }
        public void vastPlayerResumed() { events.add("resumed"); }
        public void vastPlayerEnded() { events.add("ended"); }
        public void videoViewStarted() { vastPlayerStarted(); }
        public void videoViewReachedFirstQuartile() { vastPlayerReachedFirstQuartile(); }
        public void videoViewReachedMidpoint() { vastPlayerReachedMidpoint(); }
        public void videoViewReachedThirdQuartile() { vastPlayerReachedThirdQuartile(); }
        public void videoViewReachedProgressOffset(List<String> uris) { vastPlayerReachedProgressOffset(uris); }
        public void videoViewReachedComplete() { vastPlayerReachedComplete(); }
    }
}

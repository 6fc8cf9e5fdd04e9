// Stands for ExoPlayer 2's T4.u_2: the inner player. It decodes nothing: once its media source has read the uri, it
// is READY with the duration MediaMetadataRetriever gives, its position follows the clock while playWhenReady, and
// it is ENDED at the duration.
package T4;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.PlaybackException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import x5.O_2;
import x5.V_2;

public class u_2 {
    private static final Object NO_PERIOD = new Object();

    final List<g0_2> listeners = new ArrayList<>();
    private final Context context;
    private final Handler handler;
    /** The playlist's media source holders. */
    public final ArrayList r = new ArrayList();
    public final V_2 P = new V_2();
    /** Shuffle mode; the stand-in never shuffles. */
    public final boolean J = false;
    /** Playlist changes not yet taken by the playback side. */
    public int K;
    public c0 m0 = new c0(new y0_2(0), new x5.w_2(NO_PERIOD), 1);
    public final Internal n = new Internal();
    private List playlist = Collections.emptyList();
    private int startWindow;
    long duration = -9223372036854775807L;
    private boolean playWhenReady;
    private long positionMs;
    private long playingSince = -1;
    private final Runnable reachEnd = () -> setState(4);

    u_2(Context context) {
        this.context = context;
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /**
     * Checks that the call comes from the player's thread.
     */
    public void i0() {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /**
     * The current window's index.
     */
    public int R() {
        return Math.max(0, r.indexOf(m0.b.a));
    }

    /**
     * Once ended the position goes on with the clock while playWhenReady, as nothing stops it.
     */
    public long getCurrentPosition() {
        return playingSince < 0 ? positionMs : positionMs + SystemClock.uptimeMillis() - playingSince;
    }

    /**
     * Removes the first count holders.
     */
    public void Y(int count) {
        r.subList(0, count).clear();
    }

    /**
     * Inserts the sources (their own holders here) at index and returns them.
     */
    public ArrayList L(int index, List sources) {
        ArrayList added = new ArrayList(sources);
        r.addAll(index, added);
        return added;
    }

    /**
     * The period that playback of the window starts in.
     */
    public x5.w_2 W(m0_2 timeline, int windowIndex, long positionMs) {
        return new x5.w_2(windowIndex < 0 ? NO_PERIOD : timeline.holders.get(windowIndex));
    }

    public c0 V(c0 playbackInfo, y0_2 timeline, x5.w_2 periodId) {
        return new c0(timeline, periodId, playbackInfo.e);
    }

    /**
     * The current position in microseconds.
     */
    public long Q(c0 playbackInfo) {
        return N5.F_2.C(getCurrentPosition());
    }

    /**
     * Takes the new playback info; a new timeline is told to the listeners.
     */
    public void g0(c0 playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason,
                   boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason,
                   long discontinuityWindowStartPositionUs, int oldMaskingWindowIndex, boolean repeatCurrentMediaItem) {
        y0_2 oldTimeline = m0.a;
        m0 = playbackInfo;
        if (oldTimeline != playbackInfo.a) {
            tell(l -> l.onTimelineChanged(playbackInfo.a, timelineChangeReason));
        }
    }

    /**
     * From idle with a playlist: buffering, then the start window's media is loaded on the player's thread.
     */
    public void prepare() {
        if (m0.e != 1 || playlist.isEmpty()) {
            return;
        }
        setState(2);
        handler.post(this::loadMedia);
    }

    private void loadMedia() {
        O_2 source = (O_2) playlist.get(startWindow);
        if (!source.load(context)) {
            return;
        }
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(context, source.uri);
            duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (IOException | RuntimeException e) {
            PlaybackException error = new PlaybackException("Cannot play " + source.uri, e);
            m0 = m0.e(1);
            tell(l -> l.onPlayerError(error));
            return;
        }
        setState(3);
    }

    void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        updateClock();
    }

    void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        playlist = Collections.emptyList();
        m0 = m0.e(1);
        updateClock();
    }

    private void setState(int playbackState) {
        m0 = m0.e(playbackState);
        updateClock();
        tell(l -> l.onPlayerStateChanged(playWhenReady, playbackState));
    }

    /**
     * Folds the time played so far into the position, then runs the clock again if playing, with
     * the end due at the duration.
     */
    private void updateClock() {
        positionMs = getCurrentPosition();
        playingSince = -1;
        handler.removeCallbacks(reachEnd);
        if (playWhenReady && (m0.e == 3 || m0.e == 4)) {
            playingSince = SystemClock.uptimeMillis();
            if (m0.e == 3) {
                handler.postDelayed(reachEnd, Math.max(0, duration - positionMs));
            }
        }
    }

    private void tell(Consumer<g0_2> event) {
        for (g0_2 listener : new ArrayList<>(listeners)) {
            event.accept(listener);
        }
    }

    /**
     * The playback side; its messages arrive through j.
     */
    public final class Internal {
        public final Sender j = new Sender();
    }

    public final class Sender {
        public PlayerMessage a(int what, Object obj) {
            return new PlayerMessage(what, obj);
        }
    }

    public final class PlayerMessage {
        private final int what;
        private final Object obj;

        PlayerMessage(int what, Object obj) {
            this.what = what;
            this.obj = obj;
        }

        /**
         * Delivers the message; 17 hands over a new playlist.
         */
        public void b() {
            if (what == 17) {
                playlist = ((w_2) obj).a;
                startWindow = Math.max(0, ((w_2) obj).c);
                K--;
            }
        }
    }
}

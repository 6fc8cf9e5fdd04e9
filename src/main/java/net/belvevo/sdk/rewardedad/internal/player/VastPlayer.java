/*
 * Plays one VAST linear ad video in a PlayerView and turns player and media-source events into
 * callbacks on a Listener. The constructor builds the player and a media source for the Uri but
 * loads nothing. load() hands that source to the player. The first READY state moves INITIALIZED
 * to LOADED, creates a VastProgressTracker sized to the video's duration and reports readiness.
 * After that, play() and pause() start and stop the tracker's polling, and the tracker's quartile
 * and offset events are forwarded to the Listener. The state only moves forward, and release(), a
 * playback error or a load error leaves it RELEASED for good.
 */
package net.belvevo.sdk.rewardedad.internal.player;

import A0.o_2;

import J5.p_2;
import J5.w_2;

import L5.A_2;

import N5.b_2;

import O5.x_2;

import T4.A0_2;
import T4.D_2;
import T4.F_2;
import T4.G_2;
import T4.H_2;
import T4.J_2;
import T4.K_2;
import T4.M_2;
import T4.P_2;
import T4.S_2;
import T4.c0;
import T4.d0_2;
import T4.e0;
import T4.f0_2;
import T4.g0_2;
import T4.h0_2;
import T4.h_2;
import T4.i0_2;
import T4.i_2;
import T4.m0_2;
import T4.q0_2;
import T4.u_2;
import T4.y0_2;

import V4.d_2;

import Z4.j_2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.IllegalSeekPositionException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.belvevo.sdk.rewardedad.internal.Util;
import net.belvevo.sdk.rewardedad.internal.logger.ConsoleLogger;
import net.belvevo.sdk.rewardedad.internal.vast.ErrorContainer;
import net.belvevo.sdk.rewardedad.internal.vast.VastAd;
import net.belvevo.sdk.rewardedad.internal.vast.models.VastHasOffsetTracking;

import v6.Y_2;

import x5.B_2;
import x5.N;
import x5.O_2;
import x5.V_2;
import x5.m_2;
import x5.r_2;

import z5.c_2;

/**
 * VAST動画プレイヤー
 */
public class VastPlayer {
    private static final String TAG = "VastPlayer";
    /**
     * Set to null by release(). Methods that need it either throw IllegalStateException or, as
     * getCurrentTime() does, fall back to a default.
     */
    private q0_2 exoPlayer;
    @NonNull
    private final PlayerView playerView;
    @NonNull
    private final Handler handler;
    /**
     * Null until the first READY state, when onReady() builds it. play() and pause() only reach it
     * in LOADED, which onReady() sets in the same step, so there it is never null.
     */
    @Nullable
    private VastProgressTracker progressTracker;
    @NonNull
    private final Listener listener;
    @NonNull
    private final VastAd vastAd;
    @NonNull
    private final ConsoleLogger logger;
    @NonNull
    private final VastProgressTracker.Listener progressListener = new VastProgressTracker.Listener() {
        @Override
        public void videoViewReachedComplete() {
            logger.prod().d(TAG, "videoViewReachedComplete");
            listener.vastPlayerReachedComplete();
        }

        @Override
        public void videoViewReachedFirstQuartile() {
            logger.prod().d(TAG, "videoViewReachedFirstQuartile");
            listener.vastPlayerReachedFirstQuartile();
        }

        @Override
        public void videoViewReachedMidpoint() {
            logger.prod().d(TAG, "videoViewReachedMidpoint");
            listener.vastPlayerReachedMidpoint();
        }

        @Override
        public void videoViewReachedProgressOffset(@NonNull List<String> acceptedUriList) {
            logger.prod().d(TAG, "videoViewReachedProgressOffset");
            listener.vastPlayerReachedProgressOffset(acceptedUriList);
        }

        @Override
        public void videoViewReachedThirdQuartile() {
            logger.prod().d(TAG, "videoViewReachedThirdQuartile");
            listener.vastPlayerReachedThirdQuartile();
        }

        @Override
        public void videoViewStarted() {
            logger.prod().d(TAG, "videoViewStarted");
            listener.vastPlayerStarted();
        }
    };
    @NonNull
    private final VastProgressTracker.VideoPlayer progressVideoPlayerDelegate = new VastProgressTracker.VideoPlayer() {
        @Override
        public long getCurrentPosition() {
            if (exoPlayer == null) {
                throw new IllegalStateException("Player already released");
            }
            return exoPlayer.getCurrentPosition();
        }
    };
    /**
     * INITIALIZED becomes LOADED on the first READY state, LOADED becomes ENDED on the ENDED
     * state, and any state becomes RELEASED in release(). Nothing moves it back, and play, pause
     * and end are accepted only in LOADED.
     */
    @NonNull
    private State state = State.INITIALIZED;
    /**
     * Of these player callbacks only the error, player-state and timeline callbacks do anything;
     * the rest are empty overrides.
     */
    private final g0_2 eventListener = new g0_2() {
        @Override
        @Deprecated
        public void onCues(List cues) {

        }

        @Override
        @Deprecated
        public void onPositionDiscontinuity(int reason) {

        }

        @Override
        public void onCues(c_2 cueGroup) {

        }

        @Override
        public void onPositionDiscontinuity(h0_2 oldPosition, h0_2 newPosition, int reason) {

        }

        public void onAudioAttributesChanged(d_2 audioAttributes) {

        }

        public void onAudioSessionIdChanged(int audioSessionId) {

        }

        @Override
        public void onAvailableCommandsChanged(e0 availableCommands) {

        }

        @Override
        public void onDeviceInfoChanged(h_2 deviceInfo) {

        }

        @Override
        public void onDeviceVolumeChanged(int volume, boolean muted) {

        }

        @Override
        public void onEvents(i0_2 player, f0_2 events) {

        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {

        }

        @Override
        @Deprecated
        public void onLoadingChanged(boolean isLoading) {

        }

        public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {

        }

        @Override
        public void onMediaItemTransition(@Nullable P_2 mediaItem, int reason) {

        }

        @Override
        public void onMediaMetadataChanged(S_2 mediaMetadata) {

        }

        @Override
        public void onMetadata(Metadata metadata) {

        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

        }

        @Override
        public void onPlaybackParametersChanged(d0_2 playbackParameters) {

        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {

        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

        }

        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            // Releases before reporting, so when the listener hears of the error the state is
            // already RELEASED and isReleased() returns true. The report carries the exception
            // message and the ad's error URL list.
            release();
            listener.vastPlayerErrorOccurred(
                    new ErrorContainer(
                            ErrorContainer.Code.VAST_ERROR_GENERAL_LINEAR_ERROR,
                            error.getMessage()),
                    vastAd.errors);
        }

        @Override
        public void onPlayerErrorChanged(@Nullable PlaybackException error) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // 1: IDLE, 2: BUFFERING, 3: READY, 4: ENDED
            switch (playbackState) {
                case 2:
                    logger.devel().d(TAG, "STATE_BUFFERING");
                    break;
                case 1:
                    logger.devel().d(TAG, "STATE_IDLE");
                    break;
                case 3:
                    onReady();
                    break;
                case 4:
                    onEnded();
                    break;
                default:
                    throw new IllegalStateException("Anomaly pattern detected!");
            }
        }

        public void onPlaylistMetadataChanged(S_2 mediaMetadata) {

        }

        @Override
        public void onRenderedFirstFrame() {

        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        public void onSeekBackIncrementChanged(long seekBackIncrementMs) {

        }

        public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {

        }

        @Override
        @Deprecated
        public void onSeekProcessed() {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {

        }

        @Override
        public void onTimelineChanged(y0_2 timeline, int reason) {
            logger.prod().d(TAG, "Timeline and/or manifest changed by reason of " + reason);
        }

        public void onTrackSelectionParametersChanged(w_2 parameters) {

        }

        @Override
        public void onTracksChanged(A0_2 tracks) {

        }

        @Override
        public void onVideoSizeChanged(x_2 videoSize) {

        }

        @Override
        public void onVolumeChanged(float volume) {

        }
    };
    /**
     * Only onLoadError acts. It releases and reports through vastPlayerFailedReady, a separate
     * path from playback errors, which go to vastPlayerErrorOccurred.
     */
    private final B_2 sourceListener = new B_2() {
        @Override
        public void onDownstreamFormatChanged(int windowIndex, @Nullable x5.w_2 mediaPeriodId, r_2 mediaLoadData) {

        }

        @Override
        public void onLoadCanceled(int windowIndex, @Nullable x5.w_2 mediaPeriodId, m_2 loadEventData, r_2 mediaLoadData) {

        }

        @Override
        public void onLoadCompleted(int windowIndex, @Nullable x5.w_2 mediaPeriodId, m_2 loadEventData, r_2 mediaLoadData) {

        }

        @Override
        public void onLoadError(int windowIndex, @Nullable x5.w_2 mediaPeriodId, m_2 loadEventData, r_2 mediaLoadData, IOException error, boolean wasCanceled) {
            release();
            listener.vastPlayerFailedReady(error);
        }

        @Override
        public void onLoadStarted(int windowIndex, @Nullable x5.w_2 mediaPeriodId, m_2 loadEventData, r_2 mediaLoadData) {

        }

        public void onUpstreamDiscarded(int windowIndex, x5.w_2 mediaPeriodId, r_2 mediaLoadData) {

        }
    };
    /**
     * Built once in the constructor and consumed by load(). release() detaches sourceListener from
     * it and clears it.
     */
    private O_2 mediaSource;
    /**
     * Lets play() tell the first start from a resume. The first call only sets it, because the
     * start is reported by the tracker's "started" event; every later call reports
     * vastPlayerResumed.
     */
    private boolean isFirstPlayFired = false;

    /**
     * Builds and wires the player without loading. The caller is expected to call load() and wait
     * for vastPlayerBecameReady before play(), since play() is ignored outside LOADED.
     */
    public VastPlayer(@NonNull PlayerView playerView,
                      @NonNull Uri uri,
                      @NonNull Handler handler,
                      @NonNull Listener listener,
                      @NonNull VastAd vastAd,
                      @NonNull ConsoleLogger logger) {
        this.playerView = playerView;
        this.handler = handler;
        this.listener = listener;
        this.vastAd = vastAd;
        this.logger = logger;

        //モバイル端末の場合はgetContext()を渡してください。
        exoPlayer = configurePlayer(playerView.getContext());
        exoPlayer.n(eventListener);
        // Holding play-when-ready off means reaching READY only reports readiness; play() turns it
        // on.
        exoPlayer.setPlayWhenReady(false);
        // Starts at volume 1.0; setSoundState can change it later while the player exists.
        setSoundState(SoundState.ON_FULL);
        playerView.e(exoPlayer);

        N mediaSourceFactory = new N(new A_2(), new j_2());

        // メディアアイテムを組み立てる
        D_2 clippingBuilder = new D_2();
        G_2 drmBuilder = new G_2(0);
        List streamKeys = Collections.emptyList();
        Y_2 subtitleConfigurations = Y_2.g;
        M_2 requestMetadata = M_2.d;
        b_2.j((Uri) drmBuilder.b == null || (UUID) drmBuilder.a != null);
        // Without a Uri no local configuration is built. A DRM configuration is added only when
        // the DRM builder holds a UUID.
        K_2 localConfiguration = uri != null
                ? new K_2(uri, null, (UUID) drmBuilder.a != null ? new H_2(drmBuilder) : null,
                        streamKeys, null, subtitleConfigurations, null)
                : null;
        mediaSource = mediaSourceFactory.c(new P_2("", new F_2(clippingBuilder), localConfiguration,
                new J_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38F,
                        -3.4028235E38F), S_2.K, requestMetadata));
        // The same Handler is passed here with sourceListener, and later to the tracker's
        // dispatcher.
        mediaSource.a(handler, sourceListener);
    }

    private static @NonNull
    q0_2 configurePlayer(@NonNull Context context) {
        // When Util.exoPlayerFactory is set, the player comes from it; otherwise one is built here
        // from the context with a track selector.
        IExoPlayerFactory inst = Util.exoPlayerFactory;
        if (inst != null) {
            return inst.newInstance(context);
        } else {
            i_2 builder = new i_2(context);
            p_2 trackSelector = new p_2(context);
            b_2.j(!builder.t);
            builder.e = new o_2(trackSelector, 4);
            b_2.j(!builder.t);
            builder.t = true;
            return new q0_2(builder);
        }
    }

    private void configureProgressTracker() {
        // Runs once, from onReady(), so the duration used for the quartile points is read after
        // the player reached READY rather than in the constructor.
        progressTracker = new VastProgressTracker(
                progressListener,
                progressVideoPlayerDelegate,
                new HandlerDispatcher(handler),
                exoPlayer.getDuration());

        // Offsets from the progress and timeSpentViewing tracking events are merged and each
        // registered with its URI. For example, an offset of 5000 fires its URI on the first poll
        // whose position is at least 5000.
        List<VastHasOffsetTracking> joinedList = createJoinedList(
                vastAd.getOffsetTrackingEventUris("progress"),
                vastAd.getOffsetTrackingEventUris("timeSpentViewing"));

        for (VastHasOffsetTracking target : joinedList) {
            // The offset is converted with intValue(), so any fraction is dropped before it is
            // registered.
            progressTracker.addCustomProgress(target.offset.intValue(), target.uri);
        }
    }

    /**
     * Concatenates in argument order and skips null lists, so an ad lacking one event type still
     * gives a list. Duplicates are kept, and all-null input gives an empty list.
     */
    private static <T> List<T> createJoinedList(@Nullable List<T>... lists) {
        List<T> merged = new ArrayList<>();
        for (List<T> list : lists) {
            if (list != null) {
                merged.addAll(list);
            }
        }
        return merged;
    }

    private void onEnded() {
        // Only from LOADED, so a repeated ENDED state or one after release is logged and ignored.
        // It neither stops the tracker nor releases the player.
        if (state != State.LOADED) {
            logger.prod().w(TAG, "end is not permitted, current state is " + state);
            return;
        }
        state = State.ENDED;
        listener.vastPlayerEnded();
    }

    private void onReady() {
        // The INITIALIZED check makes this run only once even though READY recurs. The state and
        // the tracker are set before vastPlayerBecameReady, so a play() called from inside that
        // callback is accepted and finds the tracker.
        if (state != State.INITIALIZED) {
            return;
        }
        state = State.LOADED;

        configureProgressTracker();
        listener.vastPlayerBecameReady();
    }

    /**
     * 現在の再生位置を取得する。
     *
     * @return 再生位置(ミリ秒)
     */
    public long getCurrentTime() {
        // Returns 0 after release instead of throwing.
        return exoPlayer == null ? 0 : exoPlayer.getCurrentPosition();
    }

    /**
     * VAST再生処理が完了しているかを返す
     *
     * @return 完了(動画が末尾に達した場合に true)
     */
    public boolean isEnded() {
        return state == State.ENDED;
    }

    /**
     * VAST再生処理が終了しているかを返す
     *
     * @return 終了(リソースが解放された場合に true)
     */
    public boolean isReleased() {
        return state == State.RELEASED;
    }

    /**
     * メディアソースをプレイヤーに設定し、準備を開始する。
     */
    public void load() {
        // Throws once released. The body passes the constructor's single media source into the
        // player's internal objects and ends with prepare(). Readiness is reported later through
        // vastPlayerBecameReady, not by this method returning.
        if (exoPlayer == null) {
            throw new IllegalStateException("Player already released");
        }
        O_2 source = mediaSource;
        exoPlayer.L();
        u_2 player = exoPlayer.d;
        player.i0();
        player.i0();
        List sources = Collections.singletonList(source);
        player.i0();
        player.R();
        player.getCurrentPosition();
        player.K++;
        ArrayList holders = player.r;
        if (!holders.isEmpty()) {
            player.Y(holders.size());
        }
        ArrayList addedHolders = player.L(0, sources);
        m0_2 timeline = new m0_2(holders, player.P);
        boolean timelineEmpty = timeline.q();
        int windowCount = timeline.f;
        if (!timelineEmpty && -1 >= windowCount) {
            throw new IllegalSeekPositionException();
        }
        int startWindowIndex = timeline.a(player.J);
        c0 playbackInfo = player.V(player.m0, timeline,
                player.W(timeline, startWindowIndex, -9223372036854775807L));
        int playbackState = playbackInfo.e;
        // The starting state is derived, using the legend in onPlayerStateChanged. With a start
        // window other than -1 and a state other than 1 (IDLE), it becomes 2 (BUFFERING) when the
        // timeline is non-empty and the index is below the window count, and 4 (ENDED) otherwise.
        // For example, one window with start index 0 gives 2.
        if (startWindowIndex != -1 && playbackState != 1) {
            if (!timeline.q() && startWindowIndex < windowCount) {
                playbackState = 2;
            } else {
                playbackState = 4;
            }
        }
        c0 newPlaybackInfo = playbackInfo.e(playbackState);
        long startPositionUs = N5.F_2.C(-9223372036854775807L);
        V_2 shuffleOrder = player.P;
        player.n.j.a(17, new T4.w_2(addedHolders, shuffleOrder, startWindowIndex, startPositionUs)).b();
        player.g0(newPlaybackInfo, 0, 1, false,
                !player.m0.b.a.equals(newPlaybackInfo.b.a) && !player.m0.a.q(), 4,
                player.Q(newPlaybackInfo), -1, false);
        player.prepare();
    }

    public void pause() {
        // Only while LOADED. Stopping the tracker means no quartile or offset fires while paused;
        // the points not yet reached are kept for the next play().
        if (state != State.LOADED) {
            logger.prod().w(TAG, "pause is not permitted, current state is " + state);
            return;
        }

        if (exoPlayer == null) {
            throw new IllegalStateException("Player already released");
        }

        exoPlayer.setPlayWhenReady(false);

        progressTracker.stop();

        listener.vastPlayerPaused();
    }

    public void play() {
        // Only while LOADED. Starting the tracker resumes polling from the points still pending,
        // so quartiles already reported are not repeated.
        if (state != State.LOADED) {
            logger.prod().w(TAG, "play is not permitted, current state is " + state);
            return;
        }

        if (exoPlayer == null) {
            throw new IllegalStateException("Player already released");
        }

        exoPlayer.setPlayWhenReady(true);

        progressTracker.start();

        if (isFirstPlayFired) {
            listener.vastPlayerResumed();
        } else {
            isFirstPlayFired = true;
        }
    }

    public void release() {
        // Set first, so the LOADED checks in play, pause and onEnded reject anything arriving
        // during teardown. The state change and the playerView call run on every call; the other
        // steps are null-checked, so a second call does little more.
        state = State.RELEASED;

        if (progressTracker != null) {
            progressTracker.stop();
        }

        playerView.e(null);

        if (mediaSource != null) {
            mediaSource.r(sourceListener);
            mediaSource = null;
        }

        if (exoPlayer != null) {
            exoPlayer.h(eventListener);
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    public void setSoundState(@NonNull SoundState soundState) {
        // Uses the enum's volume: 0.0 for OFF, 0.3 for ON_DUCK and 1.0 for ON_FULL.
        exoPlayer.setVolume(soundState.getVolume());
    }

    public enum SoundState {
        OFF(0.0f),
        ON_DUCK(0.3f),
        ON_FULL(1.0f);

        private final float volume;

        SoundState(float volume) {
            this.volume = volume;
        }

        public float getVolume() {
            return volume;
        }
    }

    /**
     * vastPlayerFailedReady reports a media load error and vastPlayerErrorOccurred a playback
     * error. Both are sent only after the player has been released.
     */
    public interface Listener {
        void vastPlayerFailedReady(Exception e);

        void vastPlayerBecameReady();

        void vastPlayerStarted();

        void vastPlayerReachedFirstQuartile();

        void vastPlayerReachedMidpoint();

        void vastPlayerReachedThirdQuartile();

        void vastPlayerReachedProgressOffset(List<String> triggeredUriList);

        void vastPlayerReachedComplete();

        void vastPlayerErrorOccurred(@NonNull ErrorContainer errorCode, @NonNull List<String> errorUrlList);

        void vastPlayerPaused();

        void vastPlayerResumed();

        void vastPlayerEnded();
    }

    /**
     * Consulted by configurePlayer whenever an instance is installed in Util.exoPlayerFactory.
     */
    public interface IExoPlayerFactory {
        @NonNull
        q0_2 newInstance(@NonNull Context context);
    }

    public enum State {
        INITIALIZED, LOADED, ENDED, RELEASED
    }
}

// Stands for ExoPlayer 2's T4.g0_2: the player's listener, every event a no-op by default.
package T4;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

import O5.x_2;
import z5.c_2;

/**
 * This stub's listener has fewer events than ExoPlayer's Player.Listener, which also has defaults
 * such as onAudioSessionIdChanged, onAudioAttributesChanged and onTrackSelectionParametersChanged
 * that a listener here cannot override.
 */
public interface g0_2 {
    default void onCues(List cues) {}
    default void onCues(c_2 cueGroup) {}
    default void onPositionDiscontinuity(int reason) {}
    default void onPositionDiscontinuity(h0_2 oldPosition, h0_2 newPosition, int reason) {}
    default void onAvailableCommandsChanged(e0 availableCommands) {}
    default void onDeviceInfoChanged(h_2 deviceInfo) {}
    default void onDeviceVolumeChanged(int volume, boolean muted) {}
    default void onEvents(i0_2 player, f0_2 events) {}
    default void onIsLoadingChanged(boolean isLoading) {}
    default void onIsPlayingChanged(boolean isPlaying) {}
    default void onLoadingChanged(boolean isLoading) {}
    default void onMediaItemTransition(P_2 mediaItem, int reason) {}
    default void onMediaMetadataChanged(S_2 mediaMetadata) {}
    default void onMetadata(Metadata metadata) {}
    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
    default void onPlaybackParametersChanged(d0_2 playbackParameters) {}
    default void onPlaybackStateChanged(int playbackState) {}
    default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}
    default void onPlayerError(PlaybackException error) {}
    default void onPlayerErrorChanged(PlaybackException error) {}
    /** playbackState: 1 idle, 2 buffering, 3 ready, 4 ended. */
    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}
    default void onRenderedFirstFrame() {}
    default void onRepeatModeChanged(int repeatMode) {}
    default void onSeekProcessed() {}
    default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}
    default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}
    default void onSurfaceSizeChanged(int width, int height) {}
    default void onTimelineChanged(y0_2 timeline, int reason) {}
    default void onTracksChanged(A0_2 tracks) {}
    default void onVideoSizeChanged(x_2 videoSize) {}
    default void onVolumeChanged(float volume) {}
}

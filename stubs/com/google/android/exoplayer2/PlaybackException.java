// Stands for ExoPlayer 2's PlaybackException: the player failed to play its media.
package com.google.android.exoplayer2;

public class PlaybackException extends Exception {
    public PlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}

package net.belvevo.sdk.rewardedad.internal.player;

import android.os.Handler;

import androidx.annotation.NonNull;

/**
 * Runs the tracker's callbacks on the handler after a short delay, which is also the tracker's
 * polling interval.
 */
public class HandlerDispatcher implements VastProgressTracker.Dispatcher {
    private static final long POLL_DELAY_MS = 100;
    @NonNull
    private final Handler handler;

    public HandlerDispatcher(@NonNull Handler handler) {
        this.handler = handler;
    }

    @Override
    public void dispatch(Runnable callback) {
        handler.postDelayed(callback, POLL_DELAY_MS);
    }
}

/*
 * Runs one stage of the disconnect for DisConnectingActivity, chosen by the step number given to
 * the constructor. Step 1 calls showAdIfReady. Any value other than 0 or 1 calls finishDisconnect,
 * which is how the delayed step-2 runnable ends the flow.
 */
package com.selrabex.jimbo2023.app.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

public final class DisconnectRunnable implements Runnable {
    /**
     * Selects the branch in run(). For example, 2 and 7 both fall to the default branch and finish
     * the disconnect.
     */
    public final int step;
    public final DisConnectingActivity activity;

    public DisconnectRunnable(DisConnectingActivity disConnectingActivity, int step) {
        this.step = step;
        this.activity = disConnectingActivity;
    }

    // Step 0 stops the service and schedules step 2 after two seconds.
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.step) {
            case 0:
                DisConnectingActivity owner = this.activity;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The broadcast is sent before the delayed post, so the 2000 ms wait is counted
                // from the stop request.
                owner.sendBroadcast(new Intent("titanvpnStopV2rayServiceAndDisconnectIntentFilter"));
                // The new runnable is posted to a Handler on the main looper, so finishDisconnect
                // runs on the main thread even if this runnable did not.
                new Handler(Looper.getMainLooper()).postDelayed(new DisconnectRunnable(owner, 2), 2000L);
                return;
            case 1:
                DisConnectingActivity.showAdIfReady(this.activity);
                return;
            default:
                DisConnectingActivity.finishDisconnect(this.activity);
                return;
        }
    }
}

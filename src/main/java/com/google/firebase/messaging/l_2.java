package com.google.firebase.messaging;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of the smart splash layout (activity_second_splash): the root, the progress
 * animation, the answer view and the question view.
 */
public final class l_2 {
    public final ConstraintLayout c;

    public final LottieAnimationView d;

    public final TextView f;

    public final TextView g;

    final int e;

    public l_2(ConstraintLayout c, LottieAnimationView d, TextView f, TextView g, int e) {
        this.c = c;
        this.d = d;
        this.f = f;
        this.g = g;
        this.e = e;
    }
}

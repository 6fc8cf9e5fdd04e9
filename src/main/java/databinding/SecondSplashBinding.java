package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of activity_second_splash: the root, the progress animation, the answer view and
 * the question view.
 */
public final class SecondSplashBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView progressView;
    public final TextView answerView;
    public final TextView questionView;

    public SecondSplashBinding(ConstraintLayout root, LottieAnimationView progressView, TextView answerView,
            TextView questionView, int i) {
        this.root = root;
        this.progressView = progressView;
        this.answerView = answerView;
        this.questionView = questionView;
    }
}

package splashsupport;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Attached to the typing animation. When the text is fully typed it hands on to the answer
 * listener, if there is one.
 */
public final class TextAnimatorListener extends AnimatorListenerAdapter {
    final AnswerClickListener listener;

    final int mode;

    public TextAnimatorListener(AnswerClickListener listener, int mode) {
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (listener != null) {
            listener.onClick(null);
        }
    }
}

package splashsupport;

import android.view.View;

import com.selrabex.jimbo2023.app.ui.smartsplash.SecondSplashActivity;

/**
 * Types the quiz answer into the answer view once the question is typed.
 */
public final class AnswerClickListener implements View.OnClickListener {
    final int mode;

    final SecondSplashActivity activity;

    final QuizQuestion quiz;

    public AnswerClickListener(int mode, SecondSplashActivity activity, QuizQuestion quiz) {
        this.mode = mode;
        this.activity = activity;
        this.quiz = quiz;
    }

    @Override
    public void onClick(View view) {
        // The answer gets no listener, so nothing follows its typing.
        activity.typeText(activity.getBinding().answerView, quiz.getAnswer(), null);
    }
}

package app.quiz.background;

import ak.akx.kidsquiz.QuizActivity;

import android.view.View;

/**
 * Answers the current question with answer button C.
 */
public final class QuizOptionCClickListener implements View.OnClickListener {
    public final QuizActivity host;

    public QuizOptionCClickListener(QuizActivity activity) {
        host = activity;
    }

    @Override
    public final void onClick(View view) {
        // Passes button C itself to checkAnswer, not its text.
        host.checkAnswer(host.answerButtonC);
    }
}

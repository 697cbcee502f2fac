/*
 * Forwards any click to the quiz activity's answer check, always passing answerButtonB whichever
 * view was tapped.
 */
package app.quiz.background;

import ak.akx.kidsquiz.QuizActivity;

import android.view.View;

public final class QuizActionClickListener implements View.OnClickListener {
    public final QuizActivity host;

    public QuizActionClickListener(QuizActivity activity) {
        host = activity;
    }

    @Override
    public final void onClick(View view) {
        host.checkAnswer(host.answerButtonB);
    }
}

/*
 * Forwards any click to the quiz activity's answer check, always passing answerButtonA whichever
 * view fired it.
 */
package app.quiz.background;

import ak.akx.kidsquiz.QuizActivity;

import android.view.View;

public final class QuizSkipClickListener implements View.OnClickListener {
    public final QuizActivity host;

    public QuizSkipClickListener(QuizActivity activity) {
        host = activity;
    }

    @Override
    public final void onClick(View view) {
        host.checkAnswer(host.answerButtonA);
    }
}

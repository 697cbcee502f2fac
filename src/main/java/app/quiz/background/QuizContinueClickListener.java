/*
 * Calls the quiz activity's openResult with false on any click, whichever view fired it.
 */
package app.quiz.background;

import ak.akx.kidsquiz.QuizActivity;

import android.view.View;

public class QuizContinueClickListener implements View.OnClickListener {
    public final QuizActivity host;

    public QuizContinueClickListener(QuizActivity activity) {
        host = activity;
    }

    @Override
    public void onClick(View view) {
        host.openResult(false);
    }
}

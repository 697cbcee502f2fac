package app.quiz.background;

import ak.akx.kidsquiz.QuizActivity;

import android.app.Dialog;
import android.view.View;

/**
 * The wrong-answer dialog's decline: closes the dialog and goes on as a wrong answer with no offer.
 */
public final class DialogNegativeClickListener implements View.OnClickListener {
    public final QuizActivity host;
    public final Dialog dialog;

    public DialogNegativeClickListener(QuizActivity activity, Dialog dialog) {
        host = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Cancelled first so the dialog is gone when the feedback shows.
        dialog.cancel();
        host.showAnswerFeedback();
    }
}

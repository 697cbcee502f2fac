package app.quiz.background;

import ak.akx.kidsquiz.QuizActivity;

import android.app.Dialog;
import android.view.View;

/**
 * The time-out dialog's decline, shown when a rewarded ad is ready: closes the dialog and goes on
 * as the ad listeners do without a reward, to the next question, or to the result for a casual
 * topic.
 */
public class DialogDeclineClickListener implements View.OnClickListener {
    public final QuizActivity host;
    public final Dialog dialog;

    public DialogDeclineClickListener(QuizActivity activity, Dialog dialog) {
        host = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Cancelled first so the dialog does not stay over the next question or the result.
        dialog.cancel();
        // type must not be null here. A casual round ends on a time-out instead of moving on.
        if (host.type.equals("casual")) {
            host.openResult(false);
        } else {
            host.nextQuestion();
        }
    }
}

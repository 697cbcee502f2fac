package app.quiz.background;

import ak.akx.kidsquiz.QuizActivity;

import android.app.Dialog;

/**
 * The time-out dialog's Continue, shown when no rewarded ad is ready: goes on as its decline does
 * when an ad is ready.
 */
public final class DialogContinueClickListener extends DialogDeclineClickListener {

    /**
     * Same click as the decline; only the class differs.
     */
    public DialogContinueClickListener(QuizActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}

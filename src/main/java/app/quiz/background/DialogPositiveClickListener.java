package app.quiz.background;

import ak.akx.kidsquiz.QuizActivity;
import ak.akx.kidsquiz.Utils.AdUtils;

import android.app.Dialog;
import android.view.View;

/**
 * The wrong-answer dialog's watch choice: shows the rewarded ad, whose listener replays the
 * question when the reward is earned and closes the dialog.
 */
public final class DialogPositiveClickListener implements View.OnClickListener {
    public final QuizActivity host;
    public final Dialog dialog;

    public DialogPositiveClickListener(QuizActivity activity, Dialog dialog) {
        host = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The dialog stays open here. QuizExitDialogAdListener receives it and closes it.
        AdUtils.showRewardedAd(host, new QuizExitDialogAdListener(host, dialog));
    }
}

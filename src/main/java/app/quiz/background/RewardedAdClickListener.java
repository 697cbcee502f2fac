/*
 * Shows the rewarded ad when the timer-end dialog's positive button is tapped. It passes a
 * QuizExitAdListener built with both the quiz activity and that dialog. The dialog is not
 * dismissed here; it stays open while the ad is requested.
 */
package app.quiz.background;

import ak.akx.kidsquiz.QuizActivity;
import ak.akx.kidsquiz.Utils.AdUtils;

import android.app.Dialog;
import android.view.View;

public final class RewardedAdClickListener implements View.OnClickListener {
    public final QuizActivity host;
    public final Dialog dialog;

    public RewardedAdClickListener(QuizActivity activity, Dialog dialog) {
        host = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        AdUtils.showRewardedAd(host, new QuizExitAdListener(host, dialog));
    }
}

/*
 * Rewarded-ad callback handled exactly like QuizExitAdListener: on close or show failure it
 * replays the current question if a reward was earned, advances for any non-casual type, or opens
 * the result screen for casual, then cancels the dialog.
 */
package app.quiz.background;

import ak.akx.kidsquiz.QuizActivity;

import android.app.Dialog;

public class QuizExitDialogAdListener extends com.google.android.gms.ads.rewarded.RewardedAdCallback {
    public final QuizActivity activity;
    public final Dialog dialog;

    public QuizExitDialogAdListener(final QuizActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onRewardedAdClosed() {
        if (activity.rewardEarned) {
            activity.currentIndex--;
            activity.nextQuestion();

            // Clearing the flag after use keeps one reward from replaying a question twice.
            activity.rewardEarned = false;
        } else if (activity.type.equals("level") || !activity.type.equals("casual")) {
            activity.nextQuestion();

        } else {
            activity.openResult(false);

        }
        dialog.cancel();
    }

    @Override
    public void onRewardedAdFailedToShow(com.google.android.gms.ads.AdError adError) {
        // Mirrors the close path so a failed ad still moves the quiz on.
        if (activity.rewardEarned) {
            activity.currentIndex--;
            activity.nextQuestion();

            activity.rewardEarned = false;
        } else if (activity.type.equals("level") || !activity.type.equals("casual")) {
            activity.nextQuestion();

        } else {
            activity.openResult(false);

        }
        dialog.cancel();
    }

    @Override
    public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem adItem) {
        // The only place this class sets the flag; both resume paths read and clear it.
        activity.rewardEarned = true;
    }
}

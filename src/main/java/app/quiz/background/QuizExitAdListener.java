/*
 * Rewarded-ad callback that decides how the quiz resumes when the ad closes or fails to show, then
 * cancels the given dialog. A reward earned during the ad replays the current question; otherwise
 * any type other than casual advances, and casual opens the result screen with false.
 */
package app.quiz.background;

import ak.akx.kidsquiz.QuizActivity;

import android.app.Dialog;

public class QuizExitAdListener extends com.google.android.gms.ads.rewarded.RewardedAdCallback {
    public final QuizActivity activity;
    public final Dialog dialog;

    public QuizExitAdListener(final QuizActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onRewardedAdClosed() {
        // rewardEarned is set in onUserEarnedReward(); the index steps back first so nextQuestion
        // shows the same question again.
        if (activity.rewardEarned) {
            activity.currentIndex--;
            activity.nextQuestion();

            activity.rewardEarned = false;
        } else if (activity.type.equals("level") || !activity.type.equals("casual")) {
            activity.nextQuestion();

        } else {
            activity.openResult(false);

        }
        // Cancelled after the quiz state changes, on every branch.
        dialog.cancel();
    }

    @Override
    public void onRewardedAdFailedToShow(com.google.android.gms.ads.AdError adError) {
        // Same branches as the close path, so the quiz resumes even when no ad is shown.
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
        // Marks the reward as earned so the close handlers replay the current question.
        activity.rewardEarned = true;
    }
}

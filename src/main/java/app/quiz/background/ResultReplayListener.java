/*
 * Click handler that plays the click sound and asks the result screen to restart the quiz.
 */
package app.quiz.background;

import ak.akx.kidsquiz.ResultActivity;
import ak.akx.kidsquiz.Utils.SoundUtils;

import android.view.View;

public final class ResultReplayListener implements View.OnClickListener {
    public final ResultActivity activity;

    public ResultReplayListener(final ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SoundUtils.clickSound(activity);
        // The sound is played before the restart begins.
        activity.restartQuiz();
    }
}

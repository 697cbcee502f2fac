/*
 * Click handler that plays the click sound and has the result screen restart the quiz.
 */
package app.quiz.background;

import ak.akx.kidsquiz.ResultActivity;
import ak.akx.kidsquiz.Utils.SoundUtils;

import android.view.View;

public final class ResultRetryListener implements View.OnClickListener {

    public final ResultActivity activity;

    public ResultRetryListener(final ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SoundUtils.clickSound(activity);
        // Restart logic lives in the activity.
        activity.restartQuiz();
    }
}

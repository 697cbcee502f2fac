package app.quiz.background;

import ak.akx.kidsquiz.ScoreActivity;

import android.view.View;

/**
 * The score screen's imgBack: does the screen's back press, which opens MainActivity.
 */
public final class ScoreBackClickListener implements View.OnClickListener {
    public final ScoreActivity activity;

    public ScoreBackClickListener(final ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // No click sound here, unlike the back buttons of the topic and level screens.
        activity.onBackPressed();
    }
}

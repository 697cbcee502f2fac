package app.quiz.background;

import ak.akx.kidsquiz.LevelActivity;
import ak.akx.kidsquiz.Utils.SoundUtils;

import android.view.View;

/**
 * The level screen's title: plays the click sound, then does the screen's back press.
 */
public final class TitleClickListener implements View.OnClickListener {
    public final LevelActivity activity;

    public TitleClickListener(final LevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The sound starts before the back press, which may finish the screen.
        SoundUtils.clickSound(activity);
        activity.onBackPressed();
    }
}

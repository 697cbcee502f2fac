package app.quiz.background;

import ak.akx.kidsquiz.TopicActivity;
import ak.akx.kidsquiz.Utils.SoundUtils;

import android.view.View;

/**
 * The topic screen's imgBack: plays the click sound, then does the screen's back press.
 */
public final class TopicBackClickListener implements View.OnClickListener {
    public final TopicActivity activity;

    public TopicBackClickListener(final TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The sound starts before the back press, which may finish the screen.
        SoundUtils.clickSound(activity);
        activity.onBackPressed();
    }
}

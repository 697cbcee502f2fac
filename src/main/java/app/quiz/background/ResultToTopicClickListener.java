/*
 * From the result screen, plays the click sound, starts the topic activity and finishes the result
 * activity, so Back from the topics does not return to the results. The activity is read from the
 * loader when the click happens, not when the listener is built.
 */
package app.quiz.background;

import ak.akx.kidsquiz.TopicActivity;
import ak.akx.kidsquiz.Utils.SoundUtils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class ResultToTopicClickListener implements View.OnClickListener {
    public final LevelIndexLoader host;

    public ResultToTopicClickListener(LevelIndexLoader loader) {
        host = loader;
    }

    @Override
    public final void onClick(View view) {
        Activity resultActivity = host.activity;
        SoundUtils.clickSound(resultActivity);
        SoundUtils.clickSound(resultActivity.getApplicationContext());
        resultActivity.startActivity(new Intent(resultActivity, TopicActivity.class));
        resultActivity.finish();
        h.g.b.f_2.a(resultActivity);
    }
}

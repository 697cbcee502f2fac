/*
 * When the result screen's next-level button is tapped, plays the click sound, opens the quiz
 * screen with the same topic and the level after the given index, and finishes the result screen.
 */
package app.quiz.background;

import ak.akx.kidsquiz.QuizActivity;
import ak.akx.kidsquiz.ResultActivity;
import ak.akx.kidsquiz.Utils.SoundUtils;

import android.content.Intent;
import android.view.View;

public final class NextLevelClickListener implements View.OnClickListener {
    public final LevelIndexLoader host;
    public final int levelIndex;

    /**
     * levelIndex is the position of the level just played in the host activity's levelList, and
     * the click reads the entry one past it: with index 2 the quiz opens with entry 3.
     */
    public NextLevelClickListener(LevelIndexLoader loader, int i) {
        host = loader;
        levelIndex = i;
    }

    @Override
    public final void onClick(View view) {
        ResultActivity resultActivity = host.activity;
        SoundUtils.clickSound(resultActivity);
        SoundUtils.clickSound(resultActivity.getApplicationContext());
        Intent intent = new Intent(resultActivity, QuizActivity.class);
        intent.putExtra("topic", resultActivity.topic);
        // Entry levelIndex + 1 must exist in the list, otherwise get throws.
        intent.putExtra("level", resultActivity.levelList.get(levelIndex + 1));
        resultActivity.startActivity(intent);
        resultActivity.finish();
        h.g.b.f_2.a(resultActivity);
    }
}

package app.quiz.background;

import ak.akx.kidsquiz.Adapter.ScoreAdapter;
import ak.akx.kidsquiz.ScoreActivity;

/**
 * Reads the completed levels on a worker thread, shows them in the score list on the UI thread,
 * then starts the screen's intro animation.
 */
public class CompletedLevelsLoader extends ScoreHost {

    public CompletedLevelsLoader(final ScoreActivity activity) {
        super(activity);
    }

    @Override
    public void run() {
        // Queried off the main thread. The rows come in id order.
        activity.completedLevels = activity.database.completedLevelDao().getAllCompletedLevels();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.scoreList.setAdapter(new ScoreAdapter(activity.completedLevels));
            }
        });
        // Posted after the adapter runnable, so the animation runs once the list has its adapter.
        activity.runOnUiThread(new ScoreAnimator(this));
    }
}

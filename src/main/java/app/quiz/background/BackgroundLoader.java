package app.quiz.background;

import ak.akx.kidsquiz.Adapter.LevelAdapter;
import ak.akx.kidsquiz.LevelActivity;

/**
 * Reads the topic's level names on a worker thread, then shows them in the level list on the UI
 * thread.
 */
public class BackgroundLoader extends Thread {
    public final LevelActivity activity;

    public BackgroundLoader(final LevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs on this worker thread because Room refuses queries on the main thread unless told
        // otherwise.
        activity.levels = activity.database.questionDao().getLevelsByTopic(activity.topic.getName());
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The adapter is set on the UI thread, the only thread allowed to touch views.
                activity.recyclerView.setAdapter(new LevelAdapter(activity, activity.levels, activity.topic));
            }
        });
    }
}

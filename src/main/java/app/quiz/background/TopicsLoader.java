package app.quiz.background;

import ak.akx.kidsquiz.Adapter.TopicAdapter;
import ak.akx.kidsquiz.TopicActivity;

/**
 * Reads the topics and the total XP on a worker thread, then shows the topics in the list on the
 * UI thread.
 */
public class TopicsLoader extends Thread {
    public final TopicActivity activity;

    public TopicsLoader(final TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Appends, so the list must start empty or topics repeat. It is filled on this worker
        // before the adapter is made.
        activity.topics.addAll(activity.database.topicDao().getAllTopics());
        final int totalXp = activity.database.completedLevelDao().getTotalXp();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The adapter gets the total XP read in the same pass.
                activity.topicList.setAdapter(new TopicAdapter(activity, activity.topics, totalXp, 0));
            }
        });
    }
}

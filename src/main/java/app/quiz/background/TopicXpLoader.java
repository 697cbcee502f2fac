package app.quiz.background;

import ak.akx.kidsquiz.TopicActivity;
import ak.akx.kidsquiz.Utils.Utils;

/**
 * Reads the total XP on a worker thread and shows it on the topic screen, for example "25 XP".
 */
public class TopicXpLoader extends Thread {
    public final TopicActivity activity;

    public TopicXpLoader(final TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Read off the main thread. It is 0 while no level is completed.
        final int totalXp = activity.database.completedLevelDao().getTotalXp();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // totalXp is final so this runnable can read it.
                activity.xpText.setText(Utils.intToString(totalXp) + " XP");
            }
        });
    }
}

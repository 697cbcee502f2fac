/*
 * Background thread that loads a topic's level names into the result screen, finds the played
 * level's index and passes it to LevelButtonUpdater on the UI thread.
 */
package app.quiz.background;

import ak.akx.kidsquiz.Model.Topic;
import ak.akx.kidsquiz.ResultActivity;

public class LevelIndexLoader extends Thread{
    public final Topic topic;
    public final String levelName;
    public final ResultActivity activity;

    public LevelIndexLoader(final ResultActivity activity, Topic topic, String levelName) {
        this.activity = activity;
        this.topic = topic;
        this.levelName = levelName;
    }

    @Override
    public void run() {
        // levelList is assigned before indexOf and before the runnable is posted, so both see the
        // fresh list.
        activity.levelList =activity.database.questionDao().getLevelsByTopic(topic.getName());
        //update UI in main thread
        final int levelIndex = activity.levelList.indexOf(this.levelName);
        activity.runOnUiThread(new LevelButtonUpdater(this,levelIndex));

    }
}

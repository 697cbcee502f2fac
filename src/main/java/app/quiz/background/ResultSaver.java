package app.quiz.background;

import ak.akx.kidsquiz.Model.CompletedLevel;
import ak.akx.kidsquiz.Model.Topic;
import ak.akx.kidsquiz.ResultActivity;

/**
 * Saves the round as the topic's completed level on a worker thread, replacing an earlier row of
 * the same topic name and level, then starts the XP display and analytics logger.
 */
public class ResultSaver extends Thread {
    public final ResultActivity activity;
    public final String level;
    public final Topic topic;
    public final int xp, star, correct, total;

    public ResultSaver(final ResultActivity activity, String level, Topic topic, int xp, int star, int correct, int total) {
        this.activity = activity;
        this.level = level;
        this.topic = topic;
        this.xp = xp;
        this.star = star;
        this.correct = correct;
        this.total = total;
    }

    @Override
    public void run() {
        // Deleting first keeps one row per topic name and level. IS in the delete also matches a
        // null level.
        activity.database.completedLevelDao().deleteCompletedLevelByTopicAndLevel(topic.getName(), level);
        // The delete and the insert are separate transactions, so a read between them finds no row
        // for this level.
        activity.database.completedLevelDao().insertCompletedLevel(new CompletedLevel(topic.getName(), level, star, xp, correct, total));
        // The analytics logger starts only after the row is saved.
        new QuizAnalyticsLogger(activity).start();
    }
}

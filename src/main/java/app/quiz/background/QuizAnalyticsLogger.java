package app.quiz.background;

import ak.akx.kidsquiz.ResultActivity;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Reads total XP in the background, shows it, then logs a quiz_count analytics event.
 */
public class QuizAnalyticsLogger extends Thread{
    public final ResultActivity activity;

    public QuizAnalyticsLogger(final ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final int totalXp = activity.database.completedLevelDao().getTotalXp();
        activity.runOnUiThread(new XpTextUpdater(this,totalXp));

        //loggin info
        Bundle params = new Bundle();
        params.putString("quiz_count", Integer.toString(activity.quizCount));
        // A null level is replaced with an empty string, which also changes the activity's field.
        if (activity.level == null) {
            activity.level = "";
        }
        // item_name is topic plus level, for example "Animals:" when there is no level.
        params.putString("item_name", activity.topic.getName() + ":" + activity.level);
        params.putString("xp",String.valueOf(totalXp));
        FirebaseAnalytics.getInstance(activity).logEvent("quiz_count",params);

    }
}

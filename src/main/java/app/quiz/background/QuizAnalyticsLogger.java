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
        // item_name is topic plus level, for example "Animals:" when there is no level; the
        // screen's null level stays null, so its replay stays casual.
        params.putString("item_name", activity.topic.getName() + ":" + (activity.level == null ? "" : activity.level));
        params.putString("xp",String.valueOf(totalXp));
        FirebaseAnalytics.getInstance(activity).logEvent("quiz_count",params);

    }
}

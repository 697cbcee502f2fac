package app.quiz.background;

import ak.akx.kidsquiz.ScoreActivity;
import ak.akx.kidsquiz.Utils.Utils;

/**
 * Reads the total XP on a worker thread and shows it with the stars earned: one star for each
 * targetXp / starCount XP, at most starCount (with 120 and 6, 45 XP gives 2 stars).
 */
public class ScoreXpLoader extends ScoreHost {

    public ScoreXpLoader(final ScoreActivity activity) {
        super(activity);
    }

    @Override
    public void run() {
        final int totalXp = activity.database.completedLevelDao().getTotalXp();
        // targetXp must be at least starCount, or the divisor is 0 and this throws. Math.min caps
        // the result: with 120 and 6, 300 XP gives 15, capped to 6.
        activity.starsEarned = Math.min(activity.starCount, totalXp / (activity.targetXp / activity.starCount));
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.xpText.setText(Utils.intToString(totalXp) + " XP");
                activity.starText.setText(Utils.intToString(activity.starsEarned) + " Stars");
            }
        });
    }
}

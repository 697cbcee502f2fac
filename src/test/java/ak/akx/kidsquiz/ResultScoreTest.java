package ak.akx.kidsquiz;

import ak.akx.kidsquiz.Dao.CompletedLevelDao;
import ak.akx.kidsquiz.Database.QuizDatabase;
import ak.akx.kidsquiz.Model.CompletedLevel;
import ak.akx.kidsquiz.Model.Topic;
import ak.akx.kidsquiz.Utils.PrefUtils;
import ak.akx.kidsquiz.Utils.SharedPrefUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultScoreTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Rule
    public final ExternalResource host = TestHost.rule();

    /**
     * Runs the call on a new thread and blocks until it finishes, keeping database work off the
     * main thread. A failure in the call surfaces from get() as ExecutionException.
     */
    private <T> T db(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        return task.get();
    }

    private CompletedLevelDao dao() {
        // This is the shared instance that TestHost.reset closes after each test, so every test
        // starts with a new database.
        return QuizDatabase.getInstance(app).completedLevelDao();
    }

    // The intent QuizActivity.openResult sends, with a topic read from the seed.
    private ResultActivity result(String name, String level, int xp, boolean completed) throws Exception {
        // correctCount 3 and totalCount 4 are fixed. Only topic, level, xp and completion vary
        // between calls.
        HashMap<String, Object> map = new HashMap<>();
        // The topic must exist in the seeded data, or get() throws NoSuchElementException.
        map.put("topic", db(() -> QuizDatabase.getInstance(app).topicDao().getAllTopics()).stream()
                .filter(t -> t.getName().equals(name)).findFirst().get());
        map.put("level", level);
        map.put("xp", xp);
        map.put("correctCount", 3);
        map.put("isCompleted", completed);
        map.put("totalCount", 4);
        ResultActivity a = TestHost.start(ResultActivity.class, new Intent(app, ResultActivity.class).putExtra("map", map));
        // The XP text and the next-level listener are filled in after background work, so the
        // screen is only ready once both have changed.
        TestHost.waitFor(() -> !a.xpText.getText().toString().equals("0 XP") && a.nextLevelButton.hasOnClickListeners());
        return a;
    }

    private Intent opens(Activity a, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next start
        // once. It returns null when nothing was started, which fails with NullPointerException.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private void quiz(Intent i, String topic, String level) {
        assertEquals(topic, ((Topic) i.getSerializableExtra("topic")).getName());
        assertEquals(level, i.getStringExtra("level"));
    }

    private ScoreActivity score() {
        MainActivity home = TestHost.start(MainActivity.class, new Intent(app, MainActivity.class));
        home.findViewById(R.id.btnScore).performClick();
        Intent i = shadowOf(home).getNextStartedActivity();
        assertEquals(ScoreActivity.class.getName(), i.getComponent().getClassName());
        ScoreActivity s = TestHost.start(ScoreActivity.class, i);
        TestHost.waitFor(() -> s.scoreList.getAdapter() != null && !s.xpText.getText().toString().equals("0 XP"));
        return s;
    }

    @Test
    public void completedLevelShowsXpAndSavesOneRow() throws Exception {
        String s = TestHost.texts(result("Animals", "Level 1", 12, true));
        // XP is padded to two digits: 12 shows as "12", and 8 shows as "08" below.
        assertTrue(s, s.contains("Animals\nLevel 1 Completed\n12 XP earned\n12 XP\n"));
        s = TestHost.texts(result("Animals", "Level 1", 8, true));
        assertTrue(s, s.contains("08 XP earned\n08 XP\n"));
        // Completing the same topic and level twice still leaves a single saved row.
        assertEquals(1, (int) db(() -> dao().getAllCompletedLevels().size()));
        // each visit counts one quiz
        assertEquals(2, new PrefUtils(app, "utils").getField("quizCount", 0));
    }

    @Test
    public void nextLevelOpensFollowingQuizAndLastLevelEndsQuiz() throws Exception {
        ResultActivity a = result("Animals", "Level 1", 12, true);
        a.nextLevelButton.performClick();
        quiz(opens(a, QuizActivity.class), "Animals", "Level 2");
        a = result("Animals", "Level 3", 12, true);
        // At Level 3 the button reads End Quiz and opens topics instead of a Level 4 quiz.
        assertEquals("End Quiz", a.nextLevelButton.getText().toString());
        a.nextLevelButton.performClick();
        opens(a, TopicActivity.class);
    }

    @Test
    public void casualRoundOffersEndAndPlayAgain() throws Exception {
        // A null level is a casual round, which shows End quiz, Home and Play again with no level
        // line.
        ResultActivity a = result("Colours", null, 9, true);
        String s = TestHost.texts(a);
        assertTrue(s, s.contains("Colours\n09 XP earned\n09 XP\nEnd quiz\nHome\nPlay again\n"));
        // In a casual round againButton leads to topics, while nextLevelButton replays the same
        // topic with no level.
        a.againButton.performClick();
        opens(a, TopicActivity.class);
        a = result("Colours", null, 9, true);
        // once the round is logged, its replay is casual again
        TestHost.waitFor(() -> ShadowLog.getLogsForTag("FirebaseAnalytics").size() == 2);
        a.nextLevelButton.performClick();
        Intent again = opens(a, QuizActivity.class);
        assertEquals("Colours", ((Topic) again.getSerializableExtra("topic")).getName());
        assertNull(again.getStringExtra("level"));
    }

    @Test
    public void replayHomeAndPremiumOpenTheirScreens() throws Exception {
        int[] buttons = {R.id.btnAgain, R.id.btnHome, R.id.btnPremium};
        Class<?>[] screens = {QuizActivity.class, MainActivity.class, PurchaseActivity.class};
        // Each pass opens a fresh result screen. Only the replay intent carries a topic and level
        // to check.
        for (int n = 0; n < 3; n++) {
            ResultActivity a = result("Animals", "Level 2", 12, true);
            assertEquals(View.VISIBLE, a.findViewById(buttons[n]).getVisibility());
            a.findViewById(buttons[n]).performClick();
            Intent i = opens(a, screens[n]);
            if (n == 0) quiz(i, "Animals", "Level 2");
        }
    }

    @Test
    public void backRestartsQuizWithOrWithoutInterstitial() throws Exception {
        // the second back press shows the interstitial first
        for (int n = 0; n < 2; n++) {
            ResultActivity a = result("Animals", "Level 2", 12, true);
            a.onBackPressed();
            quiz(opens(a, QuizActivity.class), "Animals", "Level 2");
        }
    }

    @Test
    public void lostRoundAndPremiumUser() throws Exception {
        String s = TestHost.texts(result("Animals", "Level 1", 4, false));
        assertTrue(s, s.contains("Animals\nGame Over\n04 XP earned\n04 XP\n"));
        // The app's onCreate is rerun so it reads the stored userType "zzz" again before the next
        // result screen opens.
        SharedPrefUtils.getInstance(app).setString("userType", "zzz");
        ((QuizApplication) app).onCreate();
        s = TestHost.texts(result("Animals", "Level 1", 4, false));
        assertFalse(s, s.contains("Premium"));
    }

    /**
     * The tall screen qualifier lets both list rows be laid out, since texts() only sees views
     * that exist on screen.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void scoreScreenListsLevelsWithXpTotalAndStars() throws Exception {
        db(() -> {
            dao().insertCompletedLevel(new CompletedLevel("Animals", "Level 1", 0, 12, 3, 4));
            dao().insertCompletedLevel(new CompletedLevel("Shapes", "Level 1", 0, 30, 4, 4));
            return null;
        });
        ScoreActivity a = score();
        TestHost.waitFor(() -> TestHost.texts(a).contains("Shapes"));
        String s = TestHost.texts(a);
        // With 12 and 30 XP saved, the header shows 02 Stars and a 42 XP total.
        assertTrue(s, s.contains("02 Stars\n42 XP\n"));
        assertTrue(s, s.contains("Animals\nLevel 1\n12 XP earned\nShapes\nLevel 1\n30 XP earned\n"));
    }

    @Test
    public void scoreStarsStopAtStarCountAndBackOpensHome() throws Exception {
        db(() -> {
            dao().insertCompletedLevel(new CompletedLevel("Animals", "Level 1", 0, 150, 4, 4));
            return null;
        });
        ScoreActivity a = score();
        // A single row of 150 XP shows 06 Stars.
        assertTrue(TestHost.texts(a).contains("06 Stars\n150 XP\n"));
        a.findViewById(R.id.imgBack).performClick();
        opens(a, MainActivity.class);
    }
}

package ak.akx.kidsquiz;

import ak.akx.kidsquiz.Database.QuizDatabase;
import ak.akx.kidsquiz.Model.CompletedLevel;
import ak.akx.kidsquiz.Model.Topic;
import ak.akx.kidsquiz.Utils.SharedPrefUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen lays out every list row, so findViewHolderForAdapterPosition finds rows 0 to 3
 * without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class QuizFlowTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Rule
    public final ExternalResource host = TestHost.rule();

    @Test
    public void topicListShowsEachStatusAndTotalXp() throws Exception {
        completed("Animals", "Level 1", 7);
        Activity topics = openTopics();
        // The total XP is zero-padded to two digits (7 shows as 07). Counts show as done/total
        // levels, and Shapes shows its min_xp of 20.
        shows(topics, "07 XP", "Animals\n01/03 Levels\n7 XP earned", "Colours\nName the colour",
                "Numbers\n00/01 Levels\nPremium quiz", "Shapes\n00/01 Levels\n20 XP required");
    }

    @Test
    public void tappingTopicsOpensLevelsQuizPurchaseOrLock() throws Exception {
        Activity topics = openTopics();
        shows(topics, "20 XP required");
        // Rows follow the seed order: 0 Animals, 1 Colours, 2 Numbers, 3 Shapes.
        Intent levels = tap(topics, 0);
        assertEquals(LevelActivity.class.getName(), levels.getComponent().getClassName());
        assertEquals("Animals", ((Topic) levels.getSerializableExtra("topic")).getName());
        Intent quiz = tap(topics, 1);
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("Colours", ((Topic) quiz.getSerializableExtra("topic")).getName());
        assertEquals(PurchaseActivity.class.getName(), tap(topics, 2).getComponent().getClassName());
        // The locked topic opens no screen and shows a dialog instead.
        assertNull(tap(topics, 3));
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("Topic locked"));

        // scrolled: the locked row is recycled for the open topic, the open row for the locked one
        RecyclerView list = topics.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder locked = list.findViewHolderForAdapterPosition(3), open = list.findViewHolderForAdapterPosition(1);
        // Rebinding swaps the two rows, so the adapter must reset status visibility and the click
        // target on each bind, not just set them once.
        list.getAdapter().bindViewHolder(locked, 1);
        list.getAdapter().bindViewHolder(open, 3);
        // The status left visible by the locked binding must be hidden again.
        TestHost.waitFor(() -> status(locked) == View.GONE && TestHost.texts(topics).contains("Shapes\n00/01 Levels\n20 XP required"));
        // The click must follow the new binding, opening Colours.
        locked.itemView.findViewById(R.id.layoutParent).performClick();
        assertEquals("Colours", ((Topic) shadowOf(topics).getNextStartedActivity().getSerializableExtra("topic")).getName());
    }

    @Test
    public void enoughXpAndPremiumUnlockTopics() throws Exception {
        SharedPrefUtils.getInstance(app).setString("userType", "zzz");
        ((QuizApplication) app).onCreate();
        // 20 XP meets Shapes' min_xp of 20 exactly, and premium unlocks Numbers.
        completed("Animals", "Level 1", 20);
        Activity topics = openTopics();
        shows(topics, "20 XP earned");
        // Waits, since the statuses settle only after the data loads.
        TestHost.waitFor(() -> status(topics, 2) == View.GONE && status(topics, 3) == View.GONE);
        assertEquals("Numbers", ((Topic) tap(topics, 2).getSerializableExtra("topic")).getName());
        assertEquals("Shapes", ((Topic) tap(topics, 3).getSerializableExtra("topic")).getName());
    }

    @Test
    public void levelListShowsCountsAndUnlocksInOrder() throws Exception {
        Activity levels = openLevels();
        shows(levels, "Level 1\n04 Questions\nLevel 2\n04 Questions\nLevel 3\n04 Questions");
        Intent first = tap(levels, 0);
        assertEquals(QuizActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("Level 1", first.getStringExtra("level"));
        assertEquals("Animals", ((Topic) first.getSerializableExtra("topic")).getName());
        // Level 2 stays locked until Level 1 has a completed row.
        assertNull(tap(levels, 1));
        assertEquals("Complete above levels to unlock this level", ShadowToast.getTextOfLatestToast());

        completed("Animals", "Level 1", 12);
        Activity again = openLevels();
        shows(again, "Correct answers 04/04", "12 XP earned");
        Intent[] second = new Intent[1];
        // Level 2 can show as unlocked only once the completed rows load, so the test taps until
        // it opens.
        TestHost.waitFor(() -> (second[0] = tap(again, 1)) != null);
        assertEquals("Level 2", second[0].getStringExtra("level"));
        assertNull(tap(again, 2));

        // scrolled: the row that hid Level 2's empty status is recycled for Level 1, which has XP
        RecyclerView list = again.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        // Level 2 has no XP yet, so its status starts hidden.
        TestHost.waitFor(() -> status(row) == View.GONE);
        list.getAdapter().bindViewHolder(row, 0);
        // Binding Level 1, which has XP, must make the recycled status visible again.
        TestHost.waitFor(() -> status(row) == View.VISIBLE);
        assertEquals("12 XP earned", ((TextView) row.itemView.findViewById(R.id.tvStatus)).getText().toString());
    }

    @Test
    public void rightAnswerScoresXpAndMovesOn() throws Exception {
        ActivityController<QuizActivity> screen = quizScreen();
        QuizActivity quiz = screen.get();
        String first = quiz.questionText.getText().toString();
        answer(quiz, true);
        // One right answer is worth 4 XP.
        assertEquals("04 XP", quiz.xpText.getText().toString());
        assertEquals("02/04 Question", quiz.questionCountText.getText().toString());
        assertFalse(first.equals(quiz.questionText.getText().toString()));

        // paused during the pause after an answer: the round goes on once the screen is back
        tapAnswer(quiz, true);
        // Pausing during the 1500 ms feedback pause must not lose the pending step to the next
        // question.
        screen.pause();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        screen.resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("03/04 Question", quiz.questionCountText.getText().toString());
    }

    @Test
    public void wrongAnswerRetryReplaysWhenWatchedAndGoesOnWhenDeclined() throws Exception {
        QuizActivity quiz = openQuiz();
        answer(quiz, false);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(texts(offer).contains("Wrong Answer\nWatch a video ad to answer this question again"));
        View decline = offer.findViewById(R.id.layoutNegative);
        // The decline option stays hidden until 2000 ms have passed.
        assertEquals(View.INVISIBLE, decline.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.VISIBLE, decline.getVisibility());
        decline.performClick();
        assertFalse(offer.isShowing());
        // After declining, the usual 1500 ms pause runs before the next question.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("02/04 Question", quiz.questionCountText.getText().toString());

        String second = quiz.questionText.getText().toString();
        answer(quiz, false);
        Dialog watch = ShadowDialog.getLatestDialog();
        // Watching the ad replays the same question without advancing the count.
        watch.findViewById(R.id.layoutPositive).performClick();
        assertFalse(watch.isShowing());
        assertEquals(second, quiz.questionText.getText().toString());
        assertEquals("02/04 Question", quiz.questionCountText.getText().toString());

        answer(quiz, false);
        // No second offer appears for the replayed question; the wrong answer moves on without XP.
        assertEquals(watch, ShadowDialog.getLatestDialog());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("03/04 Question", quiz.questionCountText.getText().toString());
        assertEquals("00 XP", quiz.xpText.getText().toString());
    }

    @Test
    public void timeRunningOutOpensItsDialog() throws Exception {
        QuizActivity quiz = openQuiz();
        String first = quiz.questionText.getText().toString();
        // Each question has a 15000 ms timer.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(15000));
        Dialog timeUp = ShadowDialog.getLatestDialog();
        assertTrue(texts(timeUp).contains("Time's up\nWatch a video ad to get more time\nNo thanks\nWatch"));
        timeUp.findViewById(R.id.layoutPositive).performClick();
        assertFalse(timeUp.isShowing());
        assertEquals(first, quiz.questionText.getText().toString());

        // Once extra time has been granted, the next timeout offers only Continue.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(15000));
        Dialog noAd = ShadowDialog.getLatestDialog();
        assertTrue(texts(noAd).contains("Tap on Continue to resume your quiz\nContinue"));
        assertFalse(texts(noAd).contains("No thanks"));
        noAd.findViewById(R.id.layoutPositive).performClick();
        assertFalse(noAd.isShowing());
        // Continue skips to the next question.
        assertEquals("02/04 Question", quiz.questionCountText.getText().toString());
    }

    @Test
    public void lastAnswerOpensResultWithTotals() throws Exception {
        QuizActivity quiz = openQuiz();
        for (int i = 0; i < 3; i++) answer(quiz, true);
        // The result screen must not open before the last question.
        assertNull(shadowOf(quiz).getNextStartedActivity());
        answer(quiz, false);
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutNegative).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        Map<?, ?> map = (Map<?, ?>) result.getSerializableExtra("map");
        assertEquals("Animals", ((Topic) map.get("topic")).getName());
        assertEquals("Level 1", map.get("level"));
        // 3 right × 4 XP = 12. isCompleted is still true with one wrong answer.
        assertEquals(12, map.get("xp"));
        assertEquals(3, map.get("correctCount"));
        assertEquals(4, map.get("totalCount"));
        assertEquals(true, map.get("isCompleted"));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void casualQueryLoadsItsQuestionsAndWrongAnswerEndsIt() throws Exception {
        QuizActivity quiz = start(new Intent(app, QuizActivity.class).putExtra("topic", topic("Colours")));
        TestHost.waitFor(() -> "01/04 Question".equals(quiz.questionCountText.getText().toString()));
        for (int i = 0; i < 4; i++) assertEquals("Colours", quiz.questions.get(i).getTopic());
        answer(quiz, true);
        assertEquals("02/04 Question", quiz.questionCountText.getText().toString());
        answer(quiz, false);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutNegative).performClick();
        // The result screen opens only after the 1500 ms pause.
        assertNull(shadowOf(quiz).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        Map<?, ?> map = (Map<?, ?>) result.getSerializableExtra("map");
        // A wrong answer in a casual round ends it uncompleted, with 1 correct.
        assertEquals(false, map.get("isCompleted"));
        assertEquals(1, map.get("correctCount"));

        // a topic of neither type closes its quiz screen
        assertTrue(start(new Intent(app, QuizActivity.class).putExtra("topic", new Topic("9", "9", "Puzzles", 0, "puzzle", null, "?", "free", 15))).isFinishing());
    }

    private static void shows(Activity activity, String... parts) {
        try {
            TestHost.waitFor(() -> java.util.Arrays.stream(parts).allMatch(TestHost.texts(activity)::contains));
        } catch (AssertionError e) {
            // Reports everything shown, so a mismatch is readable.
            throw new AssertionError("screen shows:\n" + TestHost.texts(activity));
        }
    }

    private static int status(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return status(list.findViewHolderForAdapterPosition(position));
    }

    private static int status(RecyclerView.ViewHolder row) {
        return row.itemView.findViewById(R.id.tvStatus).getVisibility();
    }

    private Activity openTopics() throws Exception {
        Activity main = TestHost.start(MainActivity.class, new Intent(app, MainActivity.class));
        main.findViewById(R.id.btnStart).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), next.getComponent().getClassName());
        return TestHost.start(TopicActivity.class, next);
    }

    private Activity openLevels() throws Exception {
        return TestHost.start(LevelActivity.class, new Intent(app, LevelActivity.class).putExtra("topic", topic("Animals")));
    }

    private QuizActivity openQuiz() throws Exception {
        return quizScreen().get();
    }

    private ActivityController<QuizActivity> quizScreen() throws Exception {
        ActivityController<QuizActivity> screen = Robolectric.buildActivity(QuizActivity.class,
                new Intent(app, QuizActivity.class).putExtra("topic", topic("Animals")).putExtra("level", "Level 1")).setup();
        // Waits until the questions have loaded and the first one is shown.
        TestHost.waitFor(() -> "01/04 Question".equals(screen.get().questionCountText.getText().toString()));
        return screen;
    }

    private static QuizActivity start(Intent intent) {
        return TestHost.start(QuizActivity.class, intent);
    }

    /** Taps a row of the screen's list and returns the screen it opened, if any. */
    private static Intent tap(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layoutParent).performClick();
        // Runs work posted by the click before reading the started activity.
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the button holding the right answer, or a wrong one, then lets the feedback pause run. */
    private static void answer(QuizActivity quiz, boolean right) {
        tapAnswer(quiz, right);
        // Only a right answer runs the pause here, since a wrong one opens a dialog that the
        // caller handles.
        if (right) shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    private static void tapAnswer(QuizActivity quiz, boolean right) {
        String answer = quiz.questions.get(quiz.currentIndex).getAnswer();
        for (Button b : new Button[]{quiz.answerButtonA, quiz.answerButtonB, quiz.answerButtonC, quiz.answerButtonD}) {
            // Taps the first button whose match with the answer equals right; for a wrong tap,
            // that is the first non-matching button.
            if (b.getText().toString().equals(answer) == right) {
                b.performClick();
                break;
            }
        }
    }

    private static String texts(Dialog dialog) {
        StringBuilder sb = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // Only GONE subtrees are skipped, so text in INVISIBLE views is still collected.
        if (view.getVisibility() == View.GONE) return;
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0)
            sb.append(((android.widget.TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), sb);
    }

    private Topic topic(String name) throws Exception {
        Topic[] found = new Topic[1];
        db(() -> {
            for (Topic t : QuizDatabase.getInstance(app).topicDao().getAllTopics()) if (t.getName().equals(name)) found[0] = t;
        });
        return found[0];
    }

    private void completed(String topic, String level, int xp) throws Exception {
        // The last three values are xp, 4 correct and 4 total, which show as "Correct answers
        // 04/04".
        db(() -> QuizDatabase.getInstance(app).completedLevelDao().insertCompletedLevel(new CompletedLevel(topic, level, 3, xp, 4, 4)));
    }

    /**
     * Database work runs on its own thread, since Room rejects main-thread queries by default.
     */
    private static void db(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }
}

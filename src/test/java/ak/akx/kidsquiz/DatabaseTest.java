package ak.akx.kidsquiz;

import ak.akx.kidsquiz.Dao.CompletedLevelDao;
import ak.akx.kidsquiz.Dao.QuestionDao;
import ak.akx.kidsquiz.Database.QuizDatabase;
import ak.akx.kidsquiz.Model.CompletedLevel;
import ak.akx.kidsquiz.Model.Question;
import ak.akx.kidsquiz.Model.Topic;

import androidx.sqlite.db.SimpleSQLiteQuery;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * newDatabaseHoldsTheSeed expects exactly the seed rows, so rows inserted by another test must
     * not still be there when it runs.
     */
    private final QuizDatabase db = QuizDatabase.getInstance(RuntimeEnvironment.getApplication());

    @Rule
    public final ExternalResource host = TestHost.rule();

    /** Runs a DAO call on a worker thread, as the app's loaders do. */
    private static <T> T off(Callable<T> call) throws Exception {
        // Slot 0 holds the result and slot 1 anything thrown, since the lambda cannot assign
        // locals.
        Object[] out = new Object[2];
        Thread t = new Thread(() -> {
            try {
                out[0] = call.call();
            } catch (Throwable e) {
                out[1] = e;
            }
        });
        t.start();
        // join also makes the worker's writes to out visible on this thread.
        t.join();
        // Rethrows on the test thread; without this, a failure on the worker would come back as a
        // null result and the test could pass.
        if (out[1] != null) throw new AssertionError(out[1]);
        @SuppressWarnings("unchecked") T result = (T) out[0];
        return result;
    }

    private static List<String> names(List<Topic> topics) {
        List<String> names = new ArrayList<>();
        // One string per topic, name/type/conType/min_xp, for example "Shapes/level/free/20".
        for (Topic t : topics) names.add(t.getName() + "/" + t.getType() + "/" + t.getConType() + "/" + t.getMin_xp());
        return names;
    }

    @Test
    public void topicInsertedThroughTopicDaoComesBack() throws Exception {
        off(() -> { db.topicDao().insertTopic(new Topic("9", "9", "Birds", 0, "level", null, "Fly", "free", 15)); return null; });
        assertEquals(true, names(off(() -> db.topicDao().getAllTopics())).contains("Birds/level/free/0"));
    }

    @Test
    public void newDatabaseHoldsTheSeed() throws Exception {
        // This is the exact list in its exact order, so any extra or reordered seed topic breaks
        // it.
        assertEquals(Arrays.asList("Animals/level/free/0", "Colours/casual/free/0", "Numbers/level/premium/0", "Shapes/level/free/20"),
                names(off(() -> db.topicDao().getAllTopics())));
        assertEquals(true, off(() -> db.questionDao().isQuestionAvailableByTopic("Numbers")));
    }

    @Test
    public void levelsInOrderWithTheirCountsAndTheCasualQuery() throws Exception {
        QuestionDao q = db.questionDao();
        List<String> levels = off(() -> q.getLevelsByTopic("Animals"));
        assertEquals(Arrays.asList("Level 1", "Level 2", "Level 3"), levels);
        // The level after Level 1 is the next entry in this list.
        assertEquals("Level 2", levels.get(levels.indexOf("Level 1") + 1));
        off(() -> {
            // Inserted as 2, 1, 10. The expected 1, 2, 10 is neither insertion order nor text
            // order, which would put Level 10 before Level 2.
            q.insertQuestion(new Question("b2", "?", "x<>y<>z", "w", "Birds", "Level 2", "", "", "0", "0"));
            q.insertQuestion(new Question("b1", "?", "x<>y<>z", "w", "Birds", "Level 1", "", "", "0", "0"));
            q.insertQuestion(new Question("b10", "?", "x<>y<>z", "w", "Birds", "Level 10", "", "", "0", "0"));
            q.insertQuestion(new Question("b10b", "?", "x<>y<>z", "w", "Birds", "Level 10", "", "", "0", "0"));
            return null;
        });
        assertEquals(Arrays.asList("Level 1", "Level 2", "Level 10"), off(() -> q.getLevelsByTopic("Birds")));
        // One count per level, in the same order as the level list; Level 10 has two questions.
        assertEquals(Arrays.asList(1, 1, 2), off(() -> q.getTotalNumberOfLevelByTopic("Birds")));
        assertEquals(3, (int) off(() -> q.getTotalNumberOfLevelByTopic("Animals").size()));
        assertEquals(4, (int) off(() -> q.getTotalNumberOfQuestionByTopicAndLevel("Animals", "Level 2").get(0)));
        // An unknown level still gives one row, holding 0.
        assertEquals(0, (int) off(() -> q.getTotalNumberOfQuestionByTopicAndLevel("Animals", "Level 9").get(0)));
        // Index 1 is Colours, the casual topic; its stored query is run as raw SQL.
        String query = off(() -> db.topicDao().getAllTopics().get(1).getQuery());
        List<Question> casual = off(() -> q.getQuestionsByQuery(new SimpleSQLiteQuery(query)));
        assertEquals(4, casual.size());
        // Three wrong answers joined by "<>".
        assertEquals("Colours/Blue/3", casual.get(0).getTopic() + "/" + casual.get(0).getAnswer() + "/" + casual.get(0).getW_ans().split("<>").length);
    }

    @Test
    public void xpSumsWithAndWithoutRows() throws Exception {
        CompletedLevelDao c = db.completedLevelDao();
        // With no rows, every sum and count comes back as 0, not null.
        assertEquals(Arrays.asList(0, 0, 0, 0, 0), off(() -> Arrays.asList(c.getTotalXp(), c.getXpByTopic("Animals"),
                c.getTotalXpByTopic("Animals"), c.getXpByTopicAndLevel("Animals", "Level 1"), c.getCorrectAnsByTopicAndLevel("Animals", "Level 1"))));
        off(() -> {
            c.insertCompletedLevel(new CompletedLevel("Animals", "Level 1", 0, 10, 3, 4));
            c.insertCompletedLevel(new CompletedLevel("Animals", "Level 2", 0, 20, 4, 4));
            c.insertCompletedLevel(new CompletedLevel("Shapes", "Level 1", 0, 5, 1, 4));
            return null;
        });
        // 10 + 20 + 5 = 35 in total; Animals 10 + 20 = 30; Animals Level 2 alone is 20; Animals
        // Level 1 has 3 correct answers.
        assertEquals(Arrays.asList(35, 30, 30, 20, 3), off(() -> Arrays.asList(c.getTotalXp(), c.getXpByTopic("Animals"),
                c.getTotalXpByTopic("Animals"), c.getXpByTopicAndLevel("Animals", "Level 2"), c.getCorrectAnsByTopicAndLevel("Animals", "Level 1"))));
    }

    @Test
    public void aReplayedRoundReplacesItsRow() throws Exception {
        CompletedLevelDao c = db.completedLevelDao();
        off(() -> {
            // Level 1 is replayed, and the Colours round with a null level is played twice.
            for (String level : new String[]{"Level 1", "Level 2", "Level 1", null, null}) {
                String topic = level == null ? "Colours" : "Animals";
                // Deleting before inserting keeps one row per topic and level. The null-level
                // delete must also match, or Colours would count 2.
                c.deleteCompletedLevelByTopicAndLevel(topic, level);
                c.insertCompletedLevel(new CompletedLevel(topic, level, 0, 7, 2, 4));
            }
            return null;
        });
        // Animals has Level 1 and Level 2 at 7 XP each, so 14. Colours keeps one row of 7.
        assertEquals(Arrays.asList(2, 1, 14, 7), off(() -> Arrays.asList(c.getNumberOfCompletedLevelByTopic("Animals"),
                c.getNumberOfCompletedLevelByTopic("Colours"), c.getTotalXpByTopic("Animals"), c.getTotalXpByTopic("Colours"))));
    }
}

package ak.akx.kidsquiz.Database;

import ak.akx.kidsquiz.Dao.CompletedLevelDao;
import ak.akx.kidsquiz.Dao.QuestionDao;
import ak.akx.kidsquiz.Dao.RecentLevelDao;
import ak.akx.kidsquiz.Dao.TopicDao;

import android.content.Context;

import androidx.annotation.Keep;

import h.g.b.f_2;
import h.q.h_2;

/**
 * Room database holding the Question, Completed_level, Recent_level and Topic tables in one file
 * named by DB_NAME.
 */
@Keep
public abstract class QuizDatabase extends h_2 {

  public static final String DB_NAME = "quiz_db";

  private static QuizDatabase instance;

  /**
   * Synchronized so two threads cannot both see a null instance and build two databases on the
   * same file.
   */
  public static synchronized QuizDatabase getInstance(Context context) {
    if (instance == null) {
      // The application context is used so the singleton does not hold on to an activity.
      h_2.a builder = f_2.u(context.getApplicationContext(), QuizDatabase.class, DB_NAME);
      // fall back to destructive migration
      builder.i_4 = false;
      // Per the comment above, a schema version mismatch drops and recreates the tables, losing
      // completed levels and questions.
      builder.j = true;
      instance = (QuizDatabase) builder.b();
    }
    return instance;
  }

  public abstract QuestionDao questionDao();

  public abstract CompletedLevelDao completedLevelDao();

  public abstract RecentLevelDao recentLevelDao();

  public abstract TopicDao topicDao();
}

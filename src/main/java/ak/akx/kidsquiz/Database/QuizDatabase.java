package ak.akx.kidsquiz.Database;

import ak.akx.kidsquiz.Dao.CompletedLevelDao;
import ak.akx.kidsquiz.Dao.QuestionDao;
import ak.akx.kidsquiz.Dao.RecentLevelDao;
import ak.akx.kidsquiz.Dao.TopicDao;

import android.content.Context;

import androidx.annotation.Keep;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Room database holding the Question, Completed_level, Recent_level and Topic tables in one file
 * named by DB_NAME.
 */
@Keep
public abstract class QuizDatabase extends RoomDatabase {

  public static final String DB_NAME = "quiz_db";

  private static QuizDatabase instance;

  /**
   * Synchronized so two threads cannot both see a null instance and build two databases on the
   * same file.
   */
  public static synchronized QuizDatabase getInstance(Context context) {
    if (instance == null) {
      // The application context is used so the singleton does not hold on to an activity.
      RoomDatabase.Builder<QuizDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), QuizDatabase.class, DB_NAME);
      // fall back to destructive migration
      builder.fallbackToDestructiveMigration();
      // Per the comment above, a schema version mismatch drops and recreates the tables, losing
      // completed levels and questions.
      // A newly created database file gets the quizzes shipped in assets, once.
      builder.addCallback(new QuizSeed(context.getApplicationContext()));
      instance = builder.build();
    }
    return instance;
  }

  public abstract QuestionDao questionDao();

  public abstract CompletedLevelDao completedLevelDao();

  public abstract RecentLevelDao recentLevelDao();

  public abstract TopicDao topicDao();
}

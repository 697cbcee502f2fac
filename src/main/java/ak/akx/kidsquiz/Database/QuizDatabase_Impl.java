package ak.akx.kidsquiz.Database;

import ak.akx.kidsquiz.Dao.CompletedLevelDao;
import ak.akx.kidsquiz.Dao.QuestionDao;
import ak.akx.kidsquiz.Dao.RecentLevelDao;
import ak.akx.kidsquiz.Dao.TopicDao;

import android.content.Context;

import app.quiz.dao.CompletedLevelDaoImpl;
import app.quiz.dao.QuestionDaoImpl;
import app.quiz.dao.RecentLevelDaoImpl;
import app.quiz.dao.TopicDaoImpl;

import h.q.f_2;
import h.q.h_2;
import h.q.i_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete database wiring the four DAO implementations, the create and drop SQL, and schema
 * validation.
 */
public final class QuizDatabase_Impl extends QuizDatabase {

  /**
   * Volatile so the unlocked null check in the getters sees a fully built DAO from another thread.
   */
  public volatile QuestionDao questionDaoInstance;

  public volatile CompletedLevelDao completedLevelDaoInstance;

  public volatile TopicDao topicDaoInstance;

  public volatile RecentLevelDao recentLevelDaoInstance;

  @Override
  public h.s.a.c createOpenHelper(h.q.a configuration) {
    i_2 openCallback = new i_2(configuration,
        new i_2.a(3) {
          @Override
          public void a(h.s.a.b _db) {
            final h.s.a.g.a database = (h.s.a.g.a) _db;
            // Column names and nullability here must match the expected column info in g exactly,
            // or the open fails validation.
            database.e.execSQL(
                "CREATE TABLE IF NOT EXISTS `Question` (`id` TEXT NOT NULL, `question` TEXT, `w_ans` TEXT, `answer` TEXT, `topic` TEXT, `level` TEXT, `difficulty` TEXT, `type` TEXT, `updatedOn` TEXT, `deletedOn` TEXT, PRIMARY KEY(`id`))");
            database.e.execSQL(
                "CREATE TABLE IF NOT EXISTS `Completed_level` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topic` TEXT, `level` TEXT, `star_earned` INTEGER NOT NULL, `xp_earned` INTEGER NOT NULL, `correct_ans` INTEGER NOT NULL, `total_ans` INTEGER NOT NULL)");
            database.e.execSQL(
                "CREATE TABLE IF NOT EXISTS `Recent_level` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `time` TEXT)");
            database.e.execSQL(
                "CREATE TABLE IF NOT EXISTS `Topic` (`id` TEXT NOT NULL, `index` TEXT NOT NULL, `name` TEXT NOT NULL, `query` TEXT, `desc` TEXT, `type` TEXT NOT NULL, `conType` TEXT NOT NULL, `updatedOn` TEXT NOT NULL, `deletedOn` TEXT NOT NULL, `min_xp` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            database.e.execSQL(
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Stores the identity hash that the open helper later compares with the value passed
            // below, to detect schema drift.
            database.e.execSQL(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '18613f2a4f5cb0355fd50e4fcf1d52c2')");
          }

          @Override
          public void b(h.s.a.b _db) {
            final h.s.a.g.a database = (h.s.a.g.a) _db;
            // Drops every table so a destructive migration can recreate them with a; all stored
            // data is lost.
            database.e.execSQL("DROP TABLE IF EXISTS `Question`");
            database.e.execSQL("DROP TABLE IF EXISTS `Completed_level`");
            database.e.execSQL("DROP TABLE IF EXISTS `Recent_level`");
            database.e.execSQL("DROP TABLE IF EXISTS `Topic`");
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                h_2.b _callback = mCallbacks.get(_i);
                Objects.requireNonNull(_callback);
              }
            }
          }

          @Override
          public void c(h.s.a.b _db) {
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                h_2.b _callback = mCallbacks.get(_i);
                Objects.requireNonNull(_callback);
              }
            }
          }

          @Override
          public void d(h.s.a.b _db) {
            // The database reference and invalidation tracker are set up before callbacks run, so
            // callbacks can query safely.
            mDatabase = _db;
            internalInitInvalidationTracker(_db);
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                h_2.b _callback = mCallbacks.get(_i);
                _callback.a(_db);
              }
            }
          }

          @Override
          public void e(h.s.a.b _db) {
          }

          @Override
          public void f(h.s.a.b _db) {
            h.q.o.b.a(_db);
          }

          @Override
          public i_2.b g(h.s.a.b _db) {
            // Expected layout of each table; the trailing arguments mark nullability and primary
            // key position, e.g. id is key position 1.
            final HashMap<String, h.q.o.c.a> _columnsQuestion = new HashMap<String, h.q.o.c.a>(10);
            _columnsQuestion.put("id", new h.q.o.c.a("id", "TEXT", true, 1, null, 1));
            _columnsQuestion.put("question", new h.q.o.c.a("question", "TEXT", false, 0, null, 1));
            _columnsQuestion.put("w_ans", new h.q.o.c.a("w_ans", "TEXT", false, 0, null, 1));
            _columnsQuestion.put("answer", new h.q.o.c.a("answer", "TEXT", false, 0, null, 1));
            _columnsQuestion.put("topic", new h.q.o.c.a("topic", "TEXT", false, 0, null, 1));
            _columnsQuestion.put("level", new h.q.o.c.a("level", "TEXT", false, 0, null, 1));
            _columnsQuestion.put("difficulty", new h.q.o.c.a("difficulty", "TEXT", false, 0, null, 1));
            _columnsQuestion.put("type", new h.q.o.c.a("type", "TEXT", false, 0, null, 1));
            _columnsQuestion.put("updatedOn", new h.q.o.c.a("updatedOn", "TEXT", false, 0, null, 1));
            _columnsQuestion.put("deletedOn", new h.q.o.c.a("deletedOn", "TEXT", false, 0, null, 1));
            final HashSet<h.q.o.c.b> _foreignKeysQuestion = new HashSet<h.q.o.c.b>(0);
            final HashSet<h.q.o.c.d> _indicesQuestion = new HashSet<h.q.o.c.d>(0);
            final h.q.o.c _infoQuestion = new h.q.o.c("Question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
            final h.q.o.c _existingQuestion = h.q.o.c.a(_db, "Question");
            // The first table whose live layout differs stops the check and returns its expected
            // and found descriptions.
            if (!_infoQuestion.equals(_existingQuestion)) {
              return new i_2.b(false, "Question(ak.akx.kidsquiz.Model.Question).\n"
                  + " Expected:\n" + _infoQuestion + "\n"
                  + " Found:\n" + _existingQuestion);
            }
            final HashMap<String, h.q.o.c.a> _columnsCompletedLevel = new HashMap<String, h.q.o.c.a>(7);
            _columnsCompletedLevel.put("id", new h.q.o.c.a("id", "INTEGER", true, 1, null, 1));
            _columnsCompletedLevel.put("topic", new h.q.o.c.a("topic", "TEXT", false, 0, null, 1));
            _columnsCompletedLevel.put("level", new h.q.o.c.a("level", "TEXT", false, 0, null, 1));
            _columnsCompletedLevel.put("star_earned", new h.q.o.c.a("star_earned", "INTEGER", true, 0, null, 1));
            _columnsCompletedLevel.put("xp_earned", new h.q.o.c.a("xp_earned", "INTEGER", true, 0, null, 1));
            _columnsCompletedLevel.put("correct_ans", new h.q.o.c.a("correct_ans", "INTEGER", true, 0, null, 1));
            _columnsCompletedLevel.put("total_ans", new h.q.o.c.a("total_ans", "INTEGER", true, 0, null, 1));
            final HashSet<h.q.o.c.b> _foreignKeysCompletedLevel = new HashSet<h.q.o.c.b>(0);
            final HashSet<h.q.o.c.d> _indicesCompletedLevel = new HashSet<h.q.o.c.d>(0);
            final h.q.o.c _infoCompletedLevel = new h.q.o.c("Completed_level", _columnsCompletedLevel, _foreignKeysCompletedLevel, _indicesCompletedLevel);
            final h.q.o.c _existingCompletedLevel = h.q.o.c.a(_db, "Completed_level");
            if (!_infoCompletedLevel.equals(_existingCompletedLevel)) {
              return new i_2.b(false, "Completed_level(ak.akx.kidsquiz.Model.CompletedLevel).\n"
                  + " Expected:\n" + _infoCompletedLevel + "\n"
                  + " Found:\n" + _existingCompletedLevel);
            }
            final HashMap<String, h.q.o.c.a> _columnsRecentLevel = new HashMap<String, h.q.o.c.a>(3);
            _columnsRecentLevel.put("id", new h.q.o.c.a("id", "INTEGER", true, 1, null, 1));
            _columnsRecentLevel.put("name", new h.q.o.c.a("name", "TEXT", false, 0, null, 1));
            _columnsRecentLevel.put("time", new h.q.o.c.a("time", "TEXT", false, 0, null, 1));
            final HashSet<h.q.o.c.b> _foreignKeysRecentLevel = new HashSet<h.q.o.c.b>(0);
            final HashSet<h.q.o.c.d> _indicesRecentLevel = new HashSet<h.q.o.c.d>(0);
            final h.q.o.c _infoRecentLevel = new h.q.o.c("Recent_level", _columnsRecentLevel, _foreignKeysRecentLevel, _indicesRecentLevel);
            final h.q.o.c _existingRecentLevel = h.q.o.c.a(_db, "Recent_level");
            if (!_infoRecentLevel.equals(_existingRecentLevel)) {
              return new i_2.b(false, "Recent_level(ak.akx.kidsquiz.Model.RecentLevel).\n"
                  + " Expected:\n" + _infoRecentLevel + "\n"
                  + " Found:\n" + _existingRecentLevel);
            }
            final HashMap<String, h.q.o.c.a> _columnsTopic = new HashMap<String, h.q.o.c.a>(11);
            _columnsTopic.put("id", new h.q.o.c.a("id", "TEXT", true, 1, null, 1));
            _columnsTopic.put("index", new h.q.o.c.a("index", "TEXT", true, 0, null, 1));
            _columnsTopic.put("name", new h.q.o.c.a("name", "TEXT", true, 0, null, 1));
            _columnsTopic.put("query", new h.q.o.c.a("query", "TEXT", false, 0, null, 1));
            _columnsTopic.put("desc", new h.q.o.c.a("desc", "TEXT", false, 0, null, 1));
            _columnsTopic.put("type", new h.q.o.c.a("type", "TEXT", true, 0, null, 1));
            _columnsTopic.put("conType", new h.q.o.c.a("conType", "TEXT", true, 0, null, 1));
            _columnsTopic.put("updatedOn", new h.q.o.c.a("updatedOn", "TEXT", true, 0, null, 1));
            _columnsTopic.put("deletedOn", new h.q.o.c.a("deletedOn", "TEXT", true, 0, null, 1));
            _columnsTopic.put("min_xp", new h.q.o.c.a("min_xp", "INTEGER", true, 0, null, 1));
            _columnsTopic.put("time", new h.q.o.c.a("time", "INTEGER", true, 0, null, 1));
            final HashSet<h.q.o.c.b> _foreignKeysTopic = new HashSet<h.q.o.c.b>(0);
            final HashSet<h.q.o.c.d> _indicesTopic = new HashSet<h.q.o.c.d>(0);
            final h.q.o.c _infoTopic = new h.q.o.c("Topic", _columnsTopic, _foreignKeysTopic, _indicesTopic);
            final h.q.o.c _existingTopic = h.q.o.c.a(_db, "Topic");
            if (!_infoTopic.equals(_existingTopic)) {
              return new i_2.b(false, "Topic(ak.akx.kidsquiz.Model.Topic).\n"
                  + " Expected:\n" + _infoTopic + "\n"
                  + " Found:\n" + _existingTopic);
            }
            // All four tables match, so the open proceeds.
            return new i_2.b(true, null);
          }
        }, "18613f2a4f5cb0355fd50e4fcf1d52c2", "cf7f2033b40b228e77a5f303bde17abf");
    final Context context = configuration.b;
    final String name = configuration.c;
    // A null context cannot open a database file, so this fails early with a clear message.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // the configured factory is expected to be the framework implementation
    final h.s.a.g.d factory = (h.s.a.g.d) configuration.a;
    return new h.s.a.g.c(context, name, openCallback);
  }

  @Override
  public f_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Listing the tables lets observers be notified when any of them change.
    return new f_2(this, _shadowTablesMap, _viewTables, "Question","Completed_level","Recent_level","Topic");
  }

  @Override
  public void clearAllTables() {
    // Deleting four tables blocks, so calling this on the main thread is rejected.
    super.assertNotMainThread();
    final h.s.a.b _db = super.getOpenHelper().b();
    try {
      // All four deletes run in one transaction, so a failure leaves every table as it was.
      super.beginTransaction();
      ((h.s.a.g.a) _db).e.execSQL("DELETE FROM `Question`");
      ((h.s.a.g.a) _db).e.execSQL("DELETE FROM `Completed_level`");
      ((h.s.a.g.a) _db).e.execSQL("DELETE FROM `Recent_level`");
      ((h.s.a.g.a) _db).e.execSQL("DELETE FROM `Topic`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      final h.s.a.g.a database = (h.s.a.g.a) _db;
      // After the transaction ends, a full checkpoint flushes the write-ahead log into the main
      // file before space is reclaimed.
      database.l(new h.s.a.a("PRAGMA wal_checkpoint(FULL)")).close();
      // VACUUM cannot run inside a transaction, so it is skipped when one is still open.
      if (!database.d()) {
        database.e.execSQL("VACUUM");
      }
    }
  }

  @Override
  public QuestionDao questionDao() {
    // Double-checked creation: the fast path skips locking once the DAO exists, and the locked
    // recheck keeps it to one instance.
    if (questionDaoInstance != null) {
      return questionDaoInstance;
    } else {
      synchronized(this) {
        if(questionDaoInstance == null) {
          questionDaoInstance = new QuestionDaoImpl(this);
        }
        return questionDaoInstance;
      }
    }
  }

  @Override
  public CompletedLevelDao completedLevelDao() {
    if (completedLevelDaoInstance != null) {
      return completedLevelDaoInstance;
    } else {
      synchronized(this) {
        if(completedLevelDaoInstance == null) {
          completedLevelDaoInstance = new CompletedLevelDaoImpl(this);
        }
        return completedLevelDaoInstance;
      }
    }
  }

  @Override
  public TopicDao topicDao() {
    if (topicDaoInstance != null) {
      return topicDaoInstance;
    } else {
      synchronized(this) {
        if(topicDaoInstance == null) {
          topicDaoInstance = new TopicDaoImpl(this);
        }
        return topicDaoInstance;
      }
    }
  }

  @Override
  public RecentLevelDao recentLevelDao() {
    if (recentLevelDaoInstance != null) {
      return recentLevelDaoInstance;
    } else {
      synchronized(this) {
        if(recentLevelDaoInstance == null) {
          recentLevelDaoInstance = new RecentLevelDaoImpl(this);
        }
        return recentLevelDaoInstance;
      }
    }
  }
}

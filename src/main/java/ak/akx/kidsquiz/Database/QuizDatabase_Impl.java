/*
 * Implements the quiz's Room database: it creates, validates and drops the Question,
 * Completed_level, Recent_level and Topic tables, runs the registered lifecycle callbacks such as
 * the asset seed, and hands out one DAO object of each type. createOpenHelper wraps a delegate
 * that Room drives: createAllTables followed by onCreate for a new file, onValidateSchema to check
 * the tables, dropAllTables and createAllTables for a destructive migration, and onOpen once the
 * file is ready. The table names in the CREATE statements, the validation maps,
 * createInvalidationTracker and clearAllTables must all stay in step.
 */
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

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Room.databaseBuilder finds this class by appending _Impl to QuizDatabase's name in the same
 * package, so renaming or moving it breaks database creation.
 */
public final class QuizDatabase_Impl extends QuizDatabase {

  /**
   * Each DAO field starts null and is set at most once by its getter below; volatile lets the
   * getter's unlocked first read see a fully constructed object.
   */
  public volatile QuestionDao questionDaoInstance;

  public volatile CompletedLevelDao completedLevelDaoInstance;

  public volatile TopicDao topicDaoInstance;

  public volatile RecentLevelDao recentLevelDaoInstance;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 3 is the schema version. The first hash string must equal the one createAllTables
    // writes into room_master_table, because Room compares the stored hash on open and refuses a
    // database built from a different schema.
    RoomOpenHelper openCallback = new RoomOpenHelper(configuration,
        new RoomOpenHelper.Delegate(3) {
          // Runs only for a new database file; CREATE TABLE IF NOT EXISTS leaves any table that
          // already exists untouched.
          @Override
          public void createAllTables(SupportSQLiteDatabase _db) {
            // Column names and nullability here must match the expected column info in
            // onValidateSchema exactly, or the open fails validation.
            _db.execSQL(
                "CREATE TABLE IF NOT EXISTS `Question` (`id` TEXT NOT NULL, `question` TEXT, `w_ans` TEXT, `answer` TEXT, `topic` TEXT, `level` TEXT, `difficulty` TEXT, `type` TEXT, `updatedOn` TEXT, `deletedOn` TEXT, PRIMARY KEY(`id`))");
            // AUTOINCREMENT on id means SQLite never reuses an id, even after rows are deleted;
            // the table's counter lives in sqlite_sequence.
            _db.execSQL(
                "CREATE TABLE IF NOT EXISTS `Completed_level` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topic` TEXT, `level` TEXT, `star_earned` INTEGER NOT NULL, `xp_earned` INTEGER NOT NULL, `correct_ans` INTEGER NOT NULL, `total_ans` INTEGER NOT NULL)");
            _db.execSQL(
                "CREATE TABLE IF NOT EXISTS `Recent_level` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `time` TEXT)");
            // `index` and `desc` are SQL keywords, so every statement naming these columns must
            // keep the backticks. Unlike in Question, every Topic column except query and desc is
            // NOT NULL.
            _db.execSQL(
                "CREATE TABLE IF NOT EXISTS `Topic` (`id` TEXT NOT NULL, `index` TEXT NOT NULL, `name` TEXT NOT NULL, `query` TEXT, `desc` TEXT, `type` TEXT NOT NULL, `conType` TEXT NOT NULL, `updatedOn` TEXT NOT NULL, `deletedOn` TEXT NOT NULL, `min_xp` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            _db.execSQL(
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Stores the schema identity hash in a single row that later opens read back and
            // compare.
            _db.execSQL(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '18613f2a4f5cb0355fd50e4fcf1d52c2')");
          }

          @Override
          public void dropAllTables(SupportSQLiteDatabase _db) {
            // Drops every table so a destructive migration can recreate them with createAllTables;
            // all stored data is lost.
            _db.execSQL("DROP TABLE IF EXISTS `Question`");
            _db.execSQL("DROP TABLE IF EXISTS `Completed_level`");
            _db.execSQL("DROP TABLE IF EXISTS `Recent_level`");
            _db.execSQL("DROP TABLE IF EXISTS `Topic`");
            // Only checks that each registered callback is non-null; no callback method is called
            // from here.
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                RoomDatabase.Callback _callback = mCallbacks.get(_i);
                Objects.requireNonNull(_callback);
              }
            }
          }

          @Override
          public void onCreate(SupportSQLiteDatabase _db) {
            // Runs after the tables exist, so the QuizSeed callback added in
            // QuizDatabase.getInstance can insert the bundled quizzes into them.
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                RoomDatabase.Callback _callback = mCallbacks.get(_i);
                _callback.onCreate(_db);
              }
            }
          }

          @Override
          public void onOpen(SupportSQLiteDatabase _db) {
            // Assigned first, so the invalidation tracker and the callbacks below work against an
            // already set database.
            mDatabase = _db;
            // Sets up the tracking that lets Room notify observers when any table listed in
            // createInvalidationTracker changes.
            internalInitInvalidationTracker(_db);
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                RoomDatabase.Callback _callback = mCallbacks.get(_i);
                _callback.onOpen(_db);
              }
            }
          }

          @Override
          public void onPreMigrate(SupportSQLiteDatabase _db) {
          }

          @Override
          public void onPostMigrate(SupportSQLiteDatabase _db) {
            // Clears FTS sync triggers after a migration; none of the four tables here is an FTS
            // table.
            DBUtil.dropFtsSyncTriggers(_db);
          }

          // Compares each table as found on disk with the expected definitions, in the order
          // Question, Completed_level, Recent_level, Topic. It returns at the first mismatch with
          // an Expected/Found message; the result is valid only when all four match.
          @Override
          public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            final HashMap<String, TableInfo.Column> _columnsQuestion = new HashMap<String, TableInfo.Column>(10);
            // Column arguments are name, SQL type, NOT NULL flag, primary key position (0 if
            // none), default value and origin. For example, `id` TEXT NOT NULL with PRIMARY
            // KEY(`id`) gives ("id", "TEXT", true, 1, null, 1), while the nullable `question` TEXT
            // gives false and 0.
            _columnsQuestion.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsQuestion.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, 1));
            _columnsQuestion.put("w_ans", new TableInfo.Column("w_ans", "TEXT", false, 0, null, 1));
            _columnsQuestion.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, 1));
            _columnsQuestion.put("topic", new TableInfo.Column("topic", "TEXT", false, 0, null, 1));
            _columnsQuestion.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, 1));
            _columnsQuestion.put("difficulty", new TableInfo.Column("difficulty", "TEXT", false, 0, null, 1));
            _columnsQuestion.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
            _columnsQuestion.put("updatedOn", new TableInfo.Column("updatedOn", "TEXT", false, 0, null, 1));
            _columnsQuestion.put("deletedOn", new TableInfo.Column("deletedOn", "TEXT", false, 0, null, 1));
            // No foreign keys or indices are declared, so empty sets are expected; adding either
            // to the CREATE statement needs matching entries here.
            final HashSet<TableInfo.ForeignKey> _foreignKeysQuestion = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesQuestion = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoQuestion = new TableInfo("Question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
            final TableInfo _existingQuestion = TableInfo.read(_db, "Question");
            // A single column that differs in type, nullability or key position makes this
            // comparison fail and the open rejected.
            if (!_infoQuestion.equals(_existingQuestion)) {
              return new RoomOpenHelper.ValidationResult(false, "Question(ak.akx.kidsquiz.Model.Question).\n"
                  + " Expected:\n" + _infoQuestion + "\n"
                  + " Found:\n" + _existingQuestion);
            }
            final HashMap<String, TableInfo.Column> _columnsCompletedLevel = new HashMap<String, TableInfo.Column>(7);
            _columnsCompletedLevel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            _columnsCompletedLevel.put("topic", new TableInfo.Column("topic", "TEXT", false, 0, null, 1));
            _columnsCompletedLevel.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, 1));
            // star_earned and the other counters are NOT NULL, so their flag is true even though
            // their primary key position stays 0.
            _columnsCompletedLevel.put("star_earned", new TableInfo.Column("star_earned", "INTEGER", true, 0, null, 1));
            _columnsCompletedLevel.put("xp_earned", new TableInfo.Column("xp_earned", "INTEGER", true, 0, null, 1));
            _columnsCompletedLevel.put("correct_ans", new TableInfo.Column("correct_ans", "INTEGER", true, 0, null, 1));
            _columnsCompletedLevel.put("total_ans", new TableInfo.Column("total_ans", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysCompletedLevel = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesCompletedLevel = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoCompletedLevel = new TableInfo("Completed_level", _columnsCompletedLevel, _foreignKeysCompletedLevel, _indicesCompletedLevel);
            final TableInfo _existingCompletedLevel = TableInfo.read(_db, "Completed_level");
            if (!_infoCompletedLevel.equals(_existingCompletedLevel)) {
              return new RoomOpenHelper.ValidationResult(false, "Completed_level(ak.akx.kidsquiz.Model.CompletedLevel).\n"
                  + " Expected:\n" + _infoCompletedLevel + "\n"
                  + " Found:\n" + _existingCompletedLevel);
            }
            final HashMap<String, TableInfo.Column> _columnsRecentLevel = new HashMap<String, TableInfo.Column>(3);
            _columnsRecentLevel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            _columnsRecentLevel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
            _columnsRecentLevel.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysRecentLevel = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesRecentLevel = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoRecentLevel = new TableInfo("Recent_level", _columnsRecentLevel, _foreignKeysRecentLevel, _indicesRecentLevel);
            final TableInfo _existingRecentLevel = TableInfo.read(_db, "Recent_level");
            if (!_infoRecentLevel.equals(_existingRecentLevel)) {
              return new RoomOpenHelper.ValidationResult(false, "Recent_level(ak.akx.kidsquiz.Model.RecentLevel).\n"
                  + " Expected:\n" + _infoRecentLevel + "\n"
                  + " Found:\n" + _existingRecentLevel);
            }
            final HashMap<String, TableInfo.Column> _columnsTopic = new HashMap<String, TableInfo.Column>(11);
            _columnsTopic.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            // The expected name is the bare word index; the backticks matter only in SQL text, not
            // in TableInfo.
            _columnsTopic.put("index", new TableInfo.Column("index", "TEXT", true, 0, null, 1));
            _columnsTopic.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            _columnsTopic.put("query", new TableInfo.Column("query", "TEXT", false, 0, null, 1));
            _columnsTopic.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
            _columnsTopic.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
            _columnsTopic.put("conType", new TableInfo.Column("conType", "TEXT", true, 0, null, 1));
            _columnsTopic.put("updatedOn", new TableInfo.Column("updatedOn", "TEXT", true, 0, null, 1));
            _columnsTopic.put("deletedOn", new TableInfo.Column("deletedOn", "TEXT", true, 0, null, 1));
            _columnsTopic.put("min_xp", new TableInfo.Column("min_xp", "INTEGER", true, 0, null, 1));
            _columnsTopic.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysTopic = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesTopic = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoTopic = new TableInfo("Topic", _columnsTopic, _foreignKeysTopic, _indicesTopic);
            final TableInfo _existingTopic = TableInfo.read(_db, "Topic");
            if (!_infoTopic.equals(_existingTopic)) {
              return new RoomOpenHelper.ValidationResult(false, "Topic(ak.akx.kidsquiz.Model.Topic).\n"
                  + " Expected:\n" + _infoTopic + "\n"
                  + " Found:\n" + _existingTopic);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
          }
        }, "18613f2a4f5cb0355fd50e4fcf1d52c2", "cf7f2033b40b228e77a5f303bde17abf");
    // Both values come from the Room builder configuration; QuizDatabase.getInstance passes the
    // application context and DB_NAME.
    final Context context = configuration.context;
    final String name = configuration.name;
    // Fails before any file is opened when no context was supplied.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // With the framework factory, the file opens on the first getWritableDatabase or
    // getReadableDatabase call, and that is when the delegate's methods run.
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openCallback).build());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE TABLE statements; a table left out here would not notify
    // observers when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Question","Completed_level","Recent_level","Topic");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed on the builder, since the
    // deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or, if a
      // statement throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Question`");
      // Deleting rows keeps the AUTOINCREMENT counters, so new Completed_level and Recent_level
      // ids continue after the old highest value.
      _db.execSQL("DELETE FROM `Completed_level`");
      _db.execSQL("DELETE FROM `Recent_level`");
      _db.execSQL("DELETE FROM `Topic`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete threw, so the transaction is always ended; the checkpoint and
      // VACUUM below then run as well.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file before compaction;
      // the returned cursor is closed at once.
      _db.query(new SimpleSQLiteQuery("PRAGMA wal_checkpoint(FULL)")).close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller still holds an
      // outer one, and the freed pages stay unreclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public QuestionDao questionDao() {
    // Once the instance exists, this path returns the same object without locking.
    if (questionDaoInstance != null) {
      return questionDaoInstance;
    } else {
      // Locks on the database and checks again, so two threads racing past the first check still
      // create only one QuestionDaoImpl.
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
    // Same double-checked creation as questionDao(), yielding one shared CompletedLevelDaoImpl.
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
    // All four getters lock on this same object, so creating one DAO briefly blocks creation of
    // the others.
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
    // Built with the same pattern, even though RecentLevelDao declares no methods.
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

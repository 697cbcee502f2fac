package app.quiz.dao;

import ak.akx.kidsquiz.Dao.CompletedLevelDao;
import ak.akx.kidsquiz.Model.CompletedLevel;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room access to the Completed_level table. The topic column holds the topic's name, as every
 * caller passes getName(); the sums and single values read 0 when no row matches.
 */
public final class CompletedLevelDaoImpl implements CompletedLevelDao {
    public final RoomDatabase __db;

    public final androidx.room.EntityInsertionAdapter<CompletedLevel> __insertionAdapterOfCompletedLevel;

    public final SharedSQLiteStatement __preparedStmtOfDeleteCompletedLevelByTopic;

    public final SharedSQLiteStatement __preparedStmtOfDeleteCompletedLevelByTopicAndLevel;

    public CompletedLevelDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE: a row whose id already exists is overwritten, not duplicated.
        this.__insertionAdapterOfCompletedLevel = new androidx.room.EntityInsertionAdapter<CompletedLevel>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL, so SQLite assigns the next id.
                return "INSERT OR REPLACE INTO `Completed_level` (`id`,`topic`,`level`,`star_earned`,`xp_earned`,`correct_ans`,`total_ans`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CompletedLevel entity) {
                stmt.bindLong(1, entity.getId());
                // A null topic or level binds as SQL NULL.
                if (entity.getTopic() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getTopic());
                }
                if (entity.getLevel() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getLevel());
                }
                stmt.bindLong(4, entity.getStar_earned());
                stmt.bindLong(5, entity.getXp_earned());
                stmt.bindLong(6, entity.getCorrect_ans());
                stmt.bindLong(7, entity.getTotal_ans());
            }
        };
        this.__preparedStmtOfDeleteCompletedLevelByTopic = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Completed_level WHERE topic = ?";
            }
        };
        this.__preparedStmtOfDeleteCompletedLevelByTopicAndLevel = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // IS matches a NULL level when level is null, where = would match nothing. topic
                // uses =, so a null topic deletes no row.
                return "DELETE FROM Completed_level WHERE topic = ? AND level IS ?";
            }
        };
    }

    @Override
    public void insertCompletedLevel(final CompletedLevel completedLevel) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCompletedLevel.insert(completedLevel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteCompletedLevelByTopic(final String topic) {
        delete(__preparedStmtOfDeleteCompletedLevelByTopic, topic);
    }

    @Override
    public void deleteCompletedLevelByTopicAndLevel(final String topic, final String level) {
        delete(__preparedStmtOfDeleteCompletedLevelByTopicAndLevel, topic, level);
    }

    private void delete(final SharedSQLiteStatement statement, final String... args) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is bound before the transaction and released in finally, so it can
        // be reused even when the delete throws.
        final SupportSQLiteStatement _stmt = statement.acquire();
        QuestionDaoImpl.bind(_stmt, args);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            statement.release(_stmt);
        }
    }

    @Override
    public List<CompletedLevel> getAllCompletedLevels() {
        // A new row's id is above every current id, so a level that is saved again moves to the
        // end.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Completed_level ORDER BY id", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfStarEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "star_earned");
            final int _cursorIndexOfXpEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "xp_earned");
            final int _cursorIndexOfCorrectAns = CursorUtil.getColumnIndexOrThrow(_cursor, "correct_ans");
            final int _cursorIndexOfTotalAns = CursorUtil.getColumnIndexOrThrow(_cursor, "total_ans");
            final List<CompletedLevel> _result = new ArrayList<CompletedLevel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // getColumnIndexOrThrow fails at once if a column is missing, rather than reading
                // the wrong one.
                _result.add(new CompletedLevel(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfTopic),
                        _cursor.getString(_cursorIndexOfLevel), _cursor.getInt(_cursorIndexOfStarEarned),
                        _cursor.getInt(_cursorIndexOfXpEarned), _cursor.getInt(_cursorIndexOfCorrectAns),
                        _cursor.getInt(_cursorIndexOfTotalAns)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getTotalXp() {
        // SUM over no rows is NULL; IFNULL makes that 0.
        return intQuery("SELECT IFNULL(SUM(xp_earned), 0) FROM Completed_level");
    }

    @Override
    public int getXpByTopic(final String topic) {
        return intQuery("SELECT IFNULL(SUM(xp_earned), 0) FROM Completed_level WHERE topic = ?", topic);
    }

    @Override
    public int getTotalXpByTopic(final String topicId) {
        // Same query as getXpByTopic. The argument is matched against the topic column as given.
        return intQuery("SELECT IFNULL(SUM(xp_earned), 0) FROM Completed_level WHERE topic = ?", topicId);
    }

    @Override
    public int getXpByTopicAndLevel(final String topic, final String level) {
        // No row gives 0 through intQuery. With more than one row, the first row's value is
        // returned. = matches no row for a null level.
        return intQuery("SELECT xp_earned FROM Completed_level WHERE topic = ? AND level = ?", topic, level);
    }

    @Override
    public int getCorrectAnsByTopicAndLevel(final String topic, final String level) {
        return intQuery("SELECT correct_ans FROM Completed_level WHERE topic = ? AND level = ?", topic, level);
    }

    /** The number of completed-level rows of the topic. */
    @Override
    public int getNumberOfCompletedLevelByTopic(final String topicId) {
        // COUNT(*) always returns one row, 0 when nothing matches.
        return intQuery("SELECT COUNT(*) FROM Completed_level WHERE topic = ?", topicId);
    }

    /** The first column of the first row, or 0 when there is no row. */
    private int intQuery(final String sql, final String... args) {
        // args.length sets the placeholder count, so it must equal the number of ? in sql.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
        QuestionDaoImpl.bind(_statement, args);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // moveToFirst is false on an empty result, which is what yields the 0.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}

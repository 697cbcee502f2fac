/*
 * Implements TopicDao against a Room database with three write paths and one read. Writes go
 * through statements prepared once in the constructor: an upsert adapter that binds all eleven
 * Topic fields, a delete-by-entity adapter and a shared delete-by-id statement. Each write runs in
 * its own transaction, which commits only if the statement completes without throwing.
 * getAllTopics runs a pooled query, maps every cursor row into a new Topic, then closes the cursor
 * and releases the query before returning.
 */
package app.quiz.dao;

import ak.akx.kidsquiz.Dao.TopicDao;
import ak.akx.kidsquiz.Model.Topic;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public method first calls assertNotSuspendingTransaction, so all of them are blocking
 * calls made outside a suspending transaction.
 */
public final class TopicDaoImpl implements TopicDao {
    /**
     * Database whose transactions wrap every write here, and on which the adapters and the shared
     * statement are compiled.
     */
    public final RoomDatabase __db;

    public final androidx.room.EntityInsertionAdapter<Topic> __insertionAdapterOfTopic;

    public final androidx.room.EntityDeletionOrUpdateAdapter<Topic> __deletionAdapterOfTopic;

    public final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteTopicById;

    public TopicDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // With INSERT OR REPLACE, a row that conflicts on a primary or unique key is removed and
        // the new one inserted, so re-inserting a topic with an existing key overwrites it instead
        // of failing.
        this.__insertionAdapterOfTopic = new androidx.room.EntityInsertionAdapter<Topic>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Topic` (`id`,`index`,`name`,`query`,`desc`,`type`,`conType`,`updatedOn`,`deletedOn`,`min_xp`,`time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Topic entity) {
                // Placeholders are numbered in the order of the column list above, from id at 1 to
                // time at 11; null strings are bound as SQL NULL instead of being passed to
                // bindString.
                if (entity.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getId());
                }
                if (entity.getIndex() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getIndex());
                }
                if (entity.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getName());
                }
                if (entity.getQuery() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getQuery());
                }
                if (entity.getDesc() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getDesc());
                }
                if (entity.getType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getType());
                }
                if (entity.getConType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getConType());
                }
                if (entity.getUpdatedOn() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getUpdatedOn());
                }
                if (entity.getDeletedOn() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getDeletedOn());
                }
                // min_xp and time are bound unconditionally as integers, so these two columns are
                // never written as NULL.
                stmt.bindLong(10, entity.getMin_xp());
                stmt.bindLong(11, entity.getTime());
            }
        };
        this.__deletionAdapterOfTopic = new androidx.room.EntityDeletionOrUpdateAdapter<Topic>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Topic` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Topic entity) {
                // A null id binds NULL, and because `id = NULL` is never true in SQL, such a topic
                // deletes no row.
                if (entity.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getId());
                }
            }
        };
        // Compiled once and shared between calls; each use must be bracketed by acquire and
        // release.
        this.__preparedStmtOfDeleteTopicById = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "Delete from Topic where id=?";
            }
        };
    }

    @Override
    public void insertTopic(final Topic topic) {
        // Room's guard against running this blocking call inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTopic.insert(topic);
            // Marking success before endTransaction commits the insert; if insert throws, this
            // line is skipped and endTransaction rolls it back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteTopic(final Topic topic) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity's id and runs the DELETE; when no row matches, nothing is
            // removed and no error is raised.
            __deletionAdapterOfTopic.handle(topic);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteTopicById(final String id) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction begins; the finally block
        // releases it even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTopicById.acquire();
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteTopicById.release(_stmt);
        }
    }

    @Override
    public List<Topic> getAllTopics() {
        // index is quoted because it is an SQL keyword; rows come back sorted ascending by that
        // column.
        final String _sql = "Select * from Topic order by `index`";
        // Pooled query object with zero bind arguments, released in the finally block after the
        // cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved once by name before the loop; a missing column throws
            // IllegalArgumentException instead of leaving a field unset.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfConType = CursorUtil.getColumnIndexOrThrow(_cursor, "conType");
            final int _cursorIndexOfUpdatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedOn");
            final int _cursorIndexOfDeletedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedOn");
            final int _cursorIndexOfMinXp = CursorUtil.getColumnIndexOrThrow(_cursor, "min_xp");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            // Presized to the row count; an empty table yields an empty list, never null.
            final List<Topic> _result = new ArrayList<Topic>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Topic _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpIndex;
                _tmpIndex = _cursor.getString(_cursorIndexOfIndex);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpQuery;
                _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
                final String _tmpDesc;
                _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                final String _tmpConType;
                _tmpConType = _cursor.getString(_cursorIndexOfConType);
                final String _tmpUpdatedOn;
                _tmpUpdatedOn = _cursor.getString(_cursorIndexOfUpdatedOn);
                final String _tmpDeletedOn;
                _tmpDeletedOn = _cursor.getString(_cursorIndexOfDeletedOn);
                final int _tmpMin_xp;
                // Read as int, although insertTopic binds this column with bindLong.
                _tmpMin_xp = _cursor.getInt(_cursorIndexOfMinXp);
                final int _tmpTime;
                _tmpTime = _cursor.getInt(_cursorIndexOfTime);
                // Arguments follow the Topic constructor's parameter order, so each read value
                // must sit in the slot of the matching field.
                _item = new Topic(_tmpId,_tmpIndex,_tmpName,_tmpQuery,_tmpDesc,_tmpType,_tmpConType,_tmpUpdatedOn,_tmpDeletedOn,_tmpMin_xp,_tmpTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to the pool, on both a normal return
            // and an exception.
            _cursor.close();
            _statement.release();
        }
    }
}

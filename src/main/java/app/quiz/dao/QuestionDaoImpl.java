package app.quiz.dao;

import ak.akx.kidsquiz.Dao.QuestionDao;
import ak.akx.kidsquiz.Model.Question;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room access to the Question table. The topic column holds the topic's name; levels are text such
 * as "Level 1", ordered by length, then text ("Level 2" before "Level 10"), for the level list and
 * the next-level button.
 */
public final class QuestionDaoImpl implements QuestionDao {
    public final RoomDatabase __db;

    public final androidx.room.EntityInsertionAdapter<Question> __insertionAdapterOfQuestion;

    public final androidx.room.EntityDeletionOrUpdateAdapter<Question> __deletionAdapterOfQuestion;

    public final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteQuestionById;

    public QuestionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfQuestion = new androidx.room.EntityInsertionAdapter<Question>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE overwrites a question with the same id. The column order here
                // is the argument order in bind below.
                return "INSERT OR REPLACE INTO `Question` (`id`,`question`,`w_ans`,`answer`,`topic`,`level`,`difficulty`,`type`,`updatedOn`,`deletedOn`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Question entity) {
                // Every value binds as text, a null as SQL NULL.
                QuestionDaoImpl.bind(stmt, entity.getId(), entity.getQuestion(), entity.getW_ans(), entity.getAnswer(), entity.getTopic(),
                        entity.getLevel(), entity.getDifficulty(), entity.getType(), entity.getUpdatedOn(), entity.getDeletedOn());
            }
        };
        this.__deletionAdapterOfQuestion = new androidx.room.EntityDeletionOrUpdateAdapter<Question>(__db) {
            @Override
            public String createQuery() {
                // Only the id is bound. A question whose id matches no row deletes nothing.
                return "DELETE FROM `Question` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Question entity) {
                QuestionDaoImpl.bind(stmt, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteQuestionById = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Question WHERE id = ?";
            }
        };
    }

    /** Binds the values to placeholders 1, 2, ... in order; a null binds SQL NULL. */
    static void bind(SupportSQLiteProgram program, String... values) {
        // values.length must match the statement's placeholder count.
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                program.bindNull(i + 1);
            } else {
                program.bindString(i + 1, values[i]);
            }
        }
    }

    @Override
    public void insertQuestion(final Question question) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfQuestion.insert(question);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteQuestion(final Question question) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfQuestion.handle(question);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteQuestionById(final String questionId) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is bound before the transaction and released in finally so it can
        // be reused.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestionById.acquire();
        bind(_stmt, questionId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteQuestionById.release(_stmt);
        }
    }

    @Override
    public List<String> getLevelsByTopic(final String topic) {
        // DISTINCT gives each level once. Any name sorts by length first, so "Bonus" (5
        // characters) comes before "Level 1" (7).
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT level FROM Question WHERE topic = ? ORDER BY length(level), level", 1);
        bind(_statement, topic);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getString(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /** One count per level of the topic, so the list's size is the number of levels. */
    @Override
    public List<Integer> getTotalNumberOfLevelByTopic(final String topicID) {
        // Grouped and ordered like getLevelsByTopic, so count i belongs to level i of that list. A
        // topic with no questions gives an empty list.
        return counts("SELECT COUNT(*) FROM Question WHERE topic = ? GROUP BY level ORDER BY length(level), level", topicID);
    }

    /** One row: the number of questions in the level. */
    @Override
    public List<Integer> getTotalNumberOfQuestionByTopicAndLevel(final String topicId, final String level) {
        // COUNT without GROUP BY always gives one row, 0 when nothing matches, so this list is
        // never empty.
        return counts("SELECT COUNT(*) FROM Question WHERE topic = ? AND level = ?", topicId, level);
    }

    @Override
    public boolean isQuestionAvailableByTopic(final String topic) {
        // LIMIT 1 stops at the first match. The list is empty only when the topic has no question.
        return !counts("SELECT 1 FROM Question WHERE topic = ? LIMIT 1", topic).isEmpty();
    }

    private List<Integer> counts(final String sql, final String... args) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
        bind(_statement, args);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each row's first column, read as an int.
                _result.add(_cursor.getInt(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Question> getQuestionsByTopicAndLevel(final String topic, final String level) {
        // No ORDER BY, so the questions come in whatever order SQLite returns them.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Question WHERE topic = ? AND level = ?", 2);
        bind(_statement, topic, level);
        __db.assertNotSuspendingTransaction();
        try {
            // questions() closes the cursor. The statement is released here even if reading fails.
            return questions(DBUtil.query(__db, _statement, false, null));
        } finally {
            _statement.release();
        }
    }

    /** Runs the given SQL as it is; only the Question columns the query selects are filled in. */
    @Override
    public List<Question> getQuestionsByQuery(final SimpleSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // The query runs unchanged; questions() closes its cursor.
        return questions(__db.query(query));
    }

    private static List<Question> questions(final Cursor _cursor) {
        try {
            // getColumnIndex gives -1 for a column the query did not select. The -1 checks below
            // then leave that field unset.
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndex(_cursor, "question");
            final int _cursorIndexOfWAns = CursorUtil.getColumnIndex(_cursor, "w_ans");
            final int _cursorIndexOfAnswer = CursorUtil.getColumnIndex(_cursor, "answer");
            final int _cursorIndexOfTopic = CursorUtil.getColumnIndex(_cursor, "topic");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndex(_cursor, "level");
            final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndex(_cursor, "difficulty");
            final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
            final int _cursorIndexOfUpdatedOn = CursorUtil.getColumnIndex(_cursor, "updatedOn");
            final int _cursorIndexOfDeletedOn = CursorUtil.getColumnIndex(_cursor, "deletedOn");
            final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Question _item = new Question();
                if (_cursorIndexOfId != -1) _item.setId(_cursor.getString(_cursorIndexOfId));
                if (_cursorIndexOfQuestion != -1) _item.setQuestion(_cursor.getString(_cursorIndexOfQuestion));
                if (_cursorIndexOfWAns != -1) _item.setW_ans(_cursor.getString(_cursorIndexOfWAns));
                if (_cursorIndexOfAnswer != -1) _item.setAnswer(_cursor.getString(_cursorIndexOfAnswer));
                if (_cursorIndexOfTopic != -1) _item.setTopic(_cursor.getString(_cursorIndexOfTopic));
                if (_cursorIndexOfLevel != -1) _item.setLevel(_cursor.getString(_cursorIndexOfLevel));
                if (_cursorIndexOfDifficulty != -1) _item.setDifficulty(_cursor.getString(_cursorIndexOfDifficulty));
                if (_cursorIndexOfType != -1) _item.setType(_cursor.getString(_cursorIndexOfType));
                if (_cursorIndexOfUpdatedOn != -1) _item.setUpdatedOn(_cursor.getString(_cursorIndexOfUpdatedOn));
                if (_cursorIndexOfDeletedOn != -1) _item.setDeletedOn(_cursor.getString(_cursorIndexOfDeletedOn));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor closes even when reading a row throws.
            _cursor.close();
        }
    }
}

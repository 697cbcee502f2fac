package app.quiz.dao;

import ak.akx.kidsquiz.Dao.RecentLevelDao;

import androidx.room.RoomDatabase;

/**
 * Room access to the Recent_level table; RecentLevelDao declares no queries, so it only holds the
 * database.
 */
public final class RecentLevelDaoImpl implements RecentLevelDao {
    /**
     * The only state this DAO holds; it declares no queries that use it.
     */
    public final RoomDatabase __db;

    public RecentLevelDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}

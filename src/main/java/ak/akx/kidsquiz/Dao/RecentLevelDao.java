/*
 * Declares no operations, yet recentLevelDao() still creates a RecentLevelDaoImpl.
 */
package ak.akx.kidsquiz.Dao;

import androidx.annotation.Keep;

@Keep
public interface RecentLevelDao {
}

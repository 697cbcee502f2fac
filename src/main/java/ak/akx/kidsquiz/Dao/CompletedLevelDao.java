/*
 * Declares how completed-level records are inserted, deleted and totalled by topic and level.
 * QuizDatabase_Impl serves it through one shared CompletedLevelDaoImpl, and @Keep stops code
 * shrinking from removing or renaming it.
 */
package ak.akx.kidsquiz.Dao;

import ak.akx.kidsquiz.Model.CompletedLevel;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public interface CompletedLevelDao {

  /* --------------------------- Insert ------------------------------- */
  void insertCompletedLevel(CompletedLevel completedLevel);

  /* --------------------------- Delete ------------------------------- */
  void deleteCompletedLevelByTopic(String topic);

  void deleteCompletedLevelByTopicAndLevel(String topic, String level);

  /* --------------------------- Get ------------------------------- */
  List<CompletedLevel> getAllCompletedLevels();

  /**
   * These getters return a primitive int, so they must produce a number even when no rows match.
   */
  int getTotalXp();

  int getXpByTopic(String topic);

  int getXpByTopicAndLevel(String topic, String level);


  int getNumberOfCompletedLevelByTopic(String topicId);

  int getCorrectAnsByTopicAndLevel(String topic, String level);

  int getTotalXpByTopic(String topicId);


}

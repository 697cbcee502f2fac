/*
 * Declares question reads and writes, served by the single QuestionDaoImpl that QuizDatabase_Impl
 * creates; Question rows are keyed by a text id.
 */
package ak.akx.kidsquiz.Dao;

import ak.akx.kidsquiz.Model.Question;

import androidx.annotation.Keep;

import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.List;

@Keep
public interface QuestionDao {

  void insertQuestion(Question question);

  void deleteQuestion(Question question);

  List<String> getLevelsByTopic(String topic);

  void deleteQuestionById(String questionId);


  List<Integer> getTotalNumberOfLevelByTopic(String topicID);

  /**
   * Runs SQL built by the caller, including any bind arguments that query carries.
   */
  List<Question> getQuestionsByQuery(SimpleSQLiteQuery query);

  List<Integer> getTotalNumberOfQuestionByTopicAndLevel(String topicId, String level);


  List<Question> getQuestionsByTopicAndLevel(String topic, String level);


  boolean isQuestionAvailableByTopic(String topic);
}

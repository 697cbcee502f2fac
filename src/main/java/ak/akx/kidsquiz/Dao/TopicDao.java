/*
 * Declares adding, deleting and listing topics, backed by one shared TopicDaoImpl; Topic rows use
 * a text id.
 */
package ak.akx.kidsquiz.Dao;

import ak.akx.kidsquiz.Model.Topic;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public interface TopicDao {

  void insertTopic(Topic topic);

  void deleteTopicById(String topicID);

  void deleteTopic(Topic topic);

  List<Topic> getAllTopics();

}

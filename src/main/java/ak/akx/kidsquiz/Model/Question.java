/*
 * Holds one quiz question as strings: question, answer, w_ans, topic, level, difficulty, type, and
 * update and deletion markers. It is built either field by field from a Firestore document
 * snapshot or from explicit values, and getters and setters give plain access.
 */
package ak.akx.kidsquiz.Model;

import android.util.Log;

import androidx.annotation.Keep;

import com.google.firebase.firestore.DocumentSnapshot;

@Keep
public class Question {
    /**
     * Only id starts as an empty string; every other field is null until assigned, so a snapshot
     * that lacks a field leaves that field null.
     */
    private String id = "", question, w_ans, answer, topic, level, updatedOn, difficulty, type, deletedOn;

    /**
     * Copies the snapshot's document id and its string fields by their Firestore names;
     * DocumentSnapshot.getString returns null for an absent field and throws when the stored value
     * is not a string.
     */
    public Question(DocumentSnapshot document) {
        try {
            this.id = document.getId();
            this.question = document.getString("question");
            this.w_ans = document.getString("w_ans");
            this.answer = document.getString("answer");
            this.topic = document.getString("topic");
            this.level = document.getString("level");
            this.difficulty = document.getString("difficulty");
            this.type = document.getString("type");
            this.updatedOn = document.getString("updatedOn");
            this.deletedOn = document.getString("deletedOn");
        } catch (Exception e) {
            // A failure stops the copy at that field and only logs it. Fields read before it keep
            // their values and those after it stay null; for example, a numeric level leaves
            // level, difficulty, type, updatedOn and deletedOn null.
            Log.d("Model_TAG", "Question: " + e.toString());
        }
    }

    public Question() {

    }

    /**
     * updatedOn and deletedOn are not set by this constructor and stay null.
     */
    public Question(String id, String question, String w_ans, String answer, String topic, String level, String difficulty, String type, int deletedOn) {
        this.id = id;
        this.question = question;
        this.w_ans = w_ans;
        this.answer = answer;
        this.topic = topic;
        this.level = level;
        this.difficulty = difficulty;
        this.type = type;
    }

    /**
     * Sets all ten fields directly, with no checks.
     */
    public Question(String id, String question, String w_ans, String answer, String topic, String level, String difficulty, String type, String updatedOn, String deletedOn) {
        this.id = id;
        this.question = question;
        this.w_ans = w_ans;
        this.answer = answer;
        this.topic = topic;
        this.level = level;
        this.difficulty = difficulty;
        this.type = type;
        this.updatedOn = updatedOn;
        this.deletedOn = deletedOn;
    }

    public String getAnswer() {
        return answer;
    }

    public String getDeletedOn() {
        return deletedOn;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public String getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getQuestion() {
        return question;
    }

    public String getTopic() {
        return topic;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public String getW_ans() {
        return w_ans;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setDeletedOn(String deletedOn) {
        this.deletedOn = deletedOn;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public void setW_ans(String w_ans) {
        this.w_ans = w_ans;
    }
}

/*
 * Plain data holder for one finished quiz level: its topic and level names, with stars, experience
 * points and correct-out-of-total answer counts.
 */
package ak.akx.kidsquiz.Model;

import androidx.annotation.Keep;

@Keep
public class CompletedLevel {
    /**
     * These fields are public and also have getters and setters, so a write through either path
     * changes the same value; nothing checks that correct_ans stays at or below total_ans.
     */
    public int id, star_earned, xp_earned, correct_ans, total_ans;
    public String level, topic;

    /**
     * Leaves every int at 0 and both strings null until the setters fill them.
     */
    public CompletedLevel() {
    }

    public CompletedLevel(int id, String topic, String level, int star_earned, int xp_earned, int correct_ans, int total_ans) {
        this.id = id;
        this.topic = topic;
        this.level = level;
        this.star_earned = star_earned;
        this.xp_earned = xp_earned;
        this.correct_ans = correct_ans;
        this.total_ans = total_ans;
    }

    /**
     * Same as the full constructor but without an id, which therefore stays 0.
     */
    public CompletedLevel(String topic, String level, int star_earned, int xp_earned, int correct_ans, int total_ans) {
        this.topic = topic;
        this.level = level;
        this.star_earned = star_earned;
        this.xp_earned = xp_earned;
        this.correct_ans = correct_ans;
        this.total_ans = total_ans;
    }

    public int getCorrect_ans() {
        return correct_ans;
    }

    public int getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public int getStar_earned() {
        return star_earned;
    }

    public String getTopic() {
        return topic;
    }

    public int getTotal_ans() {
        return total_ans;
    }

    public int getXp_earned() {
        return xp_earned;
    }

    public void setCorrect_ans(int correct_ans) {
        this.correct_ans = correct_ans;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setStar_earned(int star_earned) {
        this.star_earned = star_earned;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setTotal_ans(int total_ans) {
        this.total_ans = total_ans;
    }

    public void setXp_earned(int xp_earned) {
        this.xp_earned = xp_earned;
    }
}

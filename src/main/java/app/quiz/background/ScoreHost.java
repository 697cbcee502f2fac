package app.quiz.background;

import ak.akx.kidsquiz.ScoreActivity;

/**
 * Base of the score screen's loaders: a worker thread holding the screen.
 */
public class ScoreHost extends Thread {
    /**
     * Subclasses read and write the screen's fields from their worker thread.
     */
    public final ScoreActivity activity;

    public ScoreHost(final ScoreActivity activity) {
        this.activity = activity;
    }
}

/*
 * Worker thread that runs a raw SQL string through the question DAO, stores the rows on the quiz
 * screen, then hands control to QuestionsQueryUiCallback on the UI thread.
 */
package app.quiz.background;

import ak.akx.kidsquiz.QuizActivity;

import android.util.Log;

import androidx.sqlite.db.SimpleSQLiteQuery;

public class QuestionsByQueryLoader extends Thread {
    public final QuizActivity activity;
    public final String query;

    public QuestionsByQueryLoader(final QuizActivity activity, final String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void run() {
        Log.d("QuestionActivity_TAGER", "run: Getting questions from topic and level");
        // SimpleSQLiteQuery is built without bind arguments, so the string must be complete SQL;
        // questions is set before the callback is posted.
        activity.questions = activity.database.questionDao().getQuestionsByQuery(new SimpleSQLiteQuery(query));
        activity.runOnUiThread(new QuestionsQueryUiCallback(this));
    }
}

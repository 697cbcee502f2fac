package app.quiz.background;

import ak.akx.kidsquiz.QuizActivity;

import android.util.Log;

/**
 * Runs the Room query off the main thread, then hands the result back to the UI thread so no view
 * is touched from the worker.
 */
public class QuestionsByTopicLoader extends Thread{
    public final QuizActivity activity;

    public QuestionsByTopicLoader(final QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.d("QuestionActivity_TAGER", "run: Getting questions from topic and level");
        //yaha dono indicate karega ki ham topic ka name aur level deke usme related saare question retrieve karna chahte hai
        activity.questions=activity.database.questionDao().getQuestionsByTopicAndLevel(activity.topic.getName(),activity.level);

        //list iusme store ho jayegi
        activity.runOnUiThread(new QuestionsLoadedCallback(this));
    }
}

package app.quiz.background;

/**
 * Runs on the UI thread once QuestionsByQueryLoader has the questions: closes the progress dialog
 * and shows the first question.
 */
public final class QuestionsQueryUiCallback implements Runnable {
    public final QuestionsByQueryLoader loader;

    public QuestionsQueryUiCallback(final QuestionsByQueryLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        // The progress dialog closes before the first question shows. Both steps must run on the
        // UI thread.
        loader.activity.dialogUtils.cancelProgressDialog();
        loader.activity.nextQuestion();
    }
}

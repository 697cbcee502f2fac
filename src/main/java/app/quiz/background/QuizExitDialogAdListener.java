package app.quiz.background;

import ak.akx.kidsquiz.QuizActivity;

import android.app.Dialog;

/**
 * Same branching as QuizExitAdListener: replay after an ad, continue unless casual, otherwise open
 * the result.
 */
public class QuizExitDialogAdListener extends i.c.b.b.a.c0.c {
    public final QuizActivity activity;
    public final Dialog dialog;

    public QuizExitDialogAdListener(final QuizActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void a() {
        // The decrement must come before nextQuestion, which moves forward again.
        if (activity.pendingFlag) {
            activity.currentIndex--;
            activity.nextQuestion();

            activity.pendingFlag = false;
        } else if (activity.type.equals("level") || !activity.type.equals("casual")) {
            activity.nextQuestion();

        } else {
            activity.openResult(false);

        }
        dialog.cancel();
    }

    @Override
    public void b(i.c.b.b.a.a adError) {
        if (activity.pendingFlag) {
            activity.currentIndex--;
            activity.nextQuestion();

            activity.pendingFlag = false;
        } else if (activity.type.equals("level") || !activity.type.equals("casual")) {
            activity.nextQuestion();

        } else {
            activity.openResult(false);

        }
        dialog.cancel();
    }

    @Override
    public void c(i.c.b.b.a.c0.a adItem) {
        // Cleared again by whichever close handler runs next.
        activity.pendingFlag = true;
    }
}

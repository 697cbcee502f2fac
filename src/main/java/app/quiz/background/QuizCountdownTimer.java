/*
 * Waits out a delay, does nothing on ticks, and then advances the quiz. It first clears the
 * activity's feedbackPending flag. It then calls openResult(false) when the last answer was wrong
 * and the quiz type is casual, and calls nextQuestion otherwise.
 */
package app.quiz.background;

import ak.akx.kidsquiz.QuizActivity;

import android.os.CountDownTimer;

public class QuizCountdownTimer extends CountDownTimer {
    public final QuizActivity host;

    public QuizCountdownTimer(QuizActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        host = activity;
    }

    @Override
    public void onFinish() {
        QuizActivity activity = host;
        activity.feedbackPending = false;
        if (activity.lastAnswerWrong && activity.type.equals("casual")) {
            host.openResult(false);
        } else {
            host.nextQuestion();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}

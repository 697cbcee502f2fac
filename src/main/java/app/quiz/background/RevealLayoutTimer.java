/*
 * Countdown timer that makes the given layout visible when it finishes; ticks do nothing.
 */
package app.quiz.background;

import ak.akx.kidsquiz.QuizActivity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

public class RevealLayoutTimer extends CountDownTimer {
    public final RelativeLayout layout;

    public RevealLayoutTimer(final QuizActivity activity, long millisInFuture, long countDownInterval, final RelativeLayout layout) {
        super(millisInFuture, countDownInterval);
        this.layout = layout;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Nothing here hides the layout again, and cancelling the timer before it ends skips
        // onFinish, leaving the visibility unchanged.
        layout.setVisibility(View.VISIBLE);
    }
}

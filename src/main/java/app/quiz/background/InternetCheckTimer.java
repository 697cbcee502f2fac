/*
 * Countdown timer whose only work is one call to Utils.isInternetAvailable with the result screen,
 * made once the whole countdown has run out.
 */
package app.quiz.background;

import ak.akx.kidsquiz.ResultActivity;
import ak.akx.kidsquiz.Utils.Utils;

import android.os.CountDownTimer;

public class InternetCheckTimer extends CountDownTimer {
    public final ResultActivity activity;

    public InternetCheckTimer(final ResultActivity activity, long totalTimeInMillis, long tickTimeInMillis) {
        super(totalTimeInMillis, tickTimeInMillis);
        this.activity = activity;
    }

    /**
     * Ticks are ignored, so the tick interval has no effect here.
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        Utils.isInternetAvailable(activity);
    }
}

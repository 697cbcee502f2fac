/*
 * Counts down the quiz's time limit and then shows a dialog the user cannot cancel. On each tick
 * it writes the remaining seconds to the activity's label and progress bar and decrements the
 * activity's timeLimit field, so that field is state it shares with the activity. When the
 * countdown ends, a loaded rewarded ad leaves the dialog with decline and watch-ad buttons.
 * Without one, the dialog becomes a single Continue button.
 */
package app.quiz.background;

import ak.akx.kidsquiz.QuizActivity;
import ak.akx.kidsquiz.R;
import ak.akx.kidsquiz.Utils.AdUtils;
import ak.akx.kidsquiz.Utils.Utils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Objects;

public class PauseDialogTimer extends CountDownTimer {
    public final QuizActivity host;

    public PauseDialogTimer(QuizActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        host = activity;
    }

    @Override
    public void onFinish() {
        QuizActivity activity = host;
        Objects.requireNonNull(activity);
        Dialog dialog = new Dialog(activity);
        // No title bar, and the transparent drawable leaves only the layout visible; the dialog
        // cannot be cancelled, so a button must close it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_layout);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        RelativeLayout layoutParent = dialog.findViewById(R.id.layoutParentDialog);
        RelativeLayout layoutNegative = dialog.findViewById(R.id.layoutNegative);
        RelativeLayout layoutPositive = dialog.findViewById(R.id.layoutPositive);
        layoutParent.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_scale_out));
        // With an ad ready, both buttons are wired, and the return skips the text and icon changes
        // below.
        if (AdUtils.isRewardedAdLoaded()) {
            layoutNegative.setOnClickListener(new DialogDeclineClickListener(activity, dialog));
            layoutPositive.setOnClickListener(new RewardedAdClickListener(activity, dialog));
            return;
        }
        TextView txtDesc = dialog.findViewById(R.id.txtDesc);
        ImageView imgFree = dialog.findViewById(R.id.imgFree);
        TextView txtPositive = dialog.findViewById(R.id.txtPositive);
        txtDesc.setText("Tap on Continue to resume your quiz");
        txtPositive.setText("Continue");
        imgFree.setImageResource(R.drawable.ic_next);
        // With the negative button hidden, Continue is the only way to close the dialog, because
        // it was made non-cancellable.
        layoutNegative.setVisibility(View.GONE);
        layoutPositive.setOnClickListener(new DialogContinueClickListener(activity, dialog));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The label shows the value before the decrement, so a timeLimit of 30 shows 30 sec on the
        // first tick and leaves 29.
        host.timeText.setText(Utils.intToString(host.timeLimit) + " sec");
        host.timeLimit--;
        // Progress is elapsed seconds: with a topic time of 30 and timeLimit now 29, the bar
        // stands at 1 of 30. On releases before Android N the bar is never advanced.
        host.progressBar.setMax(host.topic.getTime());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            host.progressBar.setProgress(host.topic.getTime() - host.timeLimit, true);
        }
    }
}

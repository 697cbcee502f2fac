/*
 * Click handler on the result screen that plays the click sound, opens MainActivity, finishes the
 * result screen, then calls f_2.a with it.
 */
package app.quiz.background;

import ak.akx.kidsquiz.MainActivity;
import ak.akx.kidsquiz.ResultActivity;
import ak.akx.kidsquiz.Utils.SoundUtils;

import android.content.Intent;
import android.view.View;

import h.g.b.f_2;

public final class ResultHomeButtonListener implements View.OnClickListener {

    public final ResultActivity activity;

    public ResultHomeButtonListener(final ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SoundUtils.clickSound(activity);
        SoundUtils.clickSound(activity.getApplicationContext());
        activity.startActivity(new Intent(activity, MainActivity.class));
        // finish() after startActivity removes the result screen from the back stack, so Back from
        // home does not return to it.
        activity.finish();
        f_2.a(activity);
    }
}

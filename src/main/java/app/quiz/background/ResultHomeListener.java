/*
 * Click handler on the result screen that plays the click sound, starts MainActivity, finishes the
 * result screen and calls f_2.a with it.
 */
package app.quiz.background;

import ak.akx.kidsquiz.MainActivity;
import ak.akx.kidsquiz.ResultActivity;
import ak.akx.kidsquiz.Utils.SoundUtils;

import android.content.Intent;
import android.view.View;

import h.g.b.f_2;

public final class ResultHomeListener implements View.OnClickListener {

    public final ResultActivity activity;

    public ResultHomeListener(final ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SoundUtils.clickSound(activity);
        SoundUtils.clickSound(activity.getApplicationContext());
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing here keeps the result screen off the back stack once home is shown.
        activity.finish();
        f_2.a(activity);
    }
}

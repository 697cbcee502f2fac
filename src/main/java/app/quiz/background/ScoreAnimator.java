/*
 * Runnable for the score screen that plays the same scale-out animation on six views, staggered so
 * they start one after another. It looks the views up from the activity held by ScoreHost each
 * time it runs.
 */
package app.quiz.background;

import ak.akx.kidsquiz.R;
import ak.akx.kidsquiz.ScoreActivity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public final class ScoreAnimator implements Runnable {
    public final ScoreHost host;

    public ScoreAnimator(final ScoreHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        ScoreActivity activity = host.activity;
        // Array order sets the stagger: the title goes first and scoreList last.
        View[] views = new View[]{activity.findViewById(R.id.layoutParentTitle), activity.findViewById(R.id.layoutParentItems), activity.findViewById(R.id.txtLine1), activity.findViewById(R.id.txtLine2), activity.findViewById(R.id.layoutWatch), activity.scoreList};
        Animation[] animations = new Animation[views.length];
        for (int i = 0; i < views.length; i++)
        {
            // Each view gets its own Animation because the offsets differ; one shared instance
            // would give every view the same offset.
            animations[i] = AnimationUtils.loadAnimation(activity, R.anim.anim_scale_out);
            // Offsets step by 100 ms: first view at 100 ms, sixth at 600 ms.
            animations[i].setStartOffset(100*(i+1));
            views[i].startAnimation(animations[i]);
        }
    }
}

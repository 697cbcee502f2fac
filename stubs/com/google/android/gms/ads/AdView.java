// Stand-in for Google Mobile Ads' banner AdView: no ad network here, so it is an empty View that
// layouts can inflate and a load brings no content.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // No ad network: the load completes at once with nothing to show.
    }
}

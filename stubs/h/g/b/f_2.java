// Stand-in for the screen-change transition of an animation helper no registry serves: gives the
// Activity it is handed the framework's slide animations.
package h.g.b;

import android.app.Activity;
import android.content.Context;

public class f_2 {
    public static void a(Context context) {
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}

/*
 * Rate-limits show requests by counting calls against the static threshold interBackCountSer.
 */
package ak.akx.kidsquiz.Utils;

import ak.akx.kidsquiz.Model.RemoteConfig;

import androidx.annotation.Keep;

import app.prefs.ConfigValues;

import java.util.Objects;

@Keep
public class AdShowUtils {
    public static RemoteConfig remoteConfig;
    public static int interBackCountSer = 2;
    private static int interBackCount = 0;

    public static boolean reqInterBackShow() {
        // While the marker matches, the method returns false and leaves the counter untouched.
        if (Objects.equals(ConfigValues.marker, "zzz"))
            return false;
        // With the default threshold of 2, the count goes to 1 (false), then to 2 (true, reset to
        // 0), so every second call returns true.
        if (++interBackCount >= interBackCountSer) {
            interBackCount = 0;
            return true;
        }
        return false;
    }
}

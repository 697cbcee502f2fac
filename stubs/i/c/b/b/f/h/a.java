// Stand-in for Play Billing's internal log and bundle helpers: no Play Store here; logs, and reads a
// service Bundle's response code and debug message.
package i.c.b.b.f.h;

import android.os.Bundle;
import android.util.Log;

public final class a {
    public static void a(String tag, String message) {
        Log.v(tag, message);
    }

    public static void b(String tag, String message) {
        Log.w(tag, message);
    }

    public static int d(Bundle bundle, String tag) {
        return bundle.getInt("RESPONSE_CODE", 0);
    }

    public static String e(Bundle bundle, String tag) {
        return bundle.getString("DEBUG_MESSAGE", "");
    }
}

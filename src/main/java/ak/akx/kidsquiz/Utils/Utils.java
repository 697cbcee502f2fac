/*
 * Small helpers for two-digit zero padding, in-place shuffling of a string array, and checking for
 * an active network connection.
 */
package ak.akx.kidsquiz.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.Keep;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@Keep
public class Utils {
    public static String intToString(int data) {
        // 7 becomes "07" and 12 stays "12"; a negative number such as -5 becomes "0-5".
        if (data < 10)
            return "0" + Integer.toString(data);
        else
            return Integer.toString(data);
    }

    public static void shuffleString(String[] x) {
        try {
            // asList is backed by x, so the shuffle reorders x itself.
            List<String> list = Arrays.asList(x);
            Collections.shuffle(list);
            list.toArray(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting also counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}

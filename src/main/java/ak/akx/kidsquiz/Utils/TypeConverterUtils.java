/*
 * Joins string arrays with the <> separator and splits them back, so an array can be stored as one
 * string.
 */
package ak.akx.kidsquiz.Utils;

import android.util.Log;

import androidx.annotation.Keep;

@Keep
public class TypeConverterUtils {
    public static final String separator = "<>";

    public static String[] StringToArray(String data) {
        // split drops trailing empty parts, so {"a", ""} joins to "a<>" and comes back as {"a"}.
        return data.split("<>");
    }

    public static String ArrayToString(String[] array) {
        StringBuilder builder = new StringBuilder("");
        try {
            // A null array yields an empty string.
            if (array != null) {
                for (int i = 0; i < array.length; i++) {
                    builder.append(array[i]);
                    if (i != array.length - 1)
                        builder.append("<>");
                }
            }
        } catch (Exception e) {
            Log.d("Utils_TAG", "ArrayToString: " + e.toString());
        }
        return builder.toString();
    }
}

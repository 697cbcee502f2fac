/*
 * Wraps one named, private SharedPreferences file with typed setField and getField overloads for
 * strings, ints and booleans. The name passed to the constructor selects the file.
 */
package ak.akx.kidsquiz.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

@Keep
public class PrefUtils {
    private SharedPreferences preferences = null;

    public PrefUtils(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Each setter edits one key, and a null String value removes that key, as SharedPreferences
     * does.
     */
    public void setField(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
        editor.commit();
    }

    public void setField(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
        editor.commit();
    }

    public void setField(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
        editor.commit();
    }

    /**
     * Getters return defValue when the key is absent. Reading a key stored with another type
     * throws ClassCastException.
     */
    public String getField(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int getField(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public boolean getField(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }
}

/*
 * Gives process-wide access to the pref_data preferences file through a lazily created singleton.
 * It has fixed keys for version, data_version, deletedOn and updatedOn, plus generic string and
 * int accessors.
 */
package ak.akx.kidsquiz.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

@Keep
public class SharedPrefUtils {

    private static SharedPrefUtils instance = null;
    /**
     * This field is static, so every instance uses whatever the latest constructor opened; all of
     * them open pref_data.
     */
    private static SharedPreferences preferences = null;

    public SharedPrefUtils(Context context) {
        preferences = context.getSharedPreferences("pref_data", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so concurrent first calls create only one instance. The application context
     * keeps the singleton from holding an Activity.
     */
    public synchronized static SharedPrefUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPrefUtils(context.getApplicationContext());
        }
        return instance;
    }

    public void setVersion(int version) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("version", version);
        editor.apply();
        editor.commit();
    }

    public void setDataVersion(int version) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("data_version", version);
        editor.apply();
        editor.commit();
    }
    public int getDataVersion() {
        // Returns 0 until setDataVersion has stored a value.
        return preferences.getInt("data_version", 0);
    }


    public void setString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
        editor.commit();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void setInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
        editor.commit();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    /**
     * deletedOn and updatedOn are written through setInt under these keys and read as 0 until
     * then.
     */
    public int getDeletedOn() {
        return preferences.getInt("deletedOn", 0);
    }

    public int getUpdatedOn() {
        return preferences.getInt("updatedOn", 0);
    }
}

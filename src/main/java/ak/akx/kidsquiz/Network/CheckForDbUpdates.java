/*
 * AsyncTask that obtains the Firestore instance and keeps the context; doInBackground returns null
 * without reading anything, and the public success flags, highestVersion and database keep their
 * initial values here.
 */
package ak.akx.kidsquiz.Network;

import ak.akx.kidsquiz.Database.QuizDatabase;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.Keep;

import com.google.firebase.firestore.FirebaseFirestore;

@Keep
public class CheckForDbUpdates extends AsyncTask {
    public static final String TAG = "TAGERER";
    public boolean[] success = new boolean[2];
    public int highestVersion = 0;
    public QuizDatabase database;
    public FirebaseFirestore firestore;
    private final Context context;

    public CheckForDbUpdates(Context context) {
        this.context = context;
        this.firestore = FirebaseFirestore.getInstance();
    }

    @Override
    public Object doInBackground(Object[] params) {
        return null;
    }
}

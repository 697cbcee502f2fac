/*
 * Pulls the Firestore document Utils/util and passes two of its maps to PrefUtils. doInBackground
 * only starts the fetch and returns null at once. The snapshot is handled later on the main thread
 * by handleUtilsDocument, which sets the ad count first and the rate-dialog settings second.
 */
package ak.akx.kidsquiz.Network;

import ak.akx.kidsquiz.Utils.PrefUtils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.Keep;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;

@Keep
public class CheckForAppUpdates extends AsyncTask {
    private FirebaseFirestore firestore;
    private Context context;

    public CheckForAppUpdates(Context context) {
        this.context = context;
        firestore = FirebaseFirestore.getInstance();
    }

    @Override
    public Object doInBackground(Object[] params) {
        try{
            Task<DocumentSnapshot> utilsTask = firestore.collection("Utils").document("util").get();
            // success listener runs on the main thread executor
            utilsTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, this::handleUtilsDocument);
        } catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }
    private void setAdCounts(HashMap<String, Object> data){
        Log.d("TGGG", "setAdCounts: ");
        PrefUtils prefUtils = new PrefUtils(context, "utils");
        // interBackCount must be stored in Firestore as a string of digits; for example "3"
        // becomes 3, while a number or other text throws.
        prefUtils.setField("interBackCount", Integer.parseInt((String) data.get("interBackCount")));
    }
    private void setRateDialog(HashMap<String, Object> data){
        PrefUtils prefUtils = new PrefUtils(context, "rateDialog");
        boolean isShowable = (Boolean) data.get("isShowable");
        // showCount arrives as a Firestore integer, which is a Long; the String.valueOf and
        // parseInt round trip throws for values outside int range, and a missing isShowable throws
        // when it is unboxed.
        int showCount = Integer.parseInt(String.valueOf((Long) data.get("showCount")));
        prefUtils.setField("isShowable", isShowable);
        prefUtils.setField("showCount", showCount);
    }

     public void handleUtilsDocument(DocumentSnapshot task) {
         Log.d("TGGG", "doInBackground: ");
         if (task.exists()){
             try{
                 HashMap<String, Object> rateData = (HashMap<String, Object>) task.get("rateDialog");
                 HashMap<String, Object> AdData = (HashMap<String, Object>) task.get("AdUtils");
                 // Any failure, such as a missing map, a wrong type or a bad number, is swallowed.
                 // Because setAdCounts runs first, a failure there also skips the rate-dialog
                 // settings.
                 setAdCounts(AdData);
                 setRateDialog(rateData);
             } catch (Exception e){
             }
         }
    }
}

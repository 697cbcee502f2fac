package ak.akx.kidsquiz.Utils;

import ak.akx.kidsquiz.R;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;

import app.prefs.ConfigValues;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Objects;

@Keep
public class AdUtils {
    private static boolean isLoading = false;
    public static String TAG = "ADTAGER";

    public static RewardedAd rewardedVideoAd = null;

    /**
     * Replaces any previous instance with a new one for the rewarded unit and starts a load
     * request.
     */
    public static void initializeRewardedAd(Context context) {
        rewardedVideoAd = new RewardedAd(context, context.getString(R.string.rewarded_ad));
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice(context.getString(R.string.test_device_id));
        AdRequest adRequest = builder.build();
        RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
                isLoading = false;
            }
        };
        // start loading the rewarded ad with the built request
        rewardedVideoAd.loadAd(adRequest, loadCallback);
        // Set once the load is started. While it is true, reInitRewardedAd does not start another
        // load; a failed load clears it.
        isLoading = true;
    }

    public static void reInitRewardedAd(Context context) {
        if (Objects.equals(ConfigValues.marker, "zzz"))
            return;
        // Reloads only when there is no instance yet, or when no request is pending and isLoaded()
        // returns false.
        if (rewardedVideoAd == null || (!isLoading && !rewardedVideoAd.isLoaded())) {
            initializeRewardedAd(context);
        }
    }

    public static void showRewardedAd(Context context,RewardedAdCallback rewardedAdCallback) {
        // rewardedVideoAd must be non-null here, so call reInitRewardedAd or initializeRewardedAd
        // first.
        if (rewardedVideoAd.isLoaded()) {
            // The cast throws ClassCastException unless the context is an Activity.
            Activity activity = (Activity) context;
            // register the callback and show the ad on the activity
            rewardedVideoAd.show(activity, rewardedAdCallback);
            // Clearing the flag lets the next reInitRewardedAd start a fresh load.
            isLoading = false;
        } else {
            // Nothing is shown on this path, and the callback is not registered.
            initializeRewardedAd(context);
        }
    }

    public static boolean isRewardedAdLoaded(){
        if(rewardedVideoAd!=null){
            if(rewardedVideoAd.isLoaded())
                return true;
            else
                return false;
        }
        else {
            return false;
        }

    }
}

package ak.akx.kidsquiz.Utils;

import ak.akx.kidsquiz.R;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.Keep;

import app.prefs.ConfigValues;

import i.c.b.b.a.c0.b;
import i.c.b.b.a.c0.c;
import i.c.b.b.a.c0.d;
import i.c.b.b.a.e_2;
import i.c.b.b.c.l_2;
import i.c.b.b.f.a.dk2;
import i.c.b.b.f.a.in2;
import i.c.b.b.f.a.oi;
import i.c.b.b.f.a.qi;
import i.c.b.b.f.a.vi;

import java.util.Objects;

@Keep
public class AdUtils {
    private static boolean isLoading = false;
    public static String TAG = "ADTAGER";

    public static b rewardedVideoAd = null;

    /**
     * Replaces any previous instance with a new one for the rewarded unit and starts a load
     * request.
     */
    public static void initializeRewardedAd(Context context) {
        rewardedVideoAd = new b(context, context.getString(R.string.rewarded_ad));
        e_2.a builder = new e_2.a();
        builder.a(context.getString(R.string.test_device_id));
        e_2 adRequest = builder.b();
        d loadCallback = new d() {
        };
        // start loading the rewarded ad with the built request
        oi adDelegate = rewardedVideoAd.a;
        in2 requestData = adRequest.a;
        try {
            adDelegate.a.C6(dk2.a(adDelegate.b, requestData), new vi(loadCallback));
        } catch (RemoteException e) {
            l_2.P3("#007 Could not call remote method.", e);
        }
        // Set whether or not the remote call above threw. While it is true, reInitRewardedAd does
        // not start another load.
        isLoading = true;
    }

    public static void reInitRewardedAd(Context context) {
        if (Objects.equals(ConfigValues.marker, "zzz"))
            return;
        // Reloads only when there is no instance yet, or when no request is pending and a()
        // returns false.
        if (rewardedVideoAd == null || (!isLoading && !rewardedVideoAd.a())) {
            initializeRewardedAd(context);
        }
    }

    public static void showRewardedAd(Context context,c rewardedAdCallback) {
        // rewardedVideoAd must be non-null here, so call reInitRewardedAd or initializeRewardedAd
        // first.
        if (rewardedVideoAd.a()) {
            // The cast throws ClassCastException unless the context is an Activity.
            Activity activity = (Activity) context;
            // register the callback and show the ad on the activity
            oi adDelegate = rewardedVideoAd.a;
            try {
                adDelegate.a.Q2(new qi(rewardedAdCallback));
                adDelegate.a.j4(new i.c.b.b.d.b<>(activity));
            } catch (RemoteException e) {
                l_2.P3("#007 Could not call remote method.", e);
            }
            // Clearing the flag lets the next reInitRewardedAd start a fresh load.
            isLoading = false;
        } else {
            // Nothing is shown on this path, and the callback is not registered.
            initializeRewardedAd(context);
        }
    }

    public static boolean isRewardedAdLoaded(){
        if(rewardedVideoAd!=null){
            if(rewardedVideoAd.a())
                return true;
            else
                return false;
        }
        else {
            return false;
        }

    }
}

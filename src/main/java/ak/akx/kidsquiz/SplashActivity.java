/*
 * Plays a staggered scale-in on the splash image and title, then after about one second opens
 * MainActivity and finishes itself, so back does not return to the splash. It also asks the
 * application, which must implement OnInterAdListener, to re-initialise its interstitial ad while
 * the splash is showing.
 */
package ak.akx.kidsquiz;

import ak.akx.kidsquiz.Listener.OnInterAdListener;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import h.g.b.f_2;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ImageView centerImage = findViewById(R.id.imgKid);
        TextView txtKids = findViewById(R.id.txtKids);
        View views[]={centerImage,txtKids};
        Animation animation[]=new Animation[views.length];
        for (int i=0;i<views.length;i++) {
            animation[i] = AnimationUtils.loadAnimation(this, R.anim.anim_scale_out);
            // Offsets are 100 ms for the image and 200 ms for the title.
            animation[i].setStartOffset((i+1)*100);
            views[i].startAnimation(animation[i]);
        }
        AnimationUtils.loadAnimation(this, R.anim.anim_background_scale);
        // onTick is empty, so only onFinish matters and it runs once after about 1000 ms; the 1200
        // ms interval is longer than the whole countdown.
        new CountDownTimer(1000, 1200) {

            public void onTick(long millisUntilFinished) {}

            public void onFinish() {
                Intent i = new Intent(SplashActivity.this, MainActivity.class);
                SplashActivity.this.startActivity(i);
                SplashActivity.this.finish();
                f_2.a(SplashActivity.this);
            }
        }.start();
        OnInterAdListener interAdListener=(OnInterAdListener) getApplicationContext();
        interAdListener.reInitInterstitialAd();
    }
}

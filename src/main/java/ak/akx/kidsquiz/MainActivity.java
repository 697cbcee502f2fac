package ak.akx.kidsquiz;

import ak.akx.kidsquiz.Network.CheckForAppUpdates;
import ak.akx.kidsquiz.Utils.SoundUtils;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import h.g.b.f_2;

/**
 * The home screen: one button each to the topics, the scores and premium. Starts the settings
 * sync.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnStart).setOnClickListener(v -> open(TopicActivity.class));
        findViewById(R.id.btnScore).setOnClickListener(v -> open(ScoreActivity.class));
        findViewById(R.id.btnPremium).setOnClickListener(v -> open(PurchaseActivity.class));
        // Runs on every creation of this screen, including one after a configuration change.
        new CheckForAppUpdates(this).execute();
    }

    public void open(Class<?> screen) {
        // The click sound plays before the next screen starts.
        SoundUtils.clickSound(this);
        startActivity(new Intent(this, screen));
        f_2.a(this);
    }
}

/*
 * Shows the level screen for one topic. onCreate sets the layout, asks the application object to
 * set up its interstitial ad again, and loads a banner unless the stored marker is "zzz". onResume
 * looks up the views and the database, reads the Topic passed in the intent under the "topic" key,
 * and titles the screen with its name. It then wires the back and title taps and starts a
 * BackgroundLoader with this activity.
 */
package ak.akx.kidsquiz;

import ak.akx.kidsquiz.Database.QuizDatabase;
import ak.akx.kidsquiz.Listener.OnInterAdListener;
import ak.akx.kidsquiz.Model.Topic;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.background.BackClickListener;
import app.quiz.background.BackgroundLoader;
import app.quiz.background.TitleClickListener;
import app.prefs.ConfigValues;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import h.g.b.f_2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class LevelActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;
    public RecyclerView recyclerView;
    public TextView titleView;
    public List<String> levels;
    public QuizDatabase database;
    public Topic topic;


    public OnInterAdListener adListener;

    @Override
    public void onBackPressed() {
        AdManager.handleBackPressed();
        f_2.a(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);
        // The cast needs the application class to implement OnInterAdListener; if it does not,
        // onCreate throws ClassCastException.
        adListener = (OnInterAdListener) getApplicationContext();
        adListener.reInitInterstitialAd();

        // premium users see no banner
        if (!Intrinsics.areEqual(ConfigValues.marker, "zzz")) {
            ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        recyclerView = findViewById(R.id.recyclerView);
        titleView = findViewById(R.id.txtTitle);
        database = QuizDatabase.getInstance(this);
        try {
            // getSerializableExtra returns null when the "topic" extra is absent, so getName then
            // throws; the catch logs it and the title keeps its layout text.
            topic = (Topic) getIntent().getSerializableExtra("topic");
            titleView.setText(topic.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(R.id.imgBack).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.txtTitle).setOnClickListener(new TitleClickListener(this));
        try {
            // A failure to start the loader is only logged, so the screen still shows with its
            // title and listeners set.
            new BackgroundLoader(this).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

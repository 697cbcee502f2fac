package ak.akx.kidsquiz;

import ak.akx.kidsquiz.Database.QuizDatabase;
import ak.akx.kidsquiz.Listener.OnInterAdListener;
import ak.akx.kidsquiz.Model.Topic;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.prefs.ConfigValues;

import app.quiz.background.TopicsLoader;
import app.quiz.background.TopicBackClickListener;
import app.quiz.background.TopicXpLoader;
import app.quiz.background.TopicTitleClickListener;

import h.g.b.f_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the topic list screen. onCreate re-initialises the interstitial ad through the
 * application, which must implement OnInterAdListener, and loads a banner ad unless
 * ConfigValues.marker equals "zzz". onResume does the rest each time the screen comes back: it
 * looks up the views, resets topics to an empty list and starts TopicsLoader and TopicXpLoader, so
 * the list and xp are rebuilt after returning from another screen.
 */
public class TopicActivity extends AppCompatActivity {
    public List<Topic> topics;
    public RecyclerView topicList;
    public TextView xpText;
    public QuizDatabase database;
    public int position;
    public OnInterAdListener interAdListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        interAdListener=(OnInterAdListener) getApplicationContext();
        interAdListener.reInitInterstitialAd();
        if (!Intrinsics.areEqual(ConfigValues.marker, "zzz")) {
            AdView adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    @Override
    public void onBackPressed() {
        AdManager.show();
        f_2.a(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        topicList=findViewById(R.id.recyclerView);
        xpText=findViewById(R.id.txtXp);
        // A fresh list on every resume, so entries from an earlier visit are not kept.
        topics=new ArrayList<>();
        database=QuizDatabase.getInstance(this);
        // Any exception while starting either loader is printed and swallowed, leaving the screen
        // open.
        try {
            new TopicsLoader(this).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Click listeners are set again on each resume, and each call replaces the previous
        // listener on that view.
        findViewById(R.id.imgBack).setOnClickListener(new TopicBackClickListener(this));
        findViewById(R.id.txtTitle).setOnClickListener(new TopicTitleClickListener(this));
        try {
            new TopicXpLoader(this).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows the outcome of a quiz from the "map" extra that QuizActivity.openResult builds, and starts
 * ResultSaver with those numbers. showResult reads the map and sets the texts. It wires the
 * buttons one way when a level is present and another way when level is null, then bumps a stored
 * quiz counter that may start redirectTimer. onCreate gates the premium button and the banner ad
 * on ConfigValues.marker. A back press leads to restartQuiz, possibly after an interstitial ad.
 */
package ak.akx.kidsquiz;

import ak.akx.kidsquiz.Database.QuizDatabase;
import ak.akx.kidsquiz.Listener.OnInterAdListener;
import ak.akx.kidsquiz.Model.Topic;
import ak.akx.kidsquiz.Utils.AdShowUtils;
import ak.akx.kidsquiz.Utils.PrefUtils;
import ak.akx.kidsquiz.Utils.SoundUtils;
import ak.akx.kidsquiz.Utils.Utils;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.prefs.ConfigValues;

import app.quiz.background.ResultSaver;
import app.quiz.background.ResultReplayListener;
import app.quiz.background.ResultRetryListener;
import app.quiz.background.ResultToTopicsListener;
import app.quiz.background.ResultHomeListener;
import app.quiz.background.InternetCheckTimer;
import app.quiz.background.ResultHomeButtonListener;
import app.quiz.background.LevelIndexLoader;

import h.g.b.f_2;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class ResultActivity extends AppCompatActivity {
    public TextView descText,statusText,topicText,xpText;
    public Button homeButton,nextLevelButton,againButton, premiumButton;
    public HashMap<String,Object> resultMap;
    public Topic topic;
    public PrefUtils prefs;
    public CountDownTimer redirectTimer;
    public ConstraintLayout infoLayout;
    public String level;
    public QuizDatabase database;
    public List<String> levelList;
    /**
     * Completed-quiz count read from the "utils" preferences before this result is added.
     */
    public int quizCount =0;
    public OnInterAdListener interAdListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        interAdListener=(OnInterAdListener) getApplicationContext();
        descText=findViewById(R.id.txtDesc);
        statusText=findViewById(R.id.txtStatus);
        topicText=findViewById(R.id.txtTopic);
        homeButton=findViewById(R.id.btnHome);
        nextLevelButton=findViewById(R.id.btnNextLevel);
        againButton=findViewById(R.id.btnAgain);
        infoLayout=findViewById(R.id.layoutParentInfo);
        premiumButton=findViewById(R.id.btnPremium);
        // Opens PurchaseActivity; the button stays wired even when it is hidden below.
        premiumButton.setOnClickListener(v -> { startActivity(new Intent(this, PurchaseActivity.class)); f_2.a(this); });
        xpText=findViewById(R.id.txtXp);
        database=QuizDatabase.getInstance(this);
        // When marker equals "zzz", the premium button is made invisible and left out of the
        // animation, and the banner ad below is skipped on the same test.
        if (Intrinsics.areEqual(ConfigValues.marker, "zzz")) {
            premiumButton.setVisibility(View.INVISIBLE);
            animateViews(infoLayout,againButton,homeButton,nextLevelButton);
        }else{
            animateViews(infoLayout,againButton,homeButton,nextLevelButton,premiumButton);
        }
        showResult();
        interAdListener.reInitInterstitialAd();
        if (!Intrinsics.areEqual(ConfigValues.marker, "zzz")) {
            AdView adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    public final void showResult() {
        // Each key must be present with the type QuizActivity.openResult put in; a missing number
        // makes the int or boolean unboxing throw NullPointerException.
        resultMap = (HashMap<String, Object>) getIntent().getSerializableExtra("map");
        int totalQuestion = (int) resultMap.get("totalCount");
        int correctCount = (int) resultMap.get("correctCount");
        int xp = (int) resultMap.get("xp");
        boolean isCompleted = (boolean) resultMap.get("isCompleted");
        topic = (Topic) resultMap.get("topic");
        level = (String) resultMap.get("level");
        topicText.setText(topic.getName());
        // A null level marks a quiz started without one, so the status line is hidden instead of
        // showing "Completed" or "Game Over".
        if(level!=null){
            statusText.setText(isCompleted?(level+" Completed"):"Game Over");
        }else{
            statusText.setVisibility(View.GONE);
        }
        descText.setText(Utils.intToString(xp)+" XP earned");
        new ResultSaver(this,level,topic,xp,0,correctCount,totalQuestion).start();
        if(level!=null){
            new LevelIndexLoader(this,topic,level).start();
            againButton.setOnClickListener(new ResultReplayListener(this));
            homeButton.setOnClickListener(new ResultHomeButtonListener(this));
        }else{
            againButton.setText("End quiz");
            nextLevelButton.setText("Play again");
            againButton.setOnClickListener(new ResultToTopicsListener(this));
            homeButton.setOnClickListener(new ResultHomeListener(this));
            nextLevelButton.setOnClickListener(new ResultRetryListener(this));
        }
        prefs=new PrefUtils(this,"rateDialog");
        PrefUtils prefs2=new PrefUtils(this,"utils");
        // showCount sets the interval and defaults to 4; isShowable and isForceShow both default
        // to true.
        int quizCountInRate = prefs.getField("showCount",4);
        boolean isShowable = prefs.getField("isShowable",true);
        boolean isForceShow = prefs.getField("isForceShow",true);
        quizCount =prefs2.getField("quizCount",0);
        // The stored count is bumped before the check, but the check below uses the old value read
        // above.
        prefs2.setField("quizCount", quizCount +1);
        Log.d("ResultActivity_TAGER", "setEventCount: "+quizCountInRate+isForceShow+isShowable+ quizCount);
        // With the default interval of 4, the first result reads 0 and fails the non-zero test.
        // The fifth reads 4 and starts the 1200 ms InternetCheckTimer, and so do the ninth,
        // thirteenth and so on. A stored showCount of 0 would make the modulo throw
        // ArithmeticException.
        if(isShowable&&isForceShow&& quizCount %quizCountInRate==0&& quizCount !=0){
            redirectTimer=new InternetCheckTimer(this,1200,1200);
            redirectTimer.start();
        }
    }

    @Override
    public void onBackPressed() {
        // Both a failed load and a closed ad call restartQuiz, so either way the ad ends, the quiz
        // is replayed.
        AdListener adCloseListener=new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                restartQuiz();
            }

            @Override
            public void onAdClosed() {
                restartQuiz();
            }
        };
        // The interstitial is shown only when AdShowUtils allows a back-press ad and one is
        // loaded; otherwise the replay starts at once.
        if (AdShowUtils.reqInterBackShow()&&interAdListener.isInterstitialAdLoaded()) {
            interAdListener.showInterstitialAd(adCloseListener);
        } else {
            restartQuiz();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // redirectTimer exists only when the counter condition fired. Cancelling it stops it from
        // finishing while the screen is paused, and nothing here restarts it.
        if(redirectTimer!=null){
            redirectTimer.cancel();
        }
    }

    /**
     * Relaunches QuizActivity with the same topic and level extras, so a null level starts it
     * again without a level, and then closes this screen.
     */
    public final void restartQuiz(){
        Intent i = new Intent(this, QuizActivity.class);
        i.putExtra("topic", topic);
        i.putExtra("level", level);
        SoundUtils.clickSound(getApplicationContext());
        startActivity(i);
        finish();
        f_2.a(this);
    }
    /**
     * Staggers views by 150 ms each: with five views, the scale-ins start at 150, 300, 450, 600
     * and 750 ms.
     */
    public final void animateViews(View... views) {
        Animation animation[] = new Animation[views.length];
        for (int i=0;i<views.length;i++) {
            animation[i] = AnimationUtils.loadAnimation(this, R.anim.anim_scale_out);
            animation[i].setStartOffset((i+1)*150);
            views[i].startAnimation(animation[i]);
        }
    }
}

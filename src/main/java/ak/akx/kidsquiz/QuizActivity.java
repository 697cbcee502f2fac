/*
 * Runs a timed multiple-choice quiz screen. onCreate binds the views, reads the Topic and level
 * from the launching Intent, and starts a question loader chosen by the topic's type; questions
 * must hold the loaded list before nextQuestion runs. nextQuestion advances currentIndex, resets
 * and animates the four answer buttons and restarts questionTimer. checkAnswer scores a button and
 * then runs showAnswerFeedback, either at once or, for a wrong pick, after an optional rewarded-ad
 * dialog. showAnswerFeedback starts feedbackTimer, and feedbackPending lets onResume restart it
 * after onPause has cancelled it. Past the last question, openResult packs the score into a map
 * and hands it to ResultActivity.
 */
package ak.akx.kidsquiz;

import ak.akx.kidsquiz.Database.QuizDatabase;
import ak.akx.kidsquiz.Listener.OnInterAdListener;
import ak.akx.kidsquiz.Model.Question;
import ak.akx.kidsquiz.Model.Topic;
import ak.akx.kidsquiz.Utils.AdUtils;
import ak.akx.kidsquiz.Utils.DialogUtils;
import ak.akx.kidsquiz.Utils.SoundUtils;
import ak.akx.kidsquiz.Utils.TypeConverterUtils;
import ak.akx.kidsquiz.Utils.Utils;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.quiz.background.DialogNegativeClickListener;
import app.quiz.background.DialogPositiveClickListener;
import app.quiz.background.QuizOptionCClickListener;
import app.quiz.background.QuizActionClickListener;
import app.quiz.background.QuizContinueClickListener;
import app.quiz.background.QuizSkipClickListener;
import app.quiz.background.PauseDialogTimer;
import app.quiz.background.QuizHintClickListener;
import app.quiz.background.QuestionsByTopicLoader;
import app.quiz.background.QuestionsByQueryLoader;
import app.quiz.background.QuizCountdownTimer;
import app.quiz.background.RevealLayoutTimer;

import h.g.b.f_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class QuizActivity extends AppCompatActivity {

    public ProgressBar progressBar;
    public TextView questionText, timeText, questionCountText, levelText, xpText;
    /**
     * Records how the last checked answer ended and is set on both branches of checkAnswer.
     */
    public boolean lastAnswerWrong = false;
    public Button answerButtonA, answerButtonB, answerButtonC,answerButtonD;
    public Topic topic;
    public ConstraintLayout questionLayout;
    public LinearLayout optionsLayout, endLayout;
    /**
     * currentIndex starts at -1 so the first nextQuestion call lands on 0. xp and correctCount
     * accumulate over the whole quiz. timeLimit is reloaded from the topic for each question.
     * rewardCount counts rewarded-ad retry offers and is capped at two in checkAnswer.
     */
    public int currentIndex = -1, xp = 0, correctCount = 0, timeLimit = 15, rewardCount=0;
    public List<Question> questions;
    public QuizDatabase database;
    public String level, type="level";
    /**
     * questionTimer is built once in onCreate and restarted for each question, while feedbackTimer
     * times the pause after an answer; onPause cancels both.
     */
    public CountDownTimer questionTimer,feedbackTimer;
    public boolean rewardEarned = false;
    /** True from the start of the pause after an answer until it finishes, so a resume restarts it. */
    public boolean feedbackPending = false;
    public DialogUtils dialogUtils;
    public OnInterAdListener interAdListener;

    @Override
    public void onBackPressed() {
        AdManager.show();
        f_2.a(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        // Requires the Application object to implement OnInterAdListener; otherwise this cast
        // throws ClassCastException and onCreate fails.
        interAdListener=(OnInterAdListener)getApplicationContext();
        interAdListener.reInitInterstitialAd();
        progressBar=findViewById(R.id.progress);
        questionText=findViewById(R.id.txtQuestion);
        answerButtonA=findViewById(R.id.btnA);
        answerButtonB=findViewById(R.id.btnB);
        answerButtonC=findViewById(R.id.btnC);
        answerButtonD=findViewById(R.id.btnD);
        questionLayout=findViewById(R.id.layoutParentQuestion);
        optionsLayout=findViewById(R.id.layoutParentOptions);
        questionCountText=findViewById(R.id.txtQuestionCount);
        timeText=findViewById(R.id.txtTime);
        endLayout=findViewById(R.id.layoutParentEnd);
        xpText=findViewById(R.id.txtXp);
        levelText=findViewById(R.id.txtLevel);
        questionLayout.setClipToOutline(true);
        database=QuizDatabase.getInstance(this);
        AdUtils.reInitRewardedAd(getApplicationContext());
        dialogUtils=new DialogUtils();
        dialogUtils.showProgressDialog(this);
        // The "topic" extra must be present: a null Topic fails at getQuery below, and a null type
        // fails at type.equals.
        topic=(Topic) getIntent().getSerializableExtra("topic");
        level=getIntent().getStringExtra("level");
        String query=topic.getQuery();
        type=topic.getType();
        timeLimit=topic.getTime();
        // Picks the loader by topic type: "casual" loads by the topic's query string and "level"
        // by the topic itself, while any other type shows a toast and goes back.
        if(type.equals("casual")){
            new QuestionsByQueryLoader(this,query).start();
        }else if(type.equals("level")){
            new QuestionsByTopicLoader(this).start();
        }else{
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
        levelText.setText(level);
        endLayout.setOnClickListener(new QuizContinueClickListener(this));
        answerButtonA.setOnClickListener(new QuizSkipClickListener(this));
        answerButtonB.setOnClickListener(new QuizActionClickListener(this));
        answerButtonC.setOnClickListener(new QuizOptionCClickListener(this));
        answerButtonD.setOnClickListener(new QuizHintClickListener(this));
        // Built once with the topic's time in seconds, so a time of 15 gives a 15000 ms countdown
        // ticking every second; later changes to timeLimit do not resize this timer.
        questionTimer=new PauseDialogTimer(this,timeLimit*1000,1000);

        // Fixed 1500 ms feedback pause with one-second ticks, started from showAnswerFeedback and
        // again from onResume.
        feedbackTimer=new QuizCountdownTimer(this,1500,1000);
    }
    /**
     * Advances to the next question or, past the end, finishes the quiz through openResult(true).
     * The countdown is cancelled first so a run from the previous question cannot carry over
     * before the timer is restarted below.
     */
    public final void nextQuestion(){
        currentIndex++;
        questionTimer.cancel();
        if(currentIndex<questions.size()){
            SoundUtils.coinSound(this);
            // Resets the per-question time, which checkAnswer divides by three to get the xp
            // award.
            timeLimit=topic.getTime();
            Button b[]={answerButtonA,answerButtonB,answerButtonC,answerButtonD};
            // Re-enables the buttons that checkAnswer disabled.
            for (Button button:b){
                button.setEnabled(true);
            }
            // Drops the bounce or fade left over from showAnswerFeedback before the entry
            // animations start.
            answerButtonA.clearAnimation();
            answerButtonB.clearAnimation();
            answerButtonC.clearAnimation();
            answerButtonD.clearAnimation();
            View views[]={questionLayout,answerButtonA,answerButtonB,answerButtonC,answerButtonD};
            Animation animation[]=new Animation[views.length];
            // Staggers the scale-in at 100 ms for the question card, then 200, 300, 400 and 500 ms
            // for buttons A to D.
            for (int i=0;i<views.length;i++) {
                animation[i] = AnimationUtils.loadAnimation(this, R.anim.anim_scale_out);
                animation[i].setStartOffset((i+1)*100);
                views[i].startAnimation(animation[i]);
            }
            optionsLayout.startAnimation(AnimationUtils.loadAnimation(this,R.anim.anim_translate_options_parent));
            // Shows a 1-based position: currentIndex 0 of 10 questions reads "1/10 Question".
            questionCountText.setText(Utils.intToString(currentIndex+1)+"/"+Utils.intToString(questions.size())+" Question");
            questionTimer.start();
            xpText.setText(Utils.intToString(xp)+" XP");
            Button b2[]={answerButtonA,answerButtonB,answerButtonC,answerButtonD};
            // Restores the white look, undoing the red or green marking from the previous answer.
            for (Button button:b2) {
                button.setBackground(getDrawable(R.drawable.bg_white_round));
                button.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryBlack));
            }
            questionText.setText(questions.get(currentIndex).getQuestion());
            String[] wrongs=TypeConverterUtils.StringToArray(questions.get(currentIndex).getW_ans());
            // w_ans has wrongs.length+1 slots. With exactly three wrong answers that makes four,
            // one per button, and index 3 is the added slot.
            String[] w_ans=Arrays.copyOf(wrongs,wrongs.length+1);
            // the correct answer takes the slot after the wrong ones, then all are shuffled
            w_ans[3]=questions.get(currentIndex).getAnswer();
            // After shuffling, the correct button is found only by text equality in checkAnswer
            // and showAnswerFeedback, so two identical option texts would both count as correct.
            Utils.shuffleString(w_ans);
            answerButtonA.setText(w_ans[0]);
            answerButtonB.setText(w_ans[1]);
            answerButtonC.setText(w_ans[2]);
            answerButtonD.setText(w_ans[3]);
        }else{
            openResult(true);
        }
    }
    /**
     * Scores the given button against the current answer by exact text match. The countdown is
     * cancelled and all buttons are disabled first, so no second pick can score the same question.
     */
    public final void checkAnswer(Button b){
        questionTimer.cancel();
        Button bs[]={answerButtonA,answerButtonB,answerButtonC,answerButtonD};
        for (Button button:bs){
            button.setEnabled(false);
        }
        SoundUtils.clickSound(this);
        if(b.getText().toString().equals(questions.get(currentIndex).getAnswer())){
            correctCount++;
            // Integer division of timeLimit: 15 adds 5 xp, 7 adds 2, and anything below 3 adds 0.
            xp=xp+(timeLimit/3);
            lastAnswerWrong=false;
            showAnswerFeedback();
        }else{
            lastAnswerWrong=true;
            b.setBackground(getDrawable(R.drawable.bg_red_round));
            b.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryWhite));
            // A wrong pick offers a rewarded-ad retry at most twice per quiz, and only when a
            // rewarded ad is loaded; otherwise feedback runs straight away.
            if(rewardCount<2&&AdUtils.isRewardedAdLoaded()){
                Dialog dialog=new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Not cancelable, so back presses and taps outside the dialog do not dismiss it.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_layout);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                RelativeLayout parentLayout=dialog.findViewById(R.id.layoutParentDialog);
                RelativeLayout negativeLayout=dialog.findViewById(R.id.layoutNegative);
                RelativeLayout positiveLayout=dialog.findViewById(R.id.layoutPositive);
                ImageView imageView=dialog.findViewById(R.id.imgDisplay);
                TextView txtTitle=dialog.findViewById(R.id.txtTitle);
                TextView txtDesc=dialog.findViewById(R.id.txtDesc);
                imageView.setImageResource(R.drawable.img_wrong_illustration);
                txtTitle.setText("Wrong Answer");
                txtDesc.setText("Watch a video ad to answer this question again");
                parentLayout.startAnimation(AnimationUtils.loadAnimation(this,R.anim.anim_scale_out));
                // The negative option starts invisible and is handed to a RevealLayoutTimer of
                // 2000 ms with 1400 ms ticks.
                negativeLayout.setVisibility(View.INVISIBLE);
                new RevealLayoutTimer(this,2000,1400,negativeLayout).start();
                negativeLayout.setOnClickListener(new DialogNegativeClickListener(this,dialog));
                positiveLayout.setOnClickListener(new DialogPositiveClickListener(this,dialog));
                // Counted when the offer is shown, not when an ad is watched, so declining also
                // uses up one of the two offers.
                rewardCount++;
            }else{
                showAnswerFeedback();
            }
        }
    }
    /**
     * Marks every button whose text equals the answer green with a bounce and fades the rest. A
     * wrongly picked button keeps the red from checkAnswer, because only the correct one is
     * repainted here. feedbackPending is set before the timer starts, so onResume can restart the
     * pause if the activity is paused partway through.
     */
    public final void showAnswerFeedback(){
        Button bs[]={answerButtonA,answerButtonB,answerButtonC,answerButtonD};
        for (Button button:bs){
            int anim;
            if(button.getText().toString().equals(questions.get(currentIndex).getAnswer())){
                button.setBackground(getDrawable(R.drawable.bg_green_round));
                button.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryWhite));
                anim=R.anim.anim_bounce;
            }else{
                anim=R.anim.anim_alpha_scale;
            }
            button.startAnimation(AnimationUtils.loadAnimation(this,anim));
        }
        feedbackPending=true;
        feedbackTimer.start();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Only the feedback pause resumes; questionTimer, which onPause cancelled, is not
        // restarted here.
        if(feedbackPending){
            feedbackTimer.start();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Cancels both countdowns so neither fires while the screen is hidden.
        if(questionTimer!=null){
            questionTimer.cancel();
        }
        if(feedbackTimer!=null){
            feedbackTimer.cancel();
        }
    }
    /**
     * The keys must match those read in ResultActivity.showResult. xp, correctCount and totalCount
     * travel as boxed Integers and isCompleted as a Boolean inside one Serializable extra.
     */
    public final void openResult(boolean isCompleted){
        Intent i=new Intent(this,ResultActivity.class);
        HashMap<String,Object> map=new HashMap<>();
        map.put("topic",topic);
        map.put("level",level);
        map.put("xp",xp);
        map.put("correctCount",correctCount);
        map.put("isCompleted",isCompleted);
        map.put("totalCount",questions.size());
        i.putExtra("map",map);
        // The ad's loaded state is read before startActivity and finish, and it decides which of
        // the two calls follows.
        boolean isAdLoaded= interAdListener.isInterstitialAdLoaded();
        startActivity(i);
        finish();
        if(isAdLoaded){
            interAdListener.showInterstitialAd(null);
        }else{
            f_2.a(this);
        }
    }
}

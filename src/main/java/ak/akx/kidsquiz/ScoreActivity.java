/*
 * Shows the score screen. onCreate binds the list and text views, sets ScoreBackClickListener on
 * the back image, and starts CompletedLevelsLoader and ScoreXpLoader, both built with this
 * activity. A system back press opens MainActivity and closes this screen.
 */
package ak.akx.kidsquiz;

import ak.akx.kidsquiz.Database.QuizDatabase;
import ak.akx.kidsquiz.Model.CompletedLevel;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.background.ScoreBackClickListener;
import app.quiz.background.CompletedLevelsLoader;
import app.quiz.background.ScoreXpLoader;

import h.g.b.f_2;

import java.util.List;

public class ScoreActivity extends AppCompatActivity {
    public RecyclerView scoreList;
    public QuizDatabase database;
    public List<CompletedLevel> completedLevels;
    public TextView starText,xpText,line2Text;
    /**
     * Public defaults set when the activity is constructed; nothing in this class changes them.
     */
    public int targetXp =120,starCount=6,starsEarned=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        scoreList=findViewById(R.id.recyclerView);
        starText=findViewById(R.id.txtStar);
        xpText=findViewById(R.id.txtXp);
        line2Text=findViewById(R.id.txtLine2);
        LinearLayout watchlayout=findViewById(R.id.layoutWatch);
        findViewById(R.id.imgBack).setOnClickListener(new ScoreBackClickListener(this));
        database=QuizDatabase.getInstance(this);
        new CompletedLevelsLoader(this).start();
        new ScoreXpLoader(this).start();
    }

    @Override
    public void onBackPressed() {
        // Starts MainActivity explicitly and then finishes, so back leads to the main screen.
        startActivity(new Intent(this,MainActivity.class));
        f_2.a(this);
        finish();
    }
}

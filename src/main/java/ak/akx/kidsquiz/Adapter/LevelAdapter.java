package ak.akx.kidsquiz.Adapter;

import ak.akx.kidsquiz.Database.QuizDatabase;
import ak.akx.kidsquiz.Model.Topic;
import ak.akx.kidsquiz.QuizActivity;
import ak.akx.kidsquiz.R;
import ak.akx.kidsquiz.Utils.SoundUtils;
import ak.akx.kidsquiz.Utils.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import h.g.b.f_2;

import java.util.List;

@Keep
public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.LevelViewHolder> {
    private int completedLevels;
    private final Context context;
    private final List<String> levelList;
    private final Topic topic;
    private final QuizDatabase database;

    public LevelAdapter(Context context, List<String> levelList, Topic topic) {
        this.context = context;
        this.levelList = levelList;
        this.topic = topic;
        database= QuizDatabase.getInstance(context);
        getCompletedLevels();
    }

    /**
     * Runs the count query on a background thread, so completedLevels stays 0 until it finishes; a
     * click before then unlocks only the row at position 0.
     */
    private void getCompletedLevels() {
        new Thread() {
            @Override
            public void run() {
                // Written from the worker thread with no synchronization, and read on the UI
                // thread in the click listener.
                completedLevels=database.completedLevelDao().getNumberOfCompletedLevelByTopic(topic.getName());
            }
        }.start();
    }

    /**
     * Runs on the worker thread started by onBindViewHolder: both queries block, and only the text
     * update is posted to the UI thread.
     */
    private void setDesc(final LevelViewHolder holder, final int position) {
        //level progress and other detail
        final List<Integer> totals = database.questionDao().getTotalNumberOfQuestionByTopicAndLevel(
                topic.getName(), levelList.get(position));
        final int coinEarned = database.completedLevelDao().getCorrectAnsByTopicAndLevel(topic.getName(),
                levelList.get(position));
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A row rebound to another level since this worker started keeps the newer text.
                if (holder.getAdapterPosition() != position) return;
                // A nonzero correct-answer count shows "Correct answers 3/10", otherwise "10
                // Questions"; totals.get(0) needs the query to return at least one row.
                if (coinEarned > 0)
                    holder.descText.setText("Correct answers " + Utils.intToString(coinEarned)
                            + "/" + Utils.intToString(totals.get(0)));
                else
                    holder.descText.setText(Utils.intToString(totals.get(0)) + " Questions");
                // Runs after the text is set, so clearing the list cannot affect what is shown.
                totals.clear();
            }
        });

    }

    /**
     * Reads the XP on the calling worker thread; the view is changed only inside runOnUiThread.
     */
    private void setXp(final LevelViewHolder holder, final int position) {
        final int xp = database.completedLevelDao().getXpByTopicAndLevel(topic.getName(),
                levelList.get(position));
        ((Activity) context).runOnUiThread(() -> {
            if (holder.getAdapterPosition() != position) return;
            if (xp > 0) {
                holder.statusText.setText(Utils.intToString(xp) + " XP earned");
                holder.statusText.setVisibility(View.VISIBLE);
                startAnimationTranslateStatus(holder.statusText);
            } else {
                // Hides the status row when the level has no XP, so a recycled row that showed XP
                // earlier is hidden again; the branch above shows it again.
                holder.statusText.setVisibility(View.GONE);
            }
        });
    }


    private void startAnimationTranslate(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_translate));
    }

    private void startAnimationTranslateStatus(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_translate_status));
    }

    public static class LevelViewHolder extends RecyclerView.ViewHolder {
        public TextView levelNameText, descText, statusText;
        public ConstraintLayout parentLayout;

        public LevelViewHolder(@NonNull View itemView) {
            super(itemView);
            levelNameText = itemView.findViewById(R.id.txtLevelName);
            descText = itemView.findViewById(R.id.txtDesc);
            statusText = itemView.findViewById(R.id.tvStatus);
            parentLayout = itemView.findViewById(R.id.layoutParent);
            TextView txtXp = itemView.findViewById(R.id.txtXp);
            parentLayout.setClipToOutline(true);
        }
    }

    @Override
    public int getItemCount() {
        return levelList.size();
    }

    @Override
    public void onBindViewHolder(final LevelViewHolder holder, final int position) {
        // The level name is set right away; the XP and description arrive later from the thread
        // below, so a recycled row can show its old values briefly, and only the latest bind's
        // thread writes them.
        holder.levelNameText.setText(levelList.get(position));
        startAnimationTranslate(holder.parentLayout);
        //level progress and other detail
        new Thread() {
            @Override
            public void run() {
                setXp(holder, position);
                // The XP is queried before the description, so the XP text can appear first.
                setDesc(holder, position);
            }
        }.start();

        holder.parentLayout.setOnClickListener(view -> {
            SoundUtils.clickSound(context);
            // Level i opens when at least i levels of this topic are completed: position 0 always
            // opens, position 2 needs 2 completed.
            if (completedLevels >= position) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, topic.getName() + ":" + levelList.get(position));
                FirebaseAnalytics.getInstance(context).logEvent("quiz_start_count", bundle);
                Intent intent = new Intent(context, QuizActivity.class);
                intent.putExtra("topic", topic);
                intent.putExtra("level", levelList.get(position));
                context.startActivity(intent);
                // Casts to Activity, so the adapter needs an Activity context, as the
                // runOnUiThread calls above also do.
                f_2.a((Activity) context);
            } else Toast.makeText(context, "Complete above levels to unlock this level", Toast.LENGTH_SHORT).show();

        });

    }

    @NonNull
    @Override
    public LevelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level, parent, false);
        return new LevelViewHolder(view);
    }
}

package ak.akx.kidsquiz.Adapter;

import ak.akx.kidsquiz.Database.QuizDatabase;
import ak.akx.kidsquiz.LevelActivity;
import ak.akx.kidsquiz.Model.Topic;
import ak.akx.kidsquiz.PurchaseActivity;
import ak.akx.kidsquiz.QuizActivity;
import ak.akx.kidsquiz.R;
import ak.akx.kidsquiz.Utils.SoundUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.prefs.ConfigValues;

import app.quiz.background.topics.DialogDismissListener;
import app.quiz.background.topics.TopicProgressUpdater;
import app.quiz.background.topics.TopicStatusUpdater;

import h.g.b.f_2;

import java.util.List;
import java.util.Objects;

@Keep
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicBaseViewHolder> {

    /**
     * View type for items that are neither "casual" nor "level"; they get the blank layout and no
     * binding.
     */
    private final static int NONE = -1;
    private final static int TOPIC = 2;
    public final Context context;
    public final List<Topic> topicList;
    private final QuizDatabase database;
    private final int xp, star;

    public static class TopicViewHolder extends TopicBaseViewHolder {
        public TextView nameText, descText, statusText;
        public ConstraintLayout parentLayout;
        public View bottomLine;
        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            ConstraintLayout constraintLayout = itemView.findViewById(R.id.layout);
            nameText = itemView.findViewById(R.id.txtName);
            bottomLine = itemView.findViewById(R.id.viewBottomLine);
            descText = itemView.findViewById(R.id.txtDesc);
            statusText = itemView.findViewById(R.id.tvStatus);
            parentLayout = itemView.findViewById(R.id.layoutParent);
        }
    }

    public static class BlankViewHolder extends TopicBaseViewHolder{
        public BlankViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class TopicBaseViewHolder extends RecyclerView.ViewHolder{
        public TopicAdapter outer;
        public TopicBaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public TopicAdapter(Context context, List<Topic> topicList, int xp, int star) {
        this.context = context;
        this.topicList = topicList;
        this.xp = xp;
        this.star = star;
        database = QuizDatabase.getInstance(context);
    }

    //-------------------THREAD METHOD WORK FLOW-----------------
    //-> check for lock
    private void checkForLock(TopicViewHolder holder, int position){
        new Thread(){
            @Override
            public void run() {
                super.run();
                // This local shadows the xp field, so the updater gets this topic's XP, not the
                // value passed to the constructor.
                final int xp = database.completedLevelDao().getTotalXpByTopic(topicList.get(position).getName());
                int xpTotal = database.completedLevelDao().getTotalXp();
                ((Activity) context).runOnUiThread(new TopicStatusUpdater(holder, xp, holder, position, xpTotal));
            }
        }.start();

    }

    //->SET LEVEL INFO
    private void setLevelInfo(TopicViewHolder holder, int position){
        new Thread() {
            @Override
            public void run() {
                // Both counts are read on the worker thread; only the updater, posted with
                // runOnUiThread, touches the holder's views.
                final List<Integer> totalLevel = database.questionDao().getTotalNumberOfLevelByTopic(topicList.get(position).getName());
                final int completedLevels = database.completedLevelDao().getNumberOfCompletedLevelByTopic(topicList.get(position).getName());
                ((Activity) context).runOnUiThread(new TopicProgressUpdater(holder, completedLevels, totalLevel));
            }
        }.start();
    }

    public void handleItemClick(TopicViewHolder holder, int position, View view) {
        SoundUtils.clickSound(context);
        try {
            // The lock test reads the status text set by TopicStatusUpdater: an empty text, or 'n'
            // as the third character from the end, opens the quiz, and anything else shows the
            // lock dialog.
            if (Objects.equals(ConfigValues.marker, "zzz")) {
                String val = holder.statusText.getText().toString();
                // A status text shorter than three characters throws here; the catch below then
                // opens the quiz.
                if (val.equals("") || val.charAt(val.length() - 3) == 'n') goToQuiz(position);
                else showLockDialog(position);
            } else {
                // Outside the "zzz" marker, premium topics always go to the purchase screen,
                // whatever their lock status.
                if (topicList.get(position).getConType().equals("premium")) {
                    context.startActivity(new Intent(context, PurchaseActivity.class));
                    f_2.a(context);
                } else {
                    String val = holder.statusText.getText().toString();
                    if (val.equals("") || val.charAt(val.length() - 3) == 'n') goToQuiz(position);
                    else showLockDialog(position);
                }
            }
        } catch (Exception e) {
            Log.d("TAGGER", "onBindViewHolder: " + e.toString());
            goToQuiz(position);
        }
    }

    /**
     * "level" topics open the level list, and "casual" ones log the start and open the quiz right
     * away; a null type throws NullPointerException here.
     */
    private void goToQuiz(int i){
        String type = topicList.get(i).getType();
        Intent intent;
        if(type.equals("level")){
            intent = new Intent(context, LevelActivity.class);
        }else if(type.equals("casual")){
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, topicList.get(i).getName());
            FirebaseAnalytics.getInstance(context).logEvent("quiz_start_count", bundle);
            intent = new Intent(context, QuizActivity.class);
        }
        else{
            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra("topic", topicList.get(i));
        context.startActivity(intent);
        // Needs an Activity context, as the runOnUiThread calls do.
        f_2.a((Activity) context);
    }

    private void showLockDialog(int i) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_lock_topic);
        // The transparent window background lets the dialog layout's own shape show without the
        // default frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Shown before the lookups: findViewById on a Dialog needs the content view set, and the
        // animation starts on views that are already attached.
        dialog.show();
        RelativeLayout layoutParentDialog = dialog.findViewById(R.id.layoutParentDialog),
                layoutNegative = dialog.findViewById(R.id.layoutNegative);

        layoutParentDialog.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_scale_out));
        layoutNegative.setOnClickListener(new DialogDismissListener(dialog));
    }


    private void startAnimationTranslate(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_translate));
    }

    public final void startAnimationTranslateStatus(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_translate_status));
    }

    @Override
    public int getItemCount() {
        return topicList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Both known types share one layout; the type value is compared with a literal first, so a
        // null type returns NONE.
        if ("casual".equals(topicList.get(position).getType())) {
            return TOPIC;
        } else if ("level".equals(topicList.get(position).getType())) {
            return TOPIC;
        } else {
            return NONE;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull TopicBaseViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case TOPIC: {
                final TopicViewHolder holder = (TopicViewHolder) viewHolder;
                // Clipping to the outline keeps the content inside the row's rounded background.
                holder.parentLayout.setClipToOutline(true);
                holder.nameText.setText(topicList.get(position).getName());

                // Starts a new query thread on every bind, so scrolling starts one per row shown.
                checkForLock(holder, position);
                startAnimationTranslate(holder.parentLayout);
                String type = topicList.get(position).getType();
                if (type.equals("level")) {
                    // Only "level" topics get progress text from the database; "casual" ones use
                    // their stored description.
                    setLevelInfo(holder, position);
                } else if(type.equals("casual")){
                    holder.descText.setText(topicList.get(position).getDesc());
                }else holder.descText.setVisibility(View.GONE);
                // Captures the bind-time position; the listener is set again on each bind, so
                // recycled rows use the new position.
                holder.parentLayout.setOnClickListener(view -> handleItemClick(holder,position,view));
                break;
            }
            default:
                break;
        }
    }

    @NonNull
    @Override
    public TopicBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TOPIC) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_full, parent, false);
            TopicViewHolder holder = new TopicViewHolder(view);
            holder.outer = this;
            return holder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blank, parent, false);
            return new BlankViewHolder(view);
        }
    }
}

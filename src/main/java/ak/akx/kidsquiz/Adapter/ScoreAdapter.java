package ak.akx.kidsquiz.Adapter;

import ak.akx.kidsquiz.Model.CompletedLevel;
import ak.akx.kidsquiz.R;
import ak.akx.kidsquiz.Utils.Utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One row per completed level on the score screen: the topic, the level and the XP earned.
 */
public class ScoreAdapter extends RecyclerView.Adapter<ScoreAdapter.ScoreViewHolder> {
    /**
     * Held as given, not copied. After this list changes the adapter must be told, or the rows go
     * stale.
     */
    private final List<CompletedLevel> completedLevels;

    public ScoreAdapter(List<CompletedLevel> completedLevels) {
        this.completedLevels = completedLevels;
    }

    public static class ScoreViewHolder extends RecyclerView.ViewHolder {
        public TextView levelNameText, descText, statusText;

        public ScoreViewHolder(@NonNull View itemView) {
            super(itemView);
            levelNameText = itemView.findViewById(R.id.txtLevelName);
            descText = itemView.findViewById(R.id.txtDesc);
            statusText = itemView.findViewById(R.id.tvStatus);
        }
    }

    @Override
    public int getItemCount() {
        return completedLevels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ScoreViewHolder holder, int position) {
        CompletedLevel completedLevel = completedLevels.get(position);
        holder.levelNameText.setText(completedLevel.getTopic());
        holder.descText.setText(completedLevel.getLevel());
        // setText with a bare int would be read as a resource id, so the count is made a string
        // first.
        holder.statusText.setText(Utils.intToString(completedLevel.getXp_earned()) + " XP earned");
    }

    @NonNull
    @Override
    public ScoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. parent is still
        // passed so the layout params of item_level apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level, parent, false);
        return new ScoreViewHolder(view);
    }
}

/*
 * Runnable that sets a topic row's status label and backgrounds from XP and content type. An XP
 * branch runs first: earned XP shows an earned label, enough user XP hides the label, otherwise
 * the required XP is shown with blue-purple backgrounds. An independent premium check then applies
 * the blue-purple backgrounds and, unless ConfigValues.marker equals "zzz", replaces the label
 * with "Premium quiz".
 */
package app.quiz.background.topics;

import ak.akx.kidsquiz.Adapter.TopicAdapter;
import ak.akx.kidsquiz.R;

import android.view.View;

import app.prefs.ConfigValues;

import java.util.Objects;

public final class TopicStatusUpdater implements Runnable {
    public final TopicAdapter.TopicBaseViewHolder baseHolder;
    public final int xpEarned;
    public final int userXp;
    public final TopicAdapter.TopicViewHolder holder;
    public final int position;

    public TopicStatusUpdater(final TopicAdapter.TopicBaseViewHolder baseHolder, int xpEarned,final TopicAdapter.TopicViewHolder holder, int position, int userXp) {
        this.baseHolder = baseHolder;
        this.xpEarned = xpEarned;
        this.holder = holder;
        this.position = position;
        this.userXp = userXp;
    }

    @Override
    public final void run() {
        // Earned XP wins over the lock check: xpEarned 30 shows "30 XP earned" even if min_xp
        // exceeds userXp.
        if (xpEarned > 0) {
            holder.statusText.setText(xpEarned + " XP earned");
            holder.statusText.setVisibility(View.VISIBLE);
            baseHolder.outer.startAnimationTranslateStatus(holder.statusText);
        } else if (baseHolder.outer.topicList.get(position).getMin_xp() <= userXp) {
            // A recycled row may hold another topic's label: clear it, as the tap reads it.
            holder.statusText.setText("");
            holder.statusText.setVisibility(View.GONE);
        } else {
            // Locked case: with min_xp 500 and userXp 200 the label reads "500 XP required".
            holder.statusText.setText(baseHolder.outer.topicList.get(position).getMin_xp() + " XP required");
            holder.statusText.setVisibility(View.VISIBLE);
            // Backgrounds change only in the locked and premium paths; the other paths leave what
            // the row already had.
            holder.bottomLine.setBackground(baseHolder.outer.context.getDrawable(R.drawable.bg_gradient_blue_purple));
            holder.statusText.setBackground(baseHolder.outer.context.getDrawable(R.drawable.bg_gradient_blue_purple));
            baseHolder.outer.startAnimationTranslateStatus(holder.statusText);
        }
        // Runs after the XP branch, so its label overrides any earned or required text; calling
        // equals on the literal means a null content type just fails the test.
        if ("premium".equals(baseHolder.outer.topicList.get(position).getConType())) {
            holder.bottomLine.setBackground(baseHolder.outer.context.getDrawable(R.drawable.bg_gradient_blue_purple));
            holder.statusText.setBackground(baseHolder.outer.context.getDrawable(R.drawable.bg_gradient_blue_purple));
            // When marker equals "zzz", premium topics keep the new backgrounds but the label from
            // the XP branch stays.
            if(!Objects.equals(ConfigValues.marker, "zzz")) {
                holder.statusText.setText("Premium quiz");
                holder.statusText.setVisibility(View.VISIBLE);
                baseHolder.outer.startAnimationTranslateStatus(holder.statusText);
            }
        }
    }
}

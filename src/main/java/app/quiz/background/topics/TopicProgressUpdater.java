/*
 * Runnable that sets a topic row's description to completed over total levels.
 */
package app.quiz.background.topics;

import ak.akx.kidsquiz.Adapter.TopicAdapter;
import ak.akx.kidsquiz.Utils.Utils;

import java.util.List;

public final class TopicProgressUpdater implements Runnable {

    public final TopicAdapter.TopicViewHolder holder;
    public final List levels;
    public final int done;

    public TopicProgressUpdater(final TopicAdapter.TopicViewHolder holder,int done, List levels) {
        this.holder =holder;
        this.done = done;
        this.levels = levels;
    }

    @Override
    public final void run()
    {
        // Only the list's size is used; done 2 with five levels gives "2/5 Levels".
        holder.descText.setText(Utils.intToString(done) + "/" + Utils.intToString(levels.size()) + " Levels");
    }
}

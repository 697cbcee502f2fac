/*
 * Runnable posted to the UI thread by LevelIndexLoader that wires the result screen's next-level
 * button from where the played level sits in the loaded level list.
 */
package app.quiz.background;

public final class LevelButtonUpdater implements Runnable {

    public final int position;
    public final LevelIndexLoader loader;

    public LevelButtonUpdater(final LevelIndexLoader loader, int position) {
        this.loader = loader;
        this.position = position;
    }

    @Override
    public final void run() {
        // With three levels, position 2 gives End Quiz and 0 or 1 gives next level; an empty list
        // makes size()-1 equal -1, matching indexOf's not-found result.
        if (this.position == loader.activity.levelList.size() - 1)
        {
            loader.activity.nextLevelButton.setText("End Quiz");
            loader.activity.nextLevelButton.setOnClickListener(new ResultToTopicClickListener(loader));
        } else
        {
            loader.activity.nextLevelButton.setOnClickListener(new NextLevelClickListener(loader, position));
        }
    }
}

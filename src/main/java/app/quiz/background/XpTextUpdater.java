/*
 * Runnable, built by QuizAnalyticsLogger, that writes the total XP as Utils.intToString text plus
 * " XP" into the result screen.
 */
package app.quiz.background;

import ak.akx.kidsquiz.Utils.Utils;

public final class XpTextUpdater implements Runnable {

    public final int xp;
    public final QuizAnalyticsLogger loader;

    public XpTextUpdater(final QuizAnalyticsLogger loader, int xp) {
        this.loader = loader;
        this.xp = xp;
    }

    @Override
    public final void run() {
        loader.activity.xpText.setText(Utils.intToString(xp) + " XP");
    }
}

package app.quiz.background;

/**
 * Drawable resource ids for the result icons; their order is the index callers use.
 */
public final class ResultIconIds {
    public final static int[] iconIds = {
            2130837860,
            2130837925,
            2130837926,
            2130837927,
            2130837928
    };
}

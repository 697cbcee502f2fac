package app.quiz.background;

/**
 * Attribute ids of CustomTextView's text stroke, read as its styleable; their order is the index it
 * reads each one at.
 */
public final class ResultIconIds {
    public final static int[] strokeAttrIds = {
            2130837860,
            2130837925,
            2130837926,
            2130837927,
            2130837928
    };
}

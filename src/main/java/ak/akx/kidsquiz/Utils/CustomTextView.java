/*
 * Text view that can draw an outline around its glyphs. The stroke settings come from XML
 * attributes or from setStroke. onDraw paints the normal text, then paints it again as a stroke in
 * the outline color, and restores the paint afterwards.
 */
package ak.akx.kidsquiz.Utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Keep;

import app.quiz.background.ResultIconIds;

import androidx.appcompat.widget.AppCompatTextView;

@Keep
public class CustomTextView extends AppCompatTextView {
    private float strokeWidth;
    /**
     * Null means no outline, and onDraw strokes only once a color has been set.
     */
    private Integer strokeColor;
    private Paint.Join strokeJoin;
    private float strokeMiter;

    public CustomTextView(Context context) {
        super(context);
        init(null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }


    public void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, ResultIconIds.strokeAttrIds);
            // The outline is enabled only when index 1 (the color) is present. Width defaults to 1
            // px, miter to 10 px, and join to value 0, which is MITER.
            if (a.hasValue(1)) {
                float strokeWidth = a.getDimensionPixelSize(4, 1);
                int strokeColor = a.getColor(1, Color.BLACK);
                float strokeMiter = a.getDimensionPixelSize(3, 10);
                Paint.Join strokeJoin = null;
                // Values 0, 1 and 2 map to MITER, BEVEL and ROUND; any other value leaves the join
                // null.
                switch (a.getInt(2, 0)) {
                    case 0:
                        strokeJoin = Paint.Join.MITER;
                        break;
                    case 1:
                        strokeJoin = Paint.Join.BEVEL;
                        break;
                    case 2:
                        strokeJoin = Paint.Join.ROUND;
                        break;
                }
                setStroke(strokeWidth, strokeColor, strokeJoin, strokeMiter);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The first pass draws the filled text in the current color, so the stroke is painted over
        // it.
        super.onDraw(canvas);
        int currentTextColor = getCurrentTextColor();
        if (strokeColor != null) {
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(strokeJoin);
            paint.setStrokeMiter(strokeMiter);
            // The stroke pass takes its color from setTextColor, so the text color is swapped to
            // the outline color for this draw.
            setTextColor(strokeColor);
            paint.setStrokeWidth(strokeWidth);

            super.onDraw(canvas);
            // Style and color are restored so the next draw's first pass fills in the original
            // color instead of stroking.
            paint.setStyle(Paint.Style.FILL);
            setTextColor(currentTextColor);
        }
    }

    /**
     * These values are read at the next onDraw, and any int color turns the outline on.
     */
    public void setStroke(float width, int color, Paint.Join join, float miter) {
        strokeWidth = width;
        strokeColor = color;
        strokeJoin = join;
        strokeMiter = miter;
    }
}

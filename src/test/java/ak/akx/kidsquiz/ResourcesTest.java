package ak.akx.kidsquiz;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.romainpiel.shimmer.ShimmerTextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Robolectric supplies the Android framework, so these layouts inflate and draw on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Rule
    public final ExternalResource host = TestHost.rule();

    @Test
    public void everyLayoutInflatesWithTheViewsTheCodeLooksUp() {
        // The started splash screen only supplies a themed context and the app's resources for
        // inflating every layout below.
        SplashActivity activity = TestHost.start(SplashActivity.class, new Intent());
        // Every type named after a colon in the table must be listed here, or the lookup in the
        // loop throws NoSuchElementException.
        Class<?>[] types = {View.class, TextView.class, Button.class, ImageView.class, ProgressBar.class, LinearLayout.class,
                RelativeLayout.class, ConstraintLayout.class, RecyclerView.class, ShimmerTextView.class, AdView.class};
        // Each row is a layout name followed by space-separated id:Type pairs. A row with no pairs
        // only checks that the layout inflates. "View" accepts any view, so it only checks that
        // the id exists.
        String[] table = {
                "activity_splash imgKid:ImageView txtKids:TextView",
                "activity_main btnStart:Button btnScore:Button btnPremium:Button",
                "activity_topic adView:AdView recyclerView:RecyclerView txtXp:TextView imgBack:View txtTitle:View",
                "activity_level adView:AdView recyclerView:RecyclerView txtTitle:TextView imgBack:View",
                "activity_quiz progress:ProgressBar txtQuestion:TextView btnA:Button btnB:Button btnC:Button btnD:Button"
                        + " layoutParentQuestion:ConstraintLayout layoutParentOptions:LinearLayout txtQuestionCount:TextView"
                        + " txtTime:TextView layoutParentEnd:LinearLayout txtXp:TextView txtLevel:TextView",
                "activity_result txtDesc:TextView txtStatus:TextView txtTopic:TextView btnHome:Button btnNextLevel:Button"
                        + " btnAgain:Button layoutParentInfo:ConstraintLayout btnPremium:Button txtXp:TextView adView:AdView",
                "activity_score recyclerView:RecyclerView txtStar:TextView txtXp:TextView txtLine2:TextView layoutWatch:LinearLayout"
                        + " imgBack:View layoutParentTitle:View layoutParentItems:View txtLine1:View",
                "activity_purchase tvPurchase:ShimmerTextView tvHeader:TextView tvHeaderSecond:TextView layoutInfo:ConstraintLayout"
                        + " layoutPurchase:ConstraintLayout tvStatus:TextView progressLoad:ProgressBar imgPurchase:ImageView",
                "dialog_layout layoutParentDialog:RelativeLayout layoutNegative:RelativeLayout layoutPositive:RelativeLayout"
                        + " txtDesc:TextView imgFree:ImageView txtPositive:TextView imgDisplay:ImageView txtTitle:TextView",
                "dialog_lock_topic layoutParentDialog:RelativeLayout layoutNegative:RelativeLayout",
                "dialog_progress",
                "item_blank",
                "item_level txtLevelName:TextView txtDesc:TextView tvStatus:TextView layoutParent:ConstraintLayout txtXp:TextView",
                "item_topic_full layout:ConstraintLayout txtName:TextView viewBottomLine:View txtDesc:TextView tvStatus:TextView"
                        + " layoutParent:ConstraintLayout",
                "layout_sheet viewBg:View layoutSheetTop:LinearLayout tv0:TextView layoutSheetBottom:LinearLayout"};
        for (String row : table) {
            String[] cells = row.split(" ");
            // An unknown layout name yields 0, and inflating 0 throws, so a renamed layout fails
            // here.
            int layout = activity.getResources().getIdentifier(cells[0], "layout", activity.getPackageName());
            // The throwaway parent lets the root resolve its layout params. With attachToRoot
            // false, the root is not added to it.
            View root = LayoutInflater.from(activity).inflate(layout, new FrameLayout(activity), false);
            for (int i = 1; i < cells.length; i++) {
                String[] cell = cells[i].split(":");
                // An id missing from this layout gives a null view, which isInstance rejects on
                // the next lines.
                View view = root.findViewById(activity.getResources().getIdentifier(cell[0], "id", activity.getPackageName()));
                Class<?> type = Arrays.stream(types).filter(c -> c.getSimpleName().equals(cell[1])).findFirst().get();
                // The failure message names the layout and the failing id:Type pair.
                assertTrue(cells[0] + " " + cells[i], type.isInstance(view));
            }
        }
    }

    /** Draws the view; for every text drawn, records the view's paint and text colour at that moment. */
    private static List<String> textDraws(TextView view) {
        List<String> draws = new ArrayList<>();
        // Zero specs are UNSPECIFIED on both axes, so the view takes its natural size.
        view.measure(0, 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The overridden drawText records instead of painting, so the bitmap size only has to give
        // the canvas a surface.
        view.draw(new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                // This reads the view's own paint rather than the argument, so a view that
                // switches style, width and colour between passes shows each pass separately.
                Paint p = view.getPaint();
                draws.add(p.getStyle() + " " + Integer.toHexString(view.getCurrentTextColor()) + " " + p.getStrokeWidth() + " " + p.getStrokeJoin());
            }
        });
        return draws;
    }

    @Test
    public void splashTitleDrawsItsXmlStrokeOverTheFill() {
        SplashActivity activity = TestHost.start(SplashActivity.class, new Intent());
        TextView title = activity.findViewById(R.id.txtKids);
        // A plain TextView with the same text and colour is the baseline: one fill pass with zero
        // stroke width.
        TextView plain = new TextView(activity);
        plain.setText(title.getText());
        plain.setTextColor(title.getCurrentTextColor());
        // 2dp in pixels as a float, so at density 1.0 the string is "2.0", the same form
        // getStrokeWidth prints.
        float width = 2 * activity.getResources().getDisplayMetrics().density;
        assertEquals(Arrays.asList("FILL ffffffff 0.0 MITER"), textDraws(plain));
        // The fill pass comes first and the stroke pass second, drawn in ff212121 with round
        // joins.
        assertEquals(Arrays.asList("FILL ffffffff 0.0 MITER", "STROKE ff212121 " + width + " ROUND"), textDraws(title));
        // The white text colour is back in place after the stroke pass.
        assertEquals(0xffffffff, title.getCurrentTextColor());
    }
}

/*
 * Shows a non-cancelable progress dialog built from the dialog_progress layout and dismisses it
 * later. The field keeps only the latest dialog, so pair each show with a cancel before the next
 * show.
 */
package ak.akx.kidsquiz.Utils;

import ak.akx.kidsquiz.R;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Keep;

import java.lang.ref.WeakReference;

@Keep
public class DialogUtils {
    private AlertDialog dialog;
    private WeakReference<Context> context;

    public void showProgressDialog(Context context) {
        this.context = new WeakReference<>(context);
        View progressbar = LayoutInflater.from(this.context.get()).inflate(R.layout.dialog_progress, null);
        dialog = new AlertDialog.Builder(this.context.get()).create();
        dialog.setView(progressbar);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void cancelProgressDialog() {
        // Does nothing if no dialog has ever been shown.
        if (dialog != null) {
            dialog.dismiss();
            dialog.cancel();
            context = null;
        }
    }
}

/*
 * Click handler that cancels the dialog it was built with, so any view can close it.
 */
package app.quiz.background.topics;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener
{
    public final Dialog dialog;

    public DialogDismissListener(final Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // cancel() also runs the dialog's cancel listener, if one is set, before dismissing.
        dialog.cancel();
    }
}

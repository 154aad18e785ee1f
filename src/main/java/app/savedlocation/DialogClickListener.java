/*
 * Click listener that closes the Dialog passed to its constructor when the view is tapped, with
 * the id choosing how. Id 0 cancels the dialog, and every other id, listed or not, dismisses it.
 */
package app.savedlocation;

import android.app.Dialog;
import android.view.View;


public final class DialogClickListener implements View.OnClickListener {
    public final int classId;

    public DialogClickListener(Dialog dialog, int classId) {
        this.classId = classId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (classId) {
            case 0: {
                // cancel notifies the dialog's OnCancelListener, if one is set, and then dismisses
                // it; dismiss alone skips that listener.
                dialog.cancel();
                return;
            }
            case 1: {
                dialog.dismiss();
                return;
            }
            case 2: {
                dialog.dismiss();
                return;
            }
            case 3: {
                dialog.dismiss();
                return;
            }
            case 4: {
                dialog.dismiss();
                return;
            }
            case 5:
                dialog.dismiss();
                return;
            case 6:
                dialog.dismiss();
                return;
            case 7:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }

    /**
     * Held for the listener's lifetime, so the same dialog is closed on every click.
     */
    public final Dialog dialog;
}

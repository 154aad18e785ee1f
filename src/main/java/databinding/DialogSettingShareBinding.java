/*
 * Binds the share dialog's layout. The static inflate is the only way to create it, and each call
 * returns a new detached view tree with okay and cancel found once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.talronex.earthmap.navigation.travel.freeGPS.R;

/**
 * Settings' share dialog (dialog_setting_share): okay shares the app, cancel closes.
 */
public final class DialogSettingShareBinding implements ViewBinding {
    public final LinearLayout root;
    public final View okay;
    public final View cancel;

    private DialogSettingShareBinding(LinearLayout root) {
        this.root = root;
        this.okay = root.findViewById(R.id.dialog_okay);
        this.cancel = root.findViewById(R.id.dialog_cancel);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DialogSettingShareBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new DialogSettingShareBinding((LinearLayout) inflater.inflate(R.layout.dialog_setting_share, null, false));
    }
}

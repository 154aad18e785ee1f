/*
 * Binds the privacy dialog's layout. Only inflate can build it, and each call returns a new
 * detached view tree with its buttons already looked up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.talronex.earthmap.navigation.travel.freeGPS.R;

/**
 * Settings' privacy dialog (dialog_setting_privacy): okay opens the privacy policy, cancel closes.
 */
public final class DialogSettingPrivacyBinding implements ViewBinding {
    public final LinearLayout root;
    public final View okay;
    public final View cancel;

    private DialogSettingPrivacyBinding(LinearLayout root) {
        this.root = root;
        // The same dialog_okay and dialog_cancel ids serve all three settings dialogs, so each
        // binding exposes identical fields.
        this.okay = root.findViewById(R.id.dialog_okay);
        this.cancel = root.findViewById(R.id.dialog_cancel);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DialogSettingPrivacyBinding inflate(LayoutInflater inflater) {
        return new DialogSettingPrivacyBinding((LinearLayout) inflater.inflate(R.layout.dialog_setting_privacy, null, false));
    }
}

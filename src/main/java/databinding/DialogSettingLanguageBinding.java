/*
 * Binds the language dialog's layout. inflate creates it with no parent, and the private
 * constructor looks up both buttons once, exposing them as fields for the caller's listeners.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.talronex.earthmap.navigation.travel.freeGPS.R;

/**
 * Settings' language dialog (dialog_setting_language): okay opens the language screen, cancel closes.
 */
public final class DialogSettingLanguageBinding implements ViewBinding {
    public final LinearLayout root;
    public final View okay;
    public final View cancel;

    private DialogSettingLanguageBinding(LinearLayout root) {
        this.root = root;
        this.okay = root.findViewById(R.id.dialog_okay);
        this.cancel = root.findViewById(R.id.dialog_cancel);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DialogSettingLanguageBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's own LinearLayout root comes back
        // unattached, and its XML layout params are not applied.
        return new DialogSettingLanguageBinding((LinearLayout) inflater.inflate(R.layout.dialog_setting_language, null, false));
    }
}

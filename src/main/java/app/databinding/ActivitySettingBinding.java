/*
 * Inflates the settings layout and finds each view once by id; the private constructor leaves
 * inflate as the only way to build it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talronex.earthmap.navigation.travel.freeGPS.R;

/**
 * The settings screen (activity_setting): back, the premium header (text and picture) and four
 * rows of text and icon.
 */
public final class ActivitySettingBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final TextView headerText;
    public final ImageView headerImage;
    public final TextView firstRowText;
    public final ImageView firstRowIcon;
    public final TextView secondRowText;
    public final ImageView secondRowIcon;
    public final TextView thirdRowText;
    public final ImageView thirdRowIcon;
    public final TextView fourthRowText;
    public final ImageView fourthRowIcon;

    /**
     * The numbered rows map to ids by position: first is language, second rate, third share and
     * fourth privacy, and because lookup is by id, reordering the rows in the layout keeps each
     * field on the same view.
     */
    private ActivitySettingBinding(LinearLayout root) {
        this.root = root;
        // findViewById returns null for an id absent from the layout, which would leave that field
        // null.
        this.backButton = root.findViewById(R.id.setting_back);
        this.headerText = root.findViewById(R.id.setting_header_text);
        this.headerImage = root.findViewById(R.id.setting_header_image);
        this.firstRowText = root.findViewById(R.id.setting_language_text);
        this.firstRowIcon = root.findViewById(R.id.setting_language_icon);
        this.secondRowText = root.findViewById(R.id.setting_rate_text);
        this.secondRowIcon = root.findViewById(R.id.setting_rate_icon);
        this.thirdRowText = root.findViewById(R.id.setting_share_text);
        this.thirdRowIcon = root.findViewById(R.id.setting_share_icon);
        this.fourthRowText = root.findViewById(R.id.setting_privacy_text);
        this.fourthRowIcon = root.findViewById(R.id.setting_privacy_icon);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        // The layout's root must be a LinearLayout or this cast throws ClassCastException; with no
        // parent, the root's own width and height attributes are not applied.
        return new ActivitySettingBinding((LinearLayout) inflater.inflate(R.layout.activity_setting, null, false));
    }
}

package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talronex.earthmap.navigation.travel.freeGPS.R;

/**
 * value is stored from the caller, but both branches of getRoot return rootLayout, so the root
 * is the same for any value.
 */
public final class ListScreenBinding implements ViewBinding {
    public final AppCompatImageButton backButton;
    public final FrameLayout adContainer;
    public final RecyclerView itemList;
    public final int value;

    /**
     * Arguments are assigned by position; rootLayout comes first and is the root.
     */
    public ListScreenBinding(ConstraintLayout rootLayout, AppCompatImageButton backButton, FrameLayout adContainer, RecyclerView itemList, int value) {
        this.value = value;
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.adContainer = adContainer;
        this.itemList = itemList;
    }

    public final ConstraintLayout rootLayout;

    /** The grid screen (layout list_screen): back button, ad container and list. */
    public static ListScreenBinding inflate(LayoutInflater layoutInflater) {
        View root = layoutInflater.inflate(R.layout.list_screen, null, false);
        return new ListScreenBinding((ConstraintLayout) root, root.findViewById(R.id.listBackButton),
                root.findViewById(R.id.listAdContainer), root.findViewById(R.id.listItems), 0);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.value) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}

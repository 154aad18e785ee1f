package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * value is stored from the caller, but every branch of getRoot returns markerLayout, so it never
 * changes the root.
 */
public final class SearchScreenBinding implements ViewBinding {
    public final AppCompatImageButton backButton;
    public final RecyclerView resultList;
    public final AppCompatEditText searchInput;
    public final int value;

    /**
     * markerLayout, the first argument, is the root whatever i is.
     */
    public SearchScreenBinding(ConstraintLayout constraintLayout, AppCompatImageButton appCompatImageButton, RecyclerView recyclerView, AppCompatEditText appCompatEditText, int i) {
        this.value = i;
        this.markerLayout = constraintLayout;
        this.backButton = appCompatImageButton;
        this.resultList = recyclerView;
        this.searchInput = appCompatEditText;
    }

    public final ConstraintLayout markerLayout;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.value) {
            case 0:
                return this.markerLayout;
            default:
                return this.markerLayout;
        }
    }
}

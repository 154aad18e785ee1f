/*
 * Binds either the world clock list or the country list, chosen by the value passed to inflate.
 * Both layouts must contain backButton, resultList and searchInput. They are looked up through
 * find, which throws NullPointerException naming the missing resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talronex.earthmap.navigation.travel.freeGPS.R;

/**
 * value is stored from the caller, but every branch of getRoot returns rootLayout, so it never
 * changes the root.
 */
public final class SearchScreenBinding implements ViewBinding {
    public final AppCompatImageButton backButton;
    public final RecyclerView resultList;
    public final AppCompatEditText searchInput;
    /**
     * Only inflate tests this value, and only against 0.
     */
    public final int value;

    /**
     * rootLayout, the first argument, is the root whatever value is.
     */
    public SearchScreenBinding(ConstraintLayout rootLayout, AppCompatImageButton backButton, RecyclerView resultList, AppCompatEditText searchInput, int value) {
        this.value = value;
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.resultList = resultList;
        this.searchInput = searchInput;
    }

    public final ConstraintLayout rootLayout;

    /** value 0: the world clock list; any other value: the country list. */
    public static SearchScreenBinding inflate(LayoutInflater layoutInflater, int value) {
        // Example: inflate(inflater, 0) loads the world clock layout, while 1, -1 or any other
        // value loads the country list.
        View v = layoutInflater.inflate(value == 0 ? R.layout.activity_world_clock : R.layout.activity_country_list, null, false);
        // value is passed unchanged into the binding.
        return new SearchScreenBinding((ConstraintLayout) v, (AppCompatImageButton) find(v, R.id.backButton), (RecyclerView) find(v, R.id.resultList), (AppCompatEditText) find(v, R.id.searchInput), value);
    }

    /**
     * getResourceName turns the numeric ID into its resource name for the exception message.
     */
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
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

/*
 * Gives the recent search screen typed access to its search box, its back and clear controls, the
 * geocode result list, and the recent search list with its heading. The constructor only stores
 * views found by its builder, and getRoot is the only way to reach the top layout.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of recent_search_fragment; built by app.search.RecentSearchInflater.
 */
public final class RecentSearchFragmentBinding implements ViewBinding {
    /**
     * Private, unlike the other fields, so outside code reaches the root only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final AppCompatImageButton searchBack;
    public final AppCompatImageView clearSearch;
    public final AppCompatTextView clearAll;
    public final RecyclerView rvGeocodeLocations;
    public final RecyclerView recentRecycler;
    public final AppCompatTextView tvRecent;
    public final AppCompatEditText etSearch;

    /**
     * No checks or lookups: arguments are stored in the order given. The two RecyclerView
     * parameters sit side by side, so swapping the geocode and recent lists would compile
     * unnoticed.
     */
    public RecentSearchFragmentBinding(ConstraintLayout rootView, AppCompatImageButton searchBack, AppCompatImageView clearSearch,
            AppCompatTextView clearAll, RecyclerView rvGeocodeLocations, RecyclerView recentRecycler, AppCompatTextView tvRecent,
            AppCompatEditText etSearch) {
        this.rootView = rootView;
        this.searchBack = searchBack;
        this.clearSearch = clearSearch;
        this.clearAll = clearAll;
        this.rvGeocodeLocations = rvGeocodeLocations;
        this.recentRecycler = recentRecycler;
        this.tvRecent = tvRecent;
        this.etSearch = etSearch;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

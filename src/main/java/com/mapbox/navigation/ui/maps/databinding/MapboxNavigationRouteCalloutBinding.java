/*
 * Gives typed access to a callout layout's two text views, eta and shape. inflate adds the layout
 * into a parent and passes that parent to bind, which looks up both children by ID and throws if
 * either is absent.
 */
package com.mapbox.navigation.ui.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.navigation.ui.maps.R;

public final class MapboxNavigationRouteCalloutBinding implements ViewBinding {
    @NonNull
    public final TextView eta;
    @NonNull
    public final TextView shape;
    @NonNull
    private final View rootView;

    private MapboxNavigationRouteCalloutBinding(@NonNull View rootView, @NonNull TextView eta, @NonNull TextView shape) {
        this.rootView = rootView;
        this.eta = eta;
        this.shape = shape;
    }

    @NonNull
    public static MapboxNavigationRouteCalloutBinding bind(@NonNull View view) {
        // id is set before each lookup, so a failure names the ID searched last: eta if it was
        // missing, otherwise shape.
        int id = R.id.eta;
        TextView eta = (TextView) ViewBindings.findChildViewById(view, id);
        if (eta != null) {
            id = R.id.shape;
            TextView shape = (TextView) ViewBindings.findChildViewById(view, id);
            if (shape != null) {
                return new MapboxNavigationRouteCalloutBinding(view, eta, shape);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static MapboxNavigationRouteCalloutBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A parent is required because the layout is inflated straight into it and then bound.
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        layoutInflater.inflate(R.layout.mapbox_navigation_route_callout, viewGroup);
        // The parent itself becomes the root that getRoot returns, not a newly inflated child.
        return bind(viewGroup);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}

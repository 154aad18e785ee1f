/*
 * Holds the main screen's views for the activity, built through ActivityMainBindingInflater rather
 * than by lookups in this class. Each of the two tabs has a layout, icon and text, the pager shows
 * the tab pages, and getRoot returns rootView as the view set on the screen.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.pager.ActivityMainBindingInflater;

/**
 * The main screen (layout 0x7f0d0025): the two tabs, their pager, the native ad container and the
 * top menu.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * rootView and main are both ConstraintLayouts; getRoot returns rootView.
     */
    public final ConstraintLayout rootView;
    /**
     * Typed as a plain View, so only View methods apply without a cast.
     */
    public final View llBanner;
    public final LinearLayout firstTabLayout;
    public final AppCompatImageView firstTabIcon;
    public final AppCompatTextView firstTabText;
    public final ConstraintLayout main;
    public final LinearLayout secondTabLayout;
    public final AppCompatImageView secondTabIcon;
    public final AppCompatTextView secondTabText;
    public final FrameLayout nativeAdContainer;
    /**
     * ivSatellite, ivMap and ivPlaces are LinearLayouts, while ivDirections and ivSetting are
     * image buttons, so any cast or listener must follow these types.
     */
    public final LinearLayout ivSatellite;
    public final AppCompatImageButton ivDirections;
    public final LinearLayout ivMap;
    public final LinearLayout ivPlaces;
    public final AppCompatImageButton ivSetting;
    public final LinearLayout llTopMenu;
    public final ViewPager2 viewPager;

    /**
     * Only stores the references; argument order must match the fields, and the many LinearLayout
     * and text parameters would still compile if swapped.
     */
    public ActivityMainBinding(ConstraintLayout rootView, View llBanner, LinearLayout firstTabLayout,
            AppCompatImageView firstTabIcon, AppCompatTextView firstTabText, ConstraintLayout main,
            LinearLayout secondTabLayout, AppCompatImageView secondTabIcon, AppCompatTextView secondTabText,
            FrameLayout nativeAdContainer, LinearLayout ivSatellite, AppCompatImageButton ivDirections,
            LinearLayout ivMap, LinearLayout ivPlaces, AppCompatImageButton ivSetting, LinearLayout llTopMenu,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.llBanner = llBanner;
        this.firstTabLayout = firstTabLayout;
        this.firstTabIcon = firstTabIcon;
        this.firstTabText = firstTabText;
        this.main = main;
        this.secondTabLayout = secondTabLayout;
        this.secondTabIcon = secondTabIcon;
        this.secondTabText = secondTabText;
        this.nativeAdContainer = nativeAdContainer;
        this.ivSatellite = ivSatellite;
        this.ivDirections = ivDirections;
        this.ivMap = ivMap;
        this.ivPlaces = ivPlaces;
        this.ivSetting = ivSetting;
        this.llTopMenu = llTopMenu;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Static entry point; the view lookups live in the inflater's singleton, not here.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return ActivityMainBindingInflater.INSTANCE.invoke(inflater);
    }
}

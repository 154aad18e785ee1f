/*
 * Inflates the main activity layout and builds its view binding by looking up seventeen child
 * views by ID in a fixed order. Each lookup is guarded by a null check, and the binding is built
 * only when every lookup succeeds, so the first missing view stops the search. In that case the ID
 * stored just before the failed lookup is turned into its resource name and reported in a
 * NullPointerException. The object is a function from LayoutInflater to binding, so it can be
 * passed wherever such a factory is expected.
 */
package app.pager

import com.talronex.earthmap.navigation.travel.freeGPS.R
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ActivityMainBinding

/**
 * Because it implements Function1, this singleton can be used as a plain (LayoutInflater) ->
 * ActivityMainBinding value.
 */
object ActivityMainBindingInflater : kotlin.jvm.functions.Function1<LayoutInflater, ActivityMainBinding> {

    /**
     * Either returns a fully populated binding or throws. It never returns a partly filled binding
     * or null.
     */
    override fun invoke(layoutInflater: LayoutInflater): ActivityMainBinding {
        // With a null parent and attachToRoot false, inflate returns the layout's own root view,
        // detached, and that root is the view every lookup below searches.
        val root = layoutInflater.inflate(R.layout.activity_main, null, false)
        // id of the view being looked up, reported if it is missing
        var missingViewId = R.id.main_banner
        // Each lookup first stores its ID in missingViewId, so a null result leaves that ID set.
        // Example: if the first four views exist but the view R.id.main_tab_free_text does not, that
        // ID is the one reported.
        val llBanner = ViewBindings.findChildViewById<View>(root, R.id.main_banner)
        // findChildViewById searches the root's descendants for the ID and returns null when
        // nothing matches, and that null is what each nested check below tests.
        if (llBanner != null) {
            missingViewId = R.id.main_directions_label
            val directionsLabel = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.main_directions_label)
            if (directionsLabel != null) {
                missingViewId = R.id.main_tab_free
                // The two tabs are looked up as three views each, a LinearLayout container, an
                // icon and a text, and the binding receives all six.
                val firstTabLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.main_tab_free)
                if (firstTabLayout != null) {
                    missingViewId = R.id.main_tab_free_icon
                    val firstTabIcon = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.main_tab_free_icon)
                    if (firstTabIcon != null) {
                        missingViewId = R.id.main_tab_free_text
                        val firstTabText = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.main_tab_free_text)
                        if (firstTabText != null) {
                            // The cast comes after five lookups have succeeded, so a root that is
                            // not a ConstraintLayout throws ClassCastException here instead of the
                            // missing-view exception.
                            val rootLayout = root as ConstraintLayout
                            missingViewId = R.id.main_tab_premium
                            val secondTabLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.main_tab_premium)
                            if (secondTabLayout != null) {
                                missingViewId = R.id.main_tab_premium_icon
                                val secondTabIcon = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.main_tab_premium_icon)
                                if (secondTabIcon != null) {
                                    missingViewId = R.id.main_tab_premium_text
                                    val secondTabText = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.main_tab_premium_text)
                                    if (secondTabText != null) {
                                        missingViewId = R.id.main_native_ad
                                        // The native ad slot is requested as a FrameLayout, and
                                        // each type argument in these lookups sets the declared
                                        // type of the matching binding field.
                                        val nativeAdContainer = ViewBindings.findChildViewById<FrameLayout>(root, R.id.main_native_ad)
                                        if (nativeAdContainer != null) {
                                            missingViewId = R.id.main_satellite
                                            // Satellite, map and places are requested as
                                            // LinearLayout, while directions and setting are
                                            // requested as image buttons.
                                            val ivSatellite = ViewBindings.findChildViewById<LinearLayout>(root, R.id.main_satellite)
                                            if (ivSatellite != null) {
                                                missingViewId = R.id.main_directions
                                                val ivDirections = ViewBindings.findChildViewById<AppCompatImageButton>(root, R.id.main_directions)
                                                if (ivDirections != null) {
                                                    missingViewId = R.id.main_map
                                                    val ivMap = ViewBindings.findChildViewById<LinearLayout>(root, R.id.main_map)
                                                    if (ivMap != null) {
                                                        missingViewId = R.id.main_places
                                                        val ivPlaces = ViewBindings.findChildViewById<LinearLayout>(root, R.id.main_places)
                                                        if (ivPlaces != null) {
                                                            missingViewId = R.id.main_setting
                                                            val ivSetting = ViewBindings.findChildViewById<AppCompatImageButton>(root, R.id.main_setting)
                                                            if (ivSetting != null) {
                                                                missingViewId = R.id.main_title
                                                                val mainTitle = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.main_title)
                                                                if (mainTitle != null) {
                                                                    missingViewId = R.id.main_top_menu
                                                                    val llTopMenu = ViewBindings.findChildViewById<LinearLayout>(root, R.id.main_top_menu)
                                                                    if (llTopMenu != null) {
                                                                        missingViewId = R.id.main_pager
                                                                        // The pager is the last lookup, so the return below
                                                                        // is reached only when every earlier lookup also
                                                                        // found its view.
                                                                        val viewPager = ViewBindings.findChildViewById<ViewPager2>(root, R.id.main_pager)
                                                                        if (viewPager != null) {
                                                                            // Argument order must match the ActivityMainBinding
                                                                            // constructor. rootLayout fills both the first
                                                                            // and the sixth parameters.
                                                                            return ActivityMainBinding(
                                                                                rootLayout,
                                                                                llBanner,
                                                                                firstTabLayout,
                                                                                firstTabIcon,
                                                                                firstTabText,
                                                                                rootLayout,
                                                                                secondTabLayout,
                                                                                secondTabIcon,
                                                                                secondTabText,
                                                                                nativeAdContainer,
                                                                                ivSatellite,
                                                                                ivDirections,
                                                                                ivMap,
                                                                                ivPlaces,
                                                                                ivSetting,
                                                                                llTopMenu,
                                                                                viewPager
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into a package:type/name string, so the message
        // names the view, for example ending in id/main_pager, instead of giving a raw integer.
        val missingId = root.resources.getResourceName(missingViewId)
        // Throwing here makes a mismatch between layout and binding fail at the inflation call
        // instead of producing a binding with missing views.
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}

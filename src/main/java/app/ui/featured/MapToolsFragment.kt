/*
 * Fragment with six tool buttons, each starting its own activity. A tap reaches ToolClickListener,
 * which turns the button slot into a screen index from 5 to 10 and calls checkPermissionAndOpen.
 * That method stops at a dialog unless location permission, network and location are all
 * available, then either starts the screen directly or passes it to openWithAd. openWithAd reads
 * the shared counter h2.a_2 to decide whether AdLoadCallback must first handle an interstitial.
 * onCreateView has to build the binding before any of this runs.
 */
package app.ui.featured

import com.talronex.earthmap.navigation.travel.freeGPS.R
import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.measurement.h2
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.brimetix.BrimeTixMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.dalletro.DalleTroActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.mylocation.MyLocationMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.savedlocations.SavedLocationListActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.zennono.ZennoNoActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.voicenavigation.VoiceMapNavigationActivity
import app.databinding.FragmentFeaturedBinding
import app.dispatch.LazyInvoker
import app.dialogs.getVersionName
import app.dialogs.isLocationEnabled
import app.dialogs.isNetworkAvailable
import app.dialogs.loadInterstitialAd
import app.dialogs.setClickCallback
import app.dialogs.showConfirmDialog
import app.dialogs.showNoticeDialog
import app.dialogs.showOptionsDialog
import app.dialogs.showPromptDialog

class MapToolsFragment : Fragment() {
    /**
     * Assigned only at the end of onCreateView, once every view was found. onViewCreated,
     * openScreen and checkPermissionAndOpen all read it, so calling them earlier throws because
     * the property is lateinit.
     */
    lateinit var binding: FragmentFeaturedBinding

    /**
     * Built by LazyInvoker on the first read of value and reused afterwards. Callers cast it to
     * Dialog and show it before an interstitial load starts.
     */
    val adDialog = lazy(LazyInvoker(this, 3))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_featured, container, false)
        // Bind the views by id; the last id tried names the missing view
        var missingId = R.id.tools_address_finder
        val firstLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tools_address_finder)
        if (firstLayout != null) {
            missingId = R.id.tools_address_finder_text
            val firstText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tools_address_finder_text)
            if (firstText != null) {
                missingId = R.id.tools_famous_places
                val secondLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tools_famous_places)
                if (secondLayout != null) {
                    missingId = R.id.tools_famous_places_text
                    val secondText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tools_famous_places_text)
                    if (secondText != null) {
                        missingId = R.id.tools_my_location
                        val thirdLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tools_my_location)
                        if (thirdLayout != null) {
                            missingId = R.id.tools_saved_locations
                            val fourthLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tools_saved_locations)
                            if (fourthLayout != null) {
                                missingId = R.id.tools_saved_locations_text
                                val thirdText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tools_saved_locations_text)
                                if (thirdText != null) {
                                    missingId = R.id.tools_three_d_city
                                    val fifthLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tools_three_d_city)
                                    if (fifthLayout != null) {
                                        missingId = R.id.tools_voice_navigation
                                        val sixthLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tools_voice_navigation)
                                        if (sixthLayout != null) {
                                            // The layout root must be a ConstraintLayout, or this
                                            // cast throws ClassCastException instead of the
                                            // NullPointerException below.
                                            val root = view as ConstraintLayout
                                            // Reached only when all nine child views exist, so no
                                            // binding field is null.
                                            binding = FragmentFeaturedBinding(
                                                root, firstLayout, firstText, secondLayout, secondText,
                                                thirdLayout, fourthLayout, thirdText, fifthLayout, sixthLayout
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tools_famous_places_text is absent, missingId still holds that id, and its
        // full resource name ends up in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A TextView with marquee ellipsizing scrolls only while selected, so the three texts are
        // selected here rather than waiting for focus.
        binding.secondMarqueeText.isSelected = true
        binding.firstMarqueeText.isSelected = true
        binding.thirdMarqueeText.isSelected = true

        // The second argument is a slot that ToolClickListener maps to a screen index. Slot 0
        // becomes 5 and opens MyLocationMapActivity, and slot 5 becomes 10.
        binding.myLocationButton.setClickCallback(ToolClickListener(this, 0))
        binding.zennoNoButton.setClickCallback(ToolClickListener(this, 1))
        binding.dalleTroButton.setClickCallback(ToolClickListener(this, 2))
        binding.brimeTixButton.setClickCallback(ToolClickListener(this, 3))
        binding.voiceNavigationButton.setClickCallback(ToolClickListener(this, 4))
        binding.savedLocationsButton.setClickCallback(ToolClickListener(this, 5))
    }

    /**
     * Starts the activity for index 5 to 10 and checks nothing itself. Any other index starts
     * nothing.
     */
    fun openScreen(index: Int) {
        when (index) {
            5 -> startActivity(Intent(binding.rootLayout.context, MyLocationMapActivity::class.java))

            6 -> startActivity(Intent(binding.rootLayout.context, ZennoNoActivity::class.java))

            7 -> startActivity(Intent(binding.rootLayout.context, DalleTroActivity::class.java))

            8 -> startActivity(Intent(binding.rootLayout.context, BrimeTixMapActivity::class.java))

            9 -> startActivity(Intent(binding.rootLayout.context, VoiceMapNavigationActivity::class.java))

            10 -> startActivity(Intent(binding.rootLayout.context, SavedLocationListActivity::class.java))
        }
    }

    /**
     * Only the first failing condition shows a dialog, in this order: no fine location permission,
     * then no network, then location turned off.
     */
    fun checkPermissionAndOpen(index: Int) {
        val hasPermission = ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        if (!hasPermission) requireActivity().showNoticeDialog()

        else if (!requireActivity().isNetworkAvailable()) {
            requireActivity().showPromptDialog()
        } else if (!requireActivity().isLocationEnabled()) {
            requireActivity().showConfirmDialog()
        } else {
            // Indices 7 and 10 never go through the ad path. They reset h2.a_2 to 0 and start at
            // once. Example: at count 3, opening index 10 sets it to 0, so the next tap that
            // reaches openWithAd finds it even.
            if (index == 7 || index == 10) {
                h2.a_2 = 0
                val intent = if (index == 7) Intent(
                    binding.rootLayout.context, DalleTroActivity::class.java
                ) else Intent(binding.rootLayout.context, SavedLocationListActivity::class.java)
                startActivity(intent)
            } else if (h2.c.isEmpty()) {
                openWithAd(index)
            } else {
                // When h2.c is non-empty, only an exact match with the app's version name
                // continues. A mismatch shows the options dialog and opens nothing.
                if (requireActivity().getVersionName() == h2.c) {
                    openWithAd(index)
                } else {
                    requireActivity().showOptionsDialog()
                }
            }
        }
    }

    /**
     * Worked trace from count 0: the count is even, so a load starts and either callback raises it
     * to 1. The next tap sees 1, raises it to 2 and opens directly. The tap after that tries an ad
     * again.
     */
    fun openWithAd(index: Int) {
        // On an even counter an interstitial is tried first; the counter is not advanced when none is shown
        if (h2.a_2 % 2 == 0) {
            if (h2.h && requireActivity().isNetworkAvailable()) {
                (adDialog.value as Dialog).show()
                // The first callback is handed the loaded InterstitialAd. The second dismisses
                // adDialog and opens the screen. Both carry the tapped index.
                loadInterstitialAd(
                    requireActivity(), "ca-app-pub-0000000000000000/0000000000", AdLoadCallback(this, index, 0), AdLoadCallback(this, index, 1)
                )
                // Opening the screen is left to the callbacks, so it is not started twice.
                return
            }
            openScreen(index)
            return
        }
        // Odd count: step it to even so a later tap may try an ad, then open directly.
        h2.a_2++
        openScreen(index)
    }
}

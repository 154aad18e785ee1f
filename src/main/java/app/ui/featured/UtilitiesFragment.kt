/*
 * Fragment with six utility buttons, each starting its own activity. A tap goes through
 * UtilityClickListener, which turns the slot into a screen index from 11 to 16, then through
 * checkPermissionAndOpen, which stops at a dialog unless location permission, network and location
 * are all available. Indices 11, 12 and 15 then start at once. The rest pass a version check and
 * reach openWithAd, which reads the shared counter h2.a_2 to decide whether UtilityAdCallback must
 * first handle an interstitial. onCreateView must build the binding before any of this runs.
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
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.areameasurement.AreaMeasurementMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.compass.CompassActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.countriesinfo.CountryListActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.speedometer.SpeedometerActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.weathers.WeatherActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.worldclock.WorldClockActivity
import app.databinding.FragmentUtilitiesBinding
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

class UtilitiesFragment : Fragment() {
    /**
     * Set at the end of onCreateView only when all views were found. Reading it earlier throws
     * because the property is lateinit.
     */
    lateinit var binding: FragmentUtilitiesBinding

    /**
     * Created by LazyInvoker on the first read of value and kept afterwards. It is cast to Dialog,
     * shown before an interstitial load and dismissed by UtilityAdCallback's second callback.
     */
    val adDialog = lazy(LazyInvoker(this, 4))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_utilities, container, false)
        // Bind the views by id; the last id tried names the missing view
        var missingId = R.id.utils_area_measurement
        val firstLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.utils_area_measurement)
        if (firstLayout != null) {
            missingId = R.id.utils_area_measurement_text
            val firstText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.utils_area_measurement_text)
            if (firstText != null) {
                missingId = R.id.utils_compass
                val secondLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.utils_compass)
                if (secondLayout != null) {
                    missingId = R.id.utils_country_info
                    val thirdLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.utils_country_info)
                    if (thirdLayout != null) {
                        missingId = R.id.utils_country_info_text
                        val secondText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.utils_country_info_text)
                        if (secondText != null) {
                            missingId = R.id.utils_speedometer
                            val fourthLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.utils_speedometer)
                            if (fourthLayout != null) {
                                missingId = R.id.utils_weather
                                val fifthLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.utils_weather)
                                if (fifthLayout != null) {
                                    missingId = R.id.utils_world_clock
                                    val sixthLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.utils_world_clock)
                                    if (sixthLayout != null) {
                                        missingId = R.id.utils_world_clock_text
                                        val thirdText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.utils_world_clock_text)
                                        if (thirdText != null) {
                                            // Reached only when all nine views exist. The root
                                            // must also be a ConstraintLayout, or this cast throws
                                            // ClassCastException.
                                            val root = view as ConstraintLayout
                                            binding = FragmentUtilitiesBinding(
                                                root, firstLayout, firstText, secondLayout, thirdLayout,
                                                secondText, fourthLayout, fifthLayout, sixthLayout, thirdText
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
        // Example: with utils_speedometer absent, missingId still holds that id, and its resource
        // name appears in the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Marquee text in a TextView scrolls only while the view is selected, so all three are
        // selected up front.
        binding.thirdMarqueeText.isSelected = true
        binding.secondMarqueeText.isSelected = true
        binding.firstMarqueeText.isSelected = true

        // UtilityClickListener turns each slot into an index. Slot 0 gives 11 and the speedometer,
        // and slot 5 gives 16 and area measurement.
        binding.speedometerButton.setClickCallback(UtilityClickListener(this, 0))
        binding.compassButton.setClickCallback(UtilityClickListener(this, 1))
        binding.worldClockButton.setClickCallback(UtilityClickListener(this, 2))
        binding.countryInfoButton.setClickCallback(UtilityClickListener(this, 3))
        binding.weatherButton.setClickCallback(UtilityClickListener(this, 4))
        binding.areaMeasurementButton.setClickCallback(UtilityClickListener(this, 5))
    }

    /**
     * Maps index 11 to 16 to an activity in the same order as the slots and runs no checks.
     * Indices outside that range are ignored.
     */
    fun openScreen(index: Int) {
        when (index) {
            11 -> startActivity(Intent(binding.rootLayout.context, SpeedometerActivity::class.java))

            12 -> startActivity(Intent(binding.rootLayout.context, CompassActivity::class.java))

            13 -> startActivity(Intent(binding.rootLayout.context, WorldClockActivity::class.java))

            14 -> startActivity(Intent(binding.rootLayout.context, CountryListActivity::class.java))

            15 -> startActivity(Intent(binding.rootLayout.context, WeatherActivity::class.java))

            16 -> startActivity(Intent(binding.rootLayout.context, AreaMeasurementMapActivity::class.java))
        }
    }

    /**
     * Only the first failing condition is reported. Missing fine location permission shows the
     * notice dialog, no network shows the prompt dialog, and location turned off shows the confirm
     * dialog.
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
            // Speedometer, compass and weather bypass the ad path. The counter is reset to 0 and
            // the activity starts at once. Example: at count 5, opening the compass sets it to 0,
            // so the next tap that reaches openWithAd finds it even.
            if (index == 11 || index == 12 || index == 15) {
                h2.a_2 = 0
                val intent = when (index) {
                    11 -> Intent(binding.rootLayout.context, SpeedometerActivity::class.java)
                    12 -> Intent(binding.rootLayout.context, CompassActivity::class.java)
                    else -> Intent(binding.rootLayout.context, WeatherActivity::class.java)
                }
                startActivity(intent)
            } else if (h2.c.isEmpty()) {
                openWithAd(index)
            } else {
                if (requireActivity().getVersionName() == h2.c) {
                    openWithAd(index)
                } else {
                    requireActivity().showOptionsDialog()
                }
            }
        }
    }

    /**
     * Trace from count 2: it is even, so a load starts and either callback raises the count to 3.
     * The next tap sees 3, raises it to 4 and opens directly.
     */
    fun openWithAd(index: Int) {
        // On an even counter an interstitial is tried first; the counter is not advanced when none is shown
        if (h2.a_2 % 2 == 0) {
            // The load is tried only when h2.h is true and the network is up.
            if (h2.h && requireActivity().isNetworkAvailable()) {
                (adDialog.value as Dialog).show()
                // The first callback receives the loaded InterstitialAd and shows it. The second
                // dismisses adDialog and opens the screen. Both keep the tapped index.
                loadInterstitialAd(
                    requireActivity(),
                    "ca-app-pub-0000000000000000/0000000000",
                    UtilityAdCallback(this, index, 0),
                    UtilityAdCallback(this, index, 1)
                )
                // Opening is left to the callbacks, so the screen does not start twice.
                return
            }
            openScreen(index)
            return
        }
        // Odd count: move it to even so a following tap may try an ad, then open directly.
        h2.a_2++
        openScreen(index)
    }
}

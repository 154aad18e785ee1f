/*
 * Top-level helpers for the app's screens. Builder functions inflate view-binding layouts into
 * themed dialogs and attach click listeners by numeric code. Device checks cover location
 * providers, connectivity and the installed version name. Ads are loaded and shown through the
 * mobile ads SDK with result callbacks. Sharing and copying a location both turn coordinates into
 * the same map URL text, and the language list marks one entry as selected from
 * LanguageStore.language. The bottom block repeats each extension as a plain function that takes
 * the receiver as its first argument, so callers can use either form.
 */
package app.dialogs

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

import app.dispatch.TaggedCallback
import app.dispatch.ViewClickListener
import app.savedlocation.DialogClickListener

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.internal.ads.InterstitialLoadCallback
import com.google.android.gms.internal.measurement.h2
import com.google.android.gms.internal.play_billing.LanguageStore
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.databinding.DialogConfirmBinding
import com.talronex.earthmap.navigation.travel.freeGPS.databinding.DialogLoaderBinding
import com.talronex.earthmap.navigation.travel.freeGPS.databinding.DialogNoticeBinding
import com.talronex.earthmap.navigation.travel.freeGPS.databinding.DialogOptionsBinding
import com.talronex.earthmap.navigation.travel.freeGPS.databinding.DialogPromptBinding
import com.talronex.earthmap.navigation.travel.freeGPS.models.AppLanguageModel

/**
 * Sends the coordinates as plain text through a chooser titled Share via, with name as the
 * subject; for lat 48.85 and lon 2.35 the text ends in saddr=48.85,2.35. Any exception while
 * building or starting the chooser is printed and answered with the generic error toast, so
 * callers never see it.
 */
fun shareLocation(context: Context, lat: Double, lon: Double, name: String) {
    try {
        val uri = "http://maps.google.com/maps?saddr=$lat,$lon"
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, name)
        intent.putExtra(Intent.EXTRA_TEXT, uri)
        context.startActivity(Intent.createChooser(intent, "Share via"))
    } catch (e: Exception) {
        e.printStackTrace()
        context.showToast(context.getString(R.string.something_went_wrong))
    }
}

/**
 * Builds a full-screen dialog around the loader layout, with a white window, status bar and
 * navigation bar, but does not show it. The caller must call show() and later dismiss() itself,
 * because setCancelable(false) stops back presses from closing it.
 */
fun Context.createLoadingDialog(): Dialog {
    val inflater = LayoutInflater.from(this)
    val binding = DialogLoaderBinding.inflate(inflater)

    val dialog = Dialog(this)
    dialog.setContentView(binding.root)

    dialog.window?.apply {
        setBackgroundDrawableResource(android.R.color.white)
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        statusBarColor = Color.WHITE
        navigationBarColor = Color.WHITE
    }

    dialog.setCancelable(false)
    return dialog
}

/**
 * The cancel button gets DialogClickListener code 6 and the exit button gets ActionClickListener
 * code 0 (location settings). The other dialogs below pass their own pairs.
 */
fun FragmentActivity.showConfirmDialog() {
    // Being cancelable, the dialog can also be closed by a back press, which runs neither button's
    // listener.
    val dialog = Dialog(this, R.style.AlertDialogThemeCustom)
    dialog.setCancelable(true)
    // requestWindowFeature has to come before setContentView, because the platform throws if a
    // feature is requested after content is added; all four dialog builders keep this order.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    val binding = DialogConfirmBinding.inflate(layoutInflater)

    dialog.setContentView(binding.root)

    binding.apply {
        cancelBtn.setOnClickListener(DialogClickListener(dialog, 6))

        exitBtn.setOnClickListener(ActionClickListener(this@showConfirmDialog, dialog, 0))
    }

    dialog.show()
}

/**
 * Kind 2 makes PromptClickListener treat this Context as the target and open location settings,
 * then positiveClick runs. Kind 1 runs negativeClick. The dialog is not cancelable, so it
 * closes only through a button.
 */
fun Context.showConfirmAlert(negativeClick: () -> Any?, positiveClick: () -> Any?) {
    // The positive handler is a lambda rather than a listener object so that one click can run the
    // settings launch and then positiveClick; AlertDialog dismisses itself after either button.
    AlertDialog.Builder(this)
        .setTitle(getString(R.string.enable_location))
        .setMessage(getString(R.string.your_location_settings_are_off))
        .setCancelable(false)
        .setPositiveButton(getString(R.string.proceed)) { dialog, which ->
            PromptClickListener(this, 2).onClick(dialog, which)
            // Runs only after startActivity has returned, so if the settings launch throws,
            // positiveClick is skipped.
            positiveClick()
        }
        .setNegativeButton(getString(R.string.cancel), PromptClickListener(negativeClick, 1))
        .show()
}

/**
 * Built the same way as showConfirmDialog, but the window is pinned to the bottom edge at full
 * width; the cancel button passes DialogClickListener code 8 and the exit button passes
 * ActionClickListener code 3.
 */
fun FragmentActivity.showOptionsDialog() {
    val dialog = Dialog(this, R.style.AlertDialogThemeCustom)
    dialog.setCancelable(true)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    val binding = DialogOptionsBinding.inflate(layoutInflater)

    dialog.setContentView(binding.root)

    // The attributes object is changed and then assigned back, because the window setter is what
    // applies the new gravity and width; if window is null the dialog keeps its default placement.
    dialog.window?.also {
        val params = it.attributes
        params.gravity = android.view.Gravity.BOTTOM
        params.width = android.view.WindowManager.LayoutParams.MATCH_PARENT
        it.attributes = params
    }


    binding.apply {
        cancelBtn.setOnClickListener(DialogClickListener(dialog, 8))

        exitBtn.setOnClickListener(ActionClickListener(this@showOptionsDialog, dialog, 3))


    }

    dialog.show()
}

/**
 * Centered counterpart of showConfirmDialog built from the notice layout; it is shown at once and
 * no reference is returned, so only its buttons or a back press close it.
 */
fun FragmentActivity.showNoticeDialog() {
    val dialog = Dialog(this, R.style.AlertDialogThemeCustom)
    dialog.setCancelable(true)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    val binding = DialogNoticeBinding.inflate(layoutInflater)

    dialog.setContentView(binding.root)

    binding.apply {
        // The cancel button gets code 5 and the exit button gets code 2 (this app's permissions).
        cancelBtn.setOnClickListener(DialogClickListener(dialog, 5))

        exitBtn.setOnClickListener(ActionClickListener(this@showNoticeDialog, dialog, 2))

    }

    dialog.show()
}

/**
 * Same pattern with the prompt layout; nothing is returned, so callers cannot dismiss this dialog
 * themselves.
 */
fun FragmentActivity.showPromptDialog() {
    val dialog = Dialog(this, R.style.AlertDialogThemeCustom)
    dialog.setCancelable(true)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    val binding = DialogPromptBinding.inflate(layoutInflater)

    dialog.setContentView(binding.root)

    binding.apply {
        // The cancel button gets code 7 and the exit button gets code 1 (network settings).
        cancelBtn.setOnClickListener(DialogClickListener(dialog, 7))

        exitBtn.setOnClickListener(ActionClickListener(this@showPromptDialog, dialog, 1))

    }

    dialog.show()
}

/**
 * The callback must be attached before show() so that the dismissal and show-failure events reach
 * it. Kind 0 makes FullScreenAdCallback set h2.b to true while the ad is up, and run nextAction
 * once the ad closes or cannot be shown.
 */
fun Activity.showInterstitialAd(interstitialAd: InterstitialAd, nextAction: () -> Any?) {
    interstitialAd.fullScreenContentCallback = FullScreenAdCallback(0, nextAction)
    interstitialAd.show(this)
}

/**
 * Returns true only when both the GPS and the network providers are enabled; a device with GPS on
 * but network location off gets false.
 */
fun FragmentActivity.isLocationEnabled(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

@Suppress("DEPRECATION")
fun Context.isNetworkAvailable(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // From API 29 (Q) the check reads the active network's capabilities; older releases use the
    // deprecated NetworkInfo path, which is what the suppression covers.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val network = cm.activeNetwork // Get Current Network
        val capabilities =
            cm.getNetworkCapabilities(network) // Get Network capabilities of current network

        // Capabilities are null when there is no active network. Only Wi-Fi, Ethernet and cellular
        // transports count, so a network with only another transport yields false; the transport
        // alone decides, and no check is made that the connection reaches the internet.
        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    true
                }

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    true
                }

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    true
                }

                else -> {
                    false
                }
            }
        } else {
            false
        }
    } else {
        // Before Q, a network that is still connecting also counts as available.
        if (cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnectedOrConnecting) {
            true
        } else {
            false
        }
    }

}

fun FragmentActivity.getVersionName(): String {
    return try {
        // API 33 (Tiramisu) and above take a PackageInfoFlags object, while older releases use the
        // int-flags overload; in both cases 0 requests no extra fields.
        val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(0L)
            )
        } else {
            packageManager.getPackageInfo(packageName, 0)
        }
        // Unknown is returned both when versionName is null and when the package lookup fails.
        packageInfo.versionName ?: "Unknown"
    } catch (e: PackageManager.NameNotFoundException) {
        "Unknown"
    }
}

fun Activity.loadInterstitialAd(
    adId: String,
    onAdLoaded: (InterstitialAd) -> Any?,
    onAdFailedToLoad: (String) -> Any?,
) {
    // An empty id reports failure synchronously with a fixed message and sends no request; unlike
    // loadNativeAd, connectivity is not checked here.
    if (adId.isEmpty()) {
        onAdFailedToLoad("Ad id is empty")
        return
    }

    val adRequest = AdRequest.Builder().build()

    // Both result callbacks are handed to InterstitialLoadCallback for this load.
    InterstitialAd.load(
        this,
        adId,
        adRequest,
        InterstitialLoadCallback(
            onAdLoaded,
            onAdFailedToLoad
        )
    )
}

fun Context.loadNativeAd(
    frameLayout: FrameLayout,
    adId: String,
    onAdLoaded: () -> Any?,
    onAdFailedToLoad: () -> Any?,
) {
    // When the device is offline or the id is empty, onAdFailedToLoad runs synchronously, before
    // any loader exists, so the callback can run while the caller is still inside this call.
    if (!isNetworkAvailable() || adId.isEmpty()) {
        onAdFailedToLoad()
        return
    }

    // The native-ad callback is given the target FrameLayout, and the ad listener receives kind 1
    // with the failure callback passed before the success callback.
    val adLoader = AdLoader.Builder(this, adId)
        .forNativeAd(TaggedCallback(17, this, frameLayout))
        .withAdListener(com.google.ads.mediation.AdLoadListener(1, onAdFailedToLoad, onAdLoaded))
        .withNativeAdOptions(NativeAdOptions.Builder().build())
        .build()

    adLoader.loadAd(AdRequest.Builder().build())
}

/**
 * Writes false to each of the fourteen listed h2 fields; h2.b, which FullScreenAdCallback sets, is
 * not among them and keeps its value.
 */
fun resetAdFlags() {
    h2.f = false
    h2.g_2 = false
    h2.h = false
    h2.i = false
    h2.j = false
    h2.k_2 = false
    h2.l = false
    h2.m = false
    h2.n = false
    h2.o = false
    h2.p = false
    h2.q = false
    h2.r = false
    h2.s = false
}

/**
 * A new list is built on every call, so selection flags never carry over from an earlier call.
 */
fun Application.getAppLanguages() = ArrayList<AppLanguageModel>().apply {
    // English must stay first, because it is the entry marked when LanguageStore.language matches
    // no code.
    add(AppLanguageModel(R.drawable.ic_english, "en", "English", "(English)"))
    add(
        AppLanguageModel(
            R.drawable.ic_afrikaans,
            "af",
            "Afrikaans",
            "(Afrikaans)"
        )
    )

    add(
        AppLanguageModel(
            R.drawable.ic_arabic,
            "ar",
            "Arabic",
            "(\u0627\u0644\u0639\u0631\u0628\u064a\u0629)"
        )
    )

    add(
        AppLanguageModel(
            R.drawable.ic_albanian,
            "sq",
            "Albanian",
            "(shqiptare)"
        )
    )

    add(
        AppLanguageModel(
            R.drawable.ic_armenian,
            "hy",
            "Armenian",
            "(\u0570\u0561\u0575\u0565\u0580\u0565\u0576)"
        )
    )

    add(
        AppLanguageModel(
            R.drawable.ic_azerbaijani,
            "az",
            "Azerbaijani",
            "(Az\u0259rbaycan)"
        )
    )

    add(AppLanguageModel(R.drawable.ic_bengali, "bn", "Bengali", "(\u09ac\u09be\u0982\u09b2\u09be)"))
    add(
        AppLanguageModel(
            R.drawable.ic_bosnian,
            "bs",
            "Bosnian",
            "(bosanski)"
        )
    )

    add(
        AppLanguageModel(
            R.drawable.ic_bulgarian,
            "bg",
            "Bulgarian",
            "(\u0431\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438)"
        )
    )

    add(
        AppLanguageModel(
            R.drawable.ic_catalan,
            "ca",
            "Catalan",
            "(catal\u00e0)"
        )
    )

    add(
        AppLanguageModel(
            R.drawable.ic_czech,
            "cs",
            "Czech",
            "(\u010de\u0161tina)"
        )
    )

    add(
        AppLanguageModel(
            R.drawable.ic_danish,
            "da",
            "Danish",
            "(dansk)"
        )
    )

    add(AppLanguageModel(R.drawable.ic_dutch, "nl", "Dutch", "(Nederlands)"))
    add(
        AppLanguageModel(
            R.drawable.ic_estonian,
            "et",
            "Estonian",
            "(eesti keel)"
        )
    )

    add(
        AppLanguageModel(
            R.drawable.ic_filipino,
            "fil",
            "Filipino",
            "(Filipino)"
        )
    )

    add(
        AppLanguageModel(
            R.drawable.ic_finnish,
            "fi",
            "Finnish",
            "(suomi)"
        )
    )

    add(AppLanguageModel(R.drawable.ic_french, "fr", "French", "(Fran\u00e7ais)"))
    add(
        AppLanguageModel(
            R.drawable.ic_georgian,
            "ka",
            "Georgian",
            "(\u10e5\u10d0\u10e0\u10d7\u10e3\u10da\u10d8)"
        )
    )

    add(
        AppLanguageModel(
            R.drawable.ic_german,
            "de",
            "German",
            "(Deutsch)"
        )
    )

    add(
        AppLanguageModel(
            R.drawable.ic_gujrati,
            "gu",
            "Gujarati",
            "(\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0)"
        )
    )

    add(
        AppLanguageModel(
            R.drawable.ic_gujrati,
            "hi",
            "Hindi",
            "(\u0939\u093f\u0902\u0926\u0940)"
        )
    )

    add(
        AppLanguageModel(
            R.drawable.ic_hungrian,
            "hu",
            "Hungarian",
            "(magyar)"
        )
    )

    add(
        AppLanguageModel(
            R.drawable.ic_indonesian,
            "id",
            "Indonesian",
            "(Indonesia)"
        )
    )

    add(
        AppLanguageModel(
            R.drawable.ic_italian,
            "it",
            "Italian",
            "(Italiano)"
        )
    )

    add(AppLanguageModel(R.drawable.ic_japanese, "ja", "Japanese", "(\u65e5\u672c\u8a9e)"))
    add(
        AppLanguageModel(
            R.drawable.ic_korean,
            "ko",
            "Korean",
            "(\ud55c\uad6d\uc5b4)"
        )
    )

    add(AppLanguageModel(R.drawable.ic_malay, "ms", "Malay", "(Melayu)"))
    add(
        AppLanguageModel(
            R.drawable.ic_mongol,
            "mn",
            "Mongolian",
            "(\u041c\u043e\u043d\u0433\u043e\u043b)"
        )
    )

    add(
        AppLanguageModel(
            R.drawable.ic_nepali,
            "ne",
            "Nepali",
            "(\u0928\u0947\u092a\u093e\u0932\u0940)"
        )
    )

    add(
        AppLanguageModel(
            R.drawable.ic_persian,
            "fa",
            "Persian",
            "(\u0641\u0627\u0631\u0633\u06cc)"
        )
    )

    add(
        AppLanguageModel(
            R.drawable.ic_polish,
            "pl",
            "Polish",
            "(Polski)"
        )
    )

    add(
        AppLanguageModel(
            R.drawable.ic_romanian,
            "ro",
            "Romanian",
            "(rom\u00e2n\u0103)"
        )
    )

    add(
        AppLanguageModel(
            R.drawable.ic_russian,
            "ru",
            "Russian",
            "(\u0420\u0443\u0441\u0441\u043a\u0438\u0439)"
        )
    )

    add(
        AppLanguageModel(
            R.drawable.ic_spanish,
            "es",
            "Spanish",
            "(Espa\u00f1ol)"
        )
    )

    add(
        AppLanguageModel(
            R.drawable.ic_swedish,
            "sv",
            "Swedish",
            "(svenska)"
        )
    )

    add(
        AppLanguageModel(
            R.drawable.ic_thai,
            "th",
            "Thai",
            "(\u0e44\u0e17\u0e22)"
        )
    )

    add(
        AppLanguageModel(
            R.drawable.ic_turkish,
            "tr",
            "Turkish",
            "(T\u00fcrk\u00e7e)"
        )
    )

    add(
        AppLanguageModel(
            R.drawable.ic_ukranian,
            "uk",
            "Ukrainian",
            "(\u0443\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430)"
        )
    )

    add(
        AppLanguageModel(
            R.drawable.ic_urdu,
            "ur",
            "Urdu",
            "(\u0627\u0631\u062f\u0648)"
        )
    )

    add(
        AppLanguageModel(
            R.drawable.ic_uzbek,
            "uz",
            "Uzbek",
            "(o'zbek)"
        )
    )


    // Mark the current language as selected, falling back to the first entry
    if (isNotEmpty())
        // The if guards only this loop. return@apply leaves the whole builder, so exactly one
        // entry ends up selected. For example, if LanguageStore.language is "fr", French is marked and
        // the fallback is skipped.
        forEach {
            if (it.code == LanguageStore.language) {
                // indexOfFirst returns the index of this same first match, so the write lands on
                // it.
                this[indexOfFirst { model -> model.code == LanguageStore.language }].isSelected = true
                return@apply
            }
        }
    // Reached only when no entry matched, for example when the stored code is not in the list; the
    // list always holds entries at this point, so index 0 is English.
    this[0].isSelected = true
}

/**
 * Does nothing when no view has focus; otherwise it uses the focused view's window token, and flag
 * 0 asks for the keyboard to be hidden unconditionally.
 */
fun Activity.hideKeyboard() {
    val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    if (currentFocus != null) {
        imm.hideSoftInputFromWindow(currentFocus!!.applicationWindowToken, 0)
    }
}

/**
 * GONE also removes the view from layout so it takes no space, unlike INVISIBLE.
 */
fun View.hideView() {
    this.visibility = View.GONE
}

fun View.showView() {
    this.visibility = View.VISIBLE
}

/**
 * Replaces any click listener already on the view; block is handed to ViewClickListener with kind
 * 5, together with the view.
 */
fun View.setClickCallback(block: (View) -> Any?) {
    setOnClickListener(ViewClickListener(5, this, block))
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Puts name, a newline and the same map URL that shareLocation sends onto the clipboard under the
 * label Location, then confirms with a toast; for name Home, the clip text starts with Home on its
 * own line.
 */
fun copyLocation(context: Context, lat: Double, lon: Double, name: String) {
    // A failure at any step also skips the confirmation toast, so the user gets no feedback.
    try {
        val shareBody = "http://maps.google.com/maps?saddr=$lat,$lon"
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText("Location", name + "\n" + shareBody))
        context.showToast(context.getString(R.string.alreadyCopied))
    } catch (e: Exception) {
        // Clipboard failures are ignored
    }
}

// Receiver-first forms of the helpers above, for the callers that pass the receiver as the first
// argument.
@JvmName("createLoadingDialogFor")
fun createLoadingDialog(context: Context): Dialog = context.createLoadingDialog()

/**
 * Each wrapper carries a JvmName because a top-level extension and a plain function that takes the
 * receiver as its first parameter compile to the same static method signature in the file class.
 * The distinct JVM names keep the two declarations from clashing, while Kotlin callers still use
 * the Kotlin names.
 */
@JvmName("showConfirmDialogFor")
fun showConfirmDialog(activity: FragmentActivity) = activity.showConfirmDialog()

@JvmName("showOptionsDialogFor")
fun showOptionsDialog(activity: FragmentActivity) = activity.showOptionsDialog()

@JvmName("showNoticeDialogFor")
fun showNoticeDialog(activity: FragmentActivity) = activity.showNoticeDialog()

@JvmName("showPromptDialogFor")
fun showPromptDialog(activity: FragmentActivity) = activity.showPromptDialog()

@JvmName("showConfirmAlertFor")
fun showConfirmAlert(activity: Context, negativeClick: () -> Any?, positiveClick: () -> Any?) =
    activity.showConfirmAlert(negativeClick, positiveClick)

@JvmName("showInterstitialAdFor")
fun showInterstitialAd(activity: Activity, interstitialAd: InterstitialAd, nextAction: () -> Any?) =
    activity.showInterstitialAd(interstitialAd, nextAction)

@JvmName("isLocationEnabledFor")
fun isLocationEnabled(activity: FragmentActivity): Boolean = activity.isLocationEnabled()

@JvmName("isNetworkAvailableFor")
fun isNetworkAvailable(context: Context): Boolean = context.isNetworkAvailable()

@JvmName("getVersionNameFor")
fun getVersionName(activity: FragmentActivity): String = activity.getVersionName()

@JvmName("loadInterstitialAdFor")
fun loadInterstitialAd(
    activity: Activity,
    adId: String,
    onAdLoaded: (InterstitialAd) -> Any?,
    onAdFailedToLoad: (String) -> Any?,
) = activity.loadInterstitialAd(adId, onAdLoaded, onAdFailedToLoad)

@JvmName("loadNativeAdFor")
fun loadNativeAd(
    activityContext: Context,
    adContainer: FrameLayout,
    adUnitId: String,
    onAdLoaded: () -> Any?,
    onAdFailedToLoad: () -> Any?,
) = activityContext.loadNativeAd(adContainer, adUnitId, onAdLoaded, onAdFailedToLoad)

@JvmName("getAppLanguagesFor")
fun getAppLanguages(application: Application) = application.getAppLanguages()

@JvmName("hideKeyboardFor")
fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

@JvmName("hideViewFor")
fun hideView(view: View) = view.hideView()

@JvmName("showViewFor")
fun showView(view: View) = view.showView()

@JvmName("setClickCallbackFor")
fun setClickCallback(view: View, block: (View) -> Any?) = view.setClickCallback(block)

@JvmName("showToastFor")
fun showToast(context: Context, message: String) = context.showToast(message)

/*
 * Puts many unrelated one-argument callbacks into one Function1, where caseIndex picks the body
 * and captured is its receiver. The cases are a language-picker click, a daily heartbeat cleanup,
 * regex group and substring lookups, recovery from corrupt session data, building a polymorphic
 * descriptor, element description strings, Koin startup, error flagging, dialog dismissal, and
 * self-safe toString helpers for collections and maps. Several indices do nothing and return Unit.
 * The object keeps no state, and its effects land on captured, on arg or on global stores.
 */
package app.dispatch

import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.prefs.AppPreferences
import com.google.android.gms.internal.play_billing.LanguageStore
import com.google.firebase.heartbeatinfo.HeartBeatInfoStorage
import com.google.firebase.sessions.SessionData
import com.google.firebase.sessions.SessionDataSerializer
import com.talronex.earthmap.navigation.travel.freeGPS.app_base.BaseApplication
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.app_languages.AppLanguagesActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.onboarding.OnboardingActivity
import app.dialogs.showToast
import app.di.CoreModule
import app.di.DataModule
import app.di.FeatureModule
import app.di.UtilModule
import errors.ConnectionErrorHandler
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import app.lifecycle.DialogController
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import java.io.IOException

// One Function1 shared by several lambdas; caseIndex selects the body run against captured.
class SwitchLambda(val captured: Any?, val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * The controller argument is not stored. The dialog becomes captured with index 18, so invoke
     * runs the dismissal case.
     */
    constructor(controller: DialogController, dialog: Dialog) : this(dialog, 18)

    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override fun invoke(arg: Any?): Any? {
        // The case is fixed when the object is built. Each case that uses captured and arg casts
        // them to its own types, so a mismatched pair throws ClassCastException when invoke runs.
        // Any index above 19 falls to the map-entry case.
        return when (caseIndex) {
            0 -> {
                (captured as AppLanguagesActivity).apply {
                    arg as View
                    // If several languages are marked selected, the first one in the list wins.
                    val selectedItem =
                        languagesAdapter.currentList.find { language -> language.isSelected }

                    if (selectedItem != null) {
                        // The choice is stored before the locale switch, so it persists even if
                        // setApplicationLocales throws and the exception is only printed.
                        LanguageStore.language = selectedItem.code
                        AppPreferences.setLanguagesShown(true)
                        AppPreferences.setSelectedLanguageCode(selectedItem.code)
                        try {
                            AppCompatDelegate.setApplicationLocales(
                                LocaleListCompat.forLanguageTags(selectedItem.code)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // A missing extra counts as false, so a first-run launch restarts into
                        // onboarding. The activity finishes in both cases.
                        if (!intent.getBooleanExtra("isFromSettings", false)) {
                            val intent = Intent(this, OnboardingActivity::class.java)
                            // CLEAR_TASK takes effect only together with NEW_TASK, which gives
                            // onboarding a fresh task with nothing behind it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        }
                        finish()
                    } else {
                        // With nothing selected the activity stays open and only shows a toast.
                        showToast(this, "Invalid language selected")
                    }
                }
                Unit
            }

            1 -> Unit

            2 -> {
                (captured as HeartBeatInfoStorage).run {
                    val preferences = arg as MutablePreferences
                    val countKey = HeartBeatInfoStorage.HEART_BEAT_COUNT_TAG

                    var counter = 0L
                    // Each Set-valued entry is reduced to today's date if it holds it, and that
                    // entry is counted. An entry without today's date is removed. For example,
                    // three sets where two contain today give a count of 2 and leave one entry
                    // removed.
                    for ((uniqueKey, value) in preferences.asMap()) {
                        if (value is Set<*>) {
                            val entryKey = uniqueKey as Preferences.Key<Set<String>>
                            val entryValue = value as Set<String>
                            val today = getFormattedDate(System.currentTimeMillis())
                            if (entryValue.contains(today)) {
                                preferences[entryKey] = setOf(today)
                                counter++
                            } else {
                                preferences.remove(entryKey)
                            }
                        }
                    }

                    // A zero count removes the count key instead of storing 0.
                    if (counter == 0L) {
                        preferences.remove(countKey)
                    } else {
                        preferences[countKey] = counter
                    }
                }
                null
            }

            // MatchGroupCollection.get returns null for a group that did not take part in the
            // match.
            3 -> (captured as MatchGroupCollection)[arg as Int]

            // The range is inclusive, so "abcdef" with 1..3 gives "bcd".
            4 -> (captured as CharSequence).substring(arg as IntRange)

            5 -> {
                val serializer = captured as SessionDataSerializer
                val exception = arg as CorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception)
                // Corrupt data is logged and replaced by a new session from
                // generateNewSession(null), with the other two fields null.
                SessionData(
                    serializer.sessionGenerator.generateNewSession(null),
                    null,
                    null
                )
            }

            6 -> Unit

            7 -> Unit

            8 -> Unit

            9 -> Unit

            10 -> Unit

            11 -> Unit

            12 -> Unit

            13 -> {
                val serializer = captured as PolymorphicSerializer<*>
                // The descriptor gets two elements: "type" as a string and "value" as a contextual
                // descriptor named after the base class. A base class Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>".
                with(arg as ClassSerialDescriptorBuilder) {
                    element("type", String.serializer().descriptor)
                    element(
                        "value",
                        buildSerialDescriptor(
                            "kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>",
                            SerialKind.CONTEXTUAL
                        )
                    )
                }
                Unit
            }

            14 -> {
                // The result is "name: serialName" for the element at arg. An Int element named id
                // gives "id: kotlin.Int".
                with(captured as SerialDescriptor) {
                    val index = arg as Int
                    "${getElementName(index)}: ${getElementDescriptor(index).serialName}"
                }
            }

            15 -> {
                // Produces the same string as case 14.
                with(captured as SerialDescriptor) {
                    val index = arg as Int
                    "${getElementName(index)}: ${getElementDescriptor(index).serialName}"
                }
            }

            16 -> {
                val application = captured as BaseApplication
                with(arg as KoinApplication) {
                    // The Android context is set before the four modules are loaded.
                    androidContext(application)
                    modules(
                        listOf(
                            CoreModule.module,
                            DataModule.module,
                            FeatureModule.module,
                            UtilModule.module
                        )
                    )
                }
                Unit
            }

            17 -> {
                (captured as ConnectionErrorHandler).apply {
                    arg as IOException
                    // Only the flag is set. The exception itself is not read.
                    hasErrors = true
                }
                Unit
            }

            18 -> {
                (captured as Dialog).apply {
                    arg as String
                    // The showing flag is cleared before dismissDialog is called. The String
                    // argument is not read.
                    DialogController.isDialogShowing = false
                    DialogController.dismissDialog(this)
                }
                Unit
            }

            19 -> {
                val collection = captured as AbstractCollection<*>
                // The identity check stops endless recursion when a collection contains itself,
                // which is shown as "(this Collection)".
                if (arg === collection) "(this Collection)" else arg.toString()
            }

            else -> {
                // An entry is shown as "k=v", so a→1 gives "a=1". A key or value that is the map
                // itself prints "(this Map)" to avoid recursion.
                val map = captured as AbstractMap<*, *>
                (arg as Map.Entry<*, *>)
                    .let { (k, v) ->
                        buildString {
                            append(if (k === map) "(this Map)" else k.toString())
                            append('=')
                            append(if (v === map) "(this Map)" else v.toString())
                        }
                    }
            }
        }
    }
}

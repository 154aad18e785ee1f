package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.app_languages

import android.os.Bundle
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.brimetix.ActivityViewModelFactory
import app.databinding.ButtonPanelBinding
import app.dialogs.isNetworkAvailable
import app.dialogs.hideView
import app.dialogs.loadNativeAd
import app.dialogs.setClickCallback
import app.dispatch.LanguageViewModel
import app.dispatch.launchAppLanguages
import app.dispatch.LanguageActionHandler
import app.dispatch.LanguageAdapter
import app.dispatch.LazyInvoker
import app.dispatch.SearchTextWatcher
import app.dispatch.SwitchLambda
import app.insets.InsetsListener
import app.modules.ModuleFactory
import com.google.android.gms.internal.measurement.F1_2
import com.google.android.gms.internal.measurement.h2
import kotlinx.coroutines.launch

/**
 * Language selection screen with a search filter and an optional native ad.
 */
class AppLanguagesActivity : AppCompatActivity() {

    lateinit var binding : ButtonPanelBinding
    val viewModel: Lazy<LanguageViewModel> = F1_2.k(LazyThreadSafetyMode.NONE, ActivityViewModelFactory(this,1))
    lateinit var languagesAdapter: LanguageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge drawing puts content behind the system bars. The insets listener set below
        // supplies the matching padding.
        enableEdgeToEdge()
        binding = ButtonPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true
        windowInsetsController.isAppearanceLightNavigationBars = true

        ViewCompat.setOnApplyWindowInsetsListener(binding.root,InsetsListener(3))
        // The guard keeps the existing adapter if onCreate runs again on this instance.
        if (!::languagesAdapter.isInitialized) {
            languagesAdapter = LanguageAdapter(LanguageActionHandler(this,defaultFlag))
        }
        lifecycleScope.launch { launchAppLanguages(this@AppLanguagesActivity) }
        val adContainer = binding.secondaryContainer
        // The ad loads only when h2.m is true and a network is available. Otherwise the container
        // is hidden so no empty space remains.
        if (h2.m && isNetworkAvailable(this)) {
            loadNativeAd(this,adContainer as FrameLayout,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",ModuleFactory(5),LazyInvoker(binding,defaultFlag))
        } else {
            hideView(adContainer)
        }
        (binding.dividerView as RecyclerView).adapter = languagesAdapter
        setClickCallback(binding.primaryButton, SwitchLambda(this,defaultFlag))
        (binding.labelView as EditText).addTextChangedListener(SearchTextWatcher(this,defaultFlag))
    }

    companion object {
        const val defaultFlag = 0
    }
}

/*
 * Decodes one country from the JSON string extra of the launching intent and fills the detail
 * screen. The name and native name become the title and subtitle, and the other facts are shown
 * through formatted string resources. Coil loads the flag into the image view with an SVG decoder,
 * and Back finishes the activity.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.countriesinfo

import android.view.View
import androidx.core.view.ViewCompat
import app.countries.SvgFactory
import app.databinding.DetailScreenBinding
import app.dialogs.setClickCallback
import app.insets.InsetsListener
import app.viewmodel.BaseActivity
import coil.Coil
import coil.request.ImageRequest
import com.google.gson.Gson
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.models.countriesinfo.CountriesDetail

/**
 * The facts of the country passed as JSON under "CountriesDetail".
 */
class CountriesDetailActivity : BaseActivity<DetailScreenBinding>(DetailScreenBinding::inflate) {

    override fun initViews() {
        val country = Gson().fromJson(intent.getStringExtra("CountriesDetail"), CountriesDetail::class.java)
        binding.titleText.text = country.name
        binding.subtitleText.text = country.nativeName
        // orEmpty() turns a null fact into an empty string, so the format string still renders
        // with a blank value instead of the text "null".
        binding.descriptionText.text = getString(R.string.country_capital, country.capital.orEmpty())
        binding.addressText.text = getString(R.string.country_region, country.region.orEmpty())
        binding.phoneText.text = getString(R.string.country_calling_code, country.callingCode.orEmpty())
        binding.priceText.text = getString(R.string.country_currencies, country.currencies.orEmpty())
        binding.reviewText.text = getString(R.string.country_languages, country.languages.orEmpty())
        // enqueue returns at once; Coil loads country.flag in the background, decodes it with
        // SvgFactory and sets the result on imageView.
        Coil.imageLoader(this).enqueue(
            ImageRequest.Builder(this).data(country.flag).target(binding.imageView).decoderFactory(SvgFactory(0)).build()
        )
        binding.backButton.setClickCallback { finish() }
    }

    override fun applyWindowInsets(rootView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView, InsetsListener(15))
    }
}

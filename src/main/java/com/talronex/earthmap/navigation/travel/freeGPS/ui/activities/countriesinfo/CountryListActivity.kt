/*
 * Reads the whole country list from assets/countries.json once at start and shows it in a vertical
 * RecyclerView through CountriesAdapter. A SearchTextWatcher on the search field narrows the list.
 * countriesList keeps the parsed list, while the adapter is given its own ArrayList.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.countriesinfo

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.countries.CountriesAdapter
import app.countries.CountriesDetailListType
import app.databinding.SearchScreenBinding
import app.dialogs.setClickCallback
import app.dispatch.SearchTextWatcher
import app.insets.InsetsListener
import app.viewmodel.BaseActivity
import com.google.gson.Gson
import com.talronex.earthmap.navigation.travel.freeGPS.models.countriesinfo.CountriesDetail

/**
 * All countries from assets/countries.json, narrowed by the search text; a tap opens the details.
 */
class CountryListActivity : BaseActivity<SearchScreenBinding>({ SearchScreenBinding.inflate(it, 1) }) {
    lateinit var countriesList: List<CountriesDetail>
    lateinit var allCountriesAdapter: CountriesAdapter

    override fun initViews() {
        // use closes the reader after Gson has parsed it, also when parsing throws;
        // CountriesDetailListType supplies the generic List type that Gson needs for the element
        // class.
        countriesList = assets.open("countries.json").bufferedReader().use {
            Gson().fromJson<List<CountriesDetail>>(it, CountriesDetailListType().type)
        }
        // ArrayList(countriesList) makes a new list object, so the adapter's list is not the same
        // instance as countriesList.
        allCountriesAdapter = CountriesAdapter(this, ArrayList(countriesList), this)
        binding.resultList.layoutManager = LinearLayoutManager(this)
        binding.resultList.adapter = allCountriesAdapter
        binding.searchInput.addTextChangedListener(SearchTextWatcher(this, 1))
        binding.backButton.setClickCallback { finish() }
    }

    override fun applyWindowInsets(rootView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView, InsetsListener(14))
    }
}

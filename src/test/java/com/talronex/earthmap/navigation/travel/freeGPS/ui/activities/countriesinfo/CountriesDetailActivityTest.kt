/*
 * Walks from the country list to the detail screen, searching for France and tapping its row. The
 * test then starts the detail activity with the intent the list produced and checks that the title
 * and the key facts appear, and that Back finishes the screen.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.countriesinfo

import app.countries.CountryViewHolder
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.openFromUtilitiesTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest

class CountriesDetailActivityTest : AppTest() {
    @Test
    fun aTappedCountryShowsItsFacts() {
        allowEverything()
        val list = openFromUtilitiesTab<CountryListActivity> { it.countryInfoButton }.get()
        list.binding.searchInput.setText("France")
        idle()
        (list.binding.resultList.findViewHolderForAdapterPosition(0) as CountryViewHolder).binding.secondaryContainer.performClick()
        val activity = Robolectric.buildActivity(CountriesDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val b = activity.binding
        assertEquals("France", b.titleText.text.toString())
        for (fact in listOf("Paris", "Europe", "+33", "Euro (EUR)", "French")) {
            // Each fact may appear in any of the five text views, so the test does not fix which
            // view holds which fact. The failure message names the fact that is missing.
            assertTrue(fact, listOf(b.descriptionText, b.addressText, b.phoneText, b.priceText, b.reviewText).any { it.text.contains(fact) })
        }
        b.backButton.performClick()
        assertTrue(activity.isFinishing)
    }
}

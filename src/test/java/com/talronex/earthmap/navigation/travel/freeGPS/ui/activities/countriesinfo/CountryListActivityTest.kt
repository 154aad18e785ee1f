/*
 * Checks the country list reached through the utilities tab: the full list loads, search narrows
 * it by English or native names, and a tap opens the detail screen with the country passed as
 * JSON. The native-graphics test also waits for Coil to decode the SVG flag into the row's image
 * view and reads its pixels. row() returns the view holder at a laid-out position and fails if
 * that position has no holder.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.countriesinfo

import android.graphics.drawable.BitmapDrawable
import coil.drawable.CrossfadeDrawable
import android.widget.ImageView
import android.widget.TextView
import app.countries.CountryViewHolder
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.openFromUtilitiesTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.AppTest

class CountryListActivityTest : AppTest() {
    private fun CountryListActivity.row(position: Int) =
        binding.resultList.findViewHolderForAdapterPosition(position) as CountryViewHolder

    @Test
    fun searchingNarrowsTheListATapOpensTheCountryAndAnEmptySearchShowsAll() {
        allowEverything()
        val activity = openFromUtilitiesTab<CountryListActivity> { it.countryInfoButton }.get()
        val all = activity.countriesList.size
        // The full list holds more than 200 countries, and the adapter shows all of them before
        // any search.
        assertTrue(all > 200)
        assertEquals(all, activity.allCountriesAdapter.itemCount)

        // The query is upper case while the name is "Japan", so a match here shows that search
        // ignores case.
        activity.binding.searchInput.setText("JAPAN")
        idle()
        assertEquals(listOf("Japan"), activity.allCountriesAdapter.countries.map { it.name })
        val row = activity.row(0).binding
        // In a row, dividerView holds the country name and labelView holds its capital.
        assertEquals("Japan", (row.dividerView as TextView).text.toString())
        assertEquals("Tokyo", (row.labelView as TextView).text.toString())
        row.secondaryContainer.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CountriesDetailActivity::class.java.name, next.component!!.className)
        // The extra is the country serialised as JSON text, and the check looks for its capital
        // field.
        assertTrue(next.getStringExtra("CountriesDetail")!!.contains("\"capital\":\"Tokyo\""))

        activity.binding.searchInput.setText("")
        idle()
        assertEquals(all, activity.allCountriesAdapter.itemCount)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun nativeNamesMatchNoCapitalShowsBlankAndTheSvgFlagIsDecodedThroughCoil() {
        allowEverything()
        val activity = openFromUtilitiesTab<CountryListActivity> { it.countryInfoButton }.get()
        activity.binding.searchInput.setText("日本")
        idle()
        assertEquals(listOf("Japan"), activity.allCountriesAdapter.countries.map { it.name })
        val flag = activity.row(0).binding.primaryButton as ImageView
        // The test polls up to 100 times, 50 ms apart, which gives Coil's background decode about
        // five seconds.
        for (i in 0 until 100) {
            idle()
            if (flag.drawable != null) break
            Thread.sleep(50)
        }
        // flag.svg: a 60 x 40 grey-blue rectangle, scaled into the 48 x 32 dp view
        // Coil crossfades a flag it did not have in memory yet into the view
        val bitmap = (flag.drawable.let { if (it is CrossfadeDrawable) it.end else it } as BitmapDrawable).bitmap
        assertEquals(listOf(48, 32), listOf(bitmap.width, bitmap.height))
        // (24, 16) is the centre pixel of the 48 x 32 bitmap.
        assertEquals(0xFF90A4AE.toInt(), bitmap.getPixel(24, 16))

        activity.binding.searchInput.setText("Antarctica")
        idle()
        // Antarctica has no capital, so its label is left empty rather than filled with a
        // placeholder.
        assertEquals("", (activity.row(0).binding.labelView as TextView).text.toString())
    }
}

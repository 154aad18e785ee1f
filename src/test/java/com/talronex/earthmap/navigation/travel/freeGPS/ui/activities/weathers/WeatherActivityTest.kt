/*
 * Follows the weather screen from a location fix to its forecast list. With services pointed at
 * local replacements, a fix shows the spinner and fetches the forecast. It then fills 40 rows
 * whose texts match the first entry of the same forecast, fetched directly by the test. A second
 * fix fetches again without adding an observer. Without network, a fix gives a toast and no
 * adapter; against a local server answering 401, the error layout shows the HTTP status text.
 * Requests run off the main thread, so the tests poll the main looper.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.weathers

import android.view.View
import android.widget.TextView
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPreferences
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.RunApp
import com.talronex.earthmap.navigation.travel.freeGPS.models.weathers.WeatherMainObject
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.openFromUtilitiesTab
import java.net.InetSocketAddress
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest

class WeatherActivityTest : AppTest() {
    /**
     * Set only by the failure test; in the others it stays null and the stop after the test is
     * skipped.
     */
    private var failingService: HttpServer? = null

    @After
    fun stopFailingService() {
        failingService?.stop(0)
    }

    /** Idles the main looper until [done] holds, while the request runs on OkHttp's threads. */
    private fun waitFor(done: () -> Boolean) {
        // At most 200 rounds of one idle second plus 50 ms, about 10 seconds of real time. On
        // timeout it returns quietly, and the assertions that follow report the failure.
        for (i in 0 until 200) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Zero while no adapter is set, as in the no-network case.
     */
    private fun WeatherActivity.rows() = binding.rvWeatherForecast.adapter?.itemCount ?: 0

    @Test
    fun aFedLocationShowsLoadingThenTheComputedForecastRows() {
        allowEverything()
        RunApp.pointServicesAtLocalReplacements(app)
        val activity = openFromUtilitiesTab<WeatherActivity> { it.weatherButton }.get()
        assertEquals(View.VISIBLE, activity.binding.pbLoading.visibility)
        feedLocation(48.8566, 2.3522)
        waitFor { activity.rows() > 0 }

        // The base URL the screen fetched from, read back from the preference so the test can
        // request the same forecast itself.
        val base = AppPreferences.sharedPreferences.getString("weatherBaseUrl", null)
        // Decodes that response with Gson so the expected row texts come from the service's data
        // rather than fixed strings.
        val expected = Gson().fromJson(
            URL("${base}forecast?lat=48.8566&lon=2.3522&units=metric&appid=").readText(), WeatherMainObject::class.java
        ).list[0]
        assertEquals(View.GONE, activity.binding.pbLoading.visibility)
        assertEquals(40, activity.rows())
        val row = activity.binding.rvWeatherForecast.findViewHolderForAdapterPosition(0)!!.itemView
        fun text(id: Int) = row.findViewById<TextView>(id).text.toString()
        assertEquals(expected.weather!![0].description, text(R.id.tv_current_date))
        assertEquals(expected.dt_txt, text(R.id.tv_current_day_date))
        // %.0f rounds to whole degrees, so for example 21.6 is shown as 22°C.
        assertEquals(String.format("%.0f", expected.main!!.temp) + "°C", text(R.id.tv_current_temperature))
        assertEquals("${expected.main!!.humidity} %", text(R.id.tv_humidity))

        // a later fix fetches again through the same observers, one of each
        feedLocation(51.5074, -0.1278)
        waitFor { activity.binding.pbLoading.visibility == View.GONE }
        // Reads LiveData's private observer map by reflection; one entry after two fixes shows the
        // second fetch reused the observer instead of registering another.
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        assertEquals(1, (observers.get(activity.weatherDataViewModel.weatherList) as SafeIterableMap<*, *>).size())
    }

    @Test
    fun withoutNetworkAFixShowsTheNoNetworkMessage() {
        allowEverything()
        setNetwork(false)
        val activity = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()
        feedLocation(48.8566, 2.3522)
        idle()
        assertEquals(activity.getString(R.string.network_not_found_please_check_your_internet_connection), ShadowToast.getTextOfLatestToast())
        assertNull(activity.binding.rvWeatherForecast.adapter)
    }

    @Test
    fun aFailingServiceShowsTheErrorLayoutWithItsText() {
        allowEverything()
        // Port 0 lets the system choose a free port; the handler answers every path with status
        // 401 and a JSON error body.
        failingService = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val body = """{"cod":401,"message":"Invalid API key."}""".toByteArray()
                exchange.sendResponseHeaders(401, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        // commit writes synchronously, so the new base URL is stored before the screen starts and
        // fetches.
        AppPreferences.sharedPreferences.edit().putString("weatherBaseUrl", "http://127.0.0.1:${failingService!!.address.port}/").commit()
        val activity = openFromUtilitiesTab<WeatherActivity> { it.weatherButton }.get()
        feedLocation(48.8566, 2.3522)
        waitFor { activity.binding.layoutError.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.binding.layoutError.visibility)
        // The shown text is the HTTP status line, not the message from the response body.
        assertEquals("HTTP 401 Unauthorized", activity.binding.tvError.text.toString())
        assertEquals(View.GONE, activity.binding.pbLoading.visibility)
        assertEquals(0, activity.rows())
    }
}

/*
 * Drives the weather screen and the weather fetch paths against local HTTP stubs and reads the
 * results back from the Realm store. Each network test saves a remote setting (from DialManager's
 * resolver or AccountManager's config), points it at a stub server, and runs the code. It then
 * sleeps and idles the main looper in rounds until a result lands. In finally it puts the saved
 * setting back and stops the server. The forecast tests trigger the watch's weather request
 * through CrpDeviceManager's scheduleC and read the JSON stored on the city row. cleanUp deletes
 * the NewWeatherDataModel rows after each test.
 */
package com.dradanor.orunningplus.function.weather

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.database.RealmDatabase
import com.dradanor.db.model.LocalWeatherModel
import com.dradanor.db.model.NewWeatherDataModel
import com.crrepa.ble.conn.bean.CRPTodayWeatherInfo
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.CrpDeviceManager
import com.dradanor.orunningplus.manager.CrpWatchManager
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.leaveStoresEmpty
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.device.AccountManager
import app.device.DialManager
import app.weather.WeatherHelper
import io.realm.kotlin.ext.query
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.json.JSONArray
import org.robolectric.shadows.ShadowToast
import stubs.LocalServer
import stubs.SimulatedWatch
import stubs.WeatherServer

/** The forecast service in its method-2 form (Open-Meteo's): two days, the first with two hours of temperatures and weather codes. */
private object OpenMeteoServer : LocalServer() {
    /**
     * serve takes a handler and returns a base string that the tests put paths after. This handler
     * gives the same body for any path and query. The daily arrays line up by index, so day 0 is
     * 2024-05-01 with code 3, minimum 8.0 and maximum 15.0.
     */
    fun start(): String = serve { exchange, _ ->
        respond(exchange, 200, ("{\"latitude\":52.52,\"longitude\":13.4,\"daily\":{\"time\":[\"2024-05-01\",\"2024-05-02\"]," +
            "\"weathercode\":[3,61],\"temperature_2m_min\":[8.0,9.0],\"temperature_2m_max\":[15.0,16.0]}," +
            "\"hourly\":{\"time\":[\"2024-05-01T00:00\",\"2024-05-01T01:00\"],\"temperature_2m\":[10.5,9.8],\"weathercode\":[3,61]}}").toByteArray())
    }
}

/** The current-weather service (OpenWeather's "weather" form): Berlin, 21.5 °C, clear. */
private object CurrentWeatherServer : LocalServer() {
    /**
     * Like the forecast stub, it answers any request with one fixed body. Its temp of 21.5 is the
     * value the point-weather test expects, both on the returned model and on the stored
     * LocalWeatherModel.
     */
    fun start(): String = serve { exchange, _ ->
        respond(exchange, 200, ("{\"cod\":200,\"id\":2950159,\"name\":\"Berlin\",\"dt\":1714550400,\"coord\":{\"lat\":52.52,\"lon\":13.4}," +
            "\"main\":{\"temp\":21.5,\"temp_min\":18.0,\"temp_max\":24.0},\"sys\":{\"country\":\"DE\"}," +
            "\"weather\":[{\"id\":800,\"main\":\"Clear\",\"description\":\"clear sky\"}]}").toByteArray())
    }
}

/**
 * Robolectric runs activities and the main looper on the test thread. The weather code's requests
 * finish on other threads, so the tests idle the looper repeatedly instead of once.
 */
@RunWith(RobolectricTestRunner::class)
class WeatherSelectTest {
    /**
     * Only NewWeatherDataModel is cleared here. Tests that add LocalWeatherModel or
     * DeviceInfoModel rows clear those in their own finally.
     */
    @After
    fun cleanUp() = RealmDatabase.db.writeBlocking { delete(query<NewWeatherDataModel>().find()) }

    /** The weather screen lists the cities looked up before (their old weather's refresh needs the location, which is not granted); the send button on a city keeps that city as the weather to send; a searched city's request takes its failure path. */
    @Test
    fun chosenCityIsStored() {
        // Both cities are written in one transaction. Berlin starts as the city to send, and Oslo
        // has the later time.
        RealmDatabase.db.writeBlocking {
            copyToRealm(NewWeatherDataModel().apply { cityId = 1; cityName = "Berlin"; isCurrentSendWeather = true; time = 1000 })
            copyToRealm(NewWeatherDataModel().apply { cityId = 2; cityName = "Oslo"; time = 2000 })
        }
        // visible() attaches the window, so the list can be measured and laid out below.
        val screen = Robolectric.buildActivity(WeatherSelectActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.mBind.recyList
        // Measuring and laying out by hand creates the row views, so getChildAt can reach both
        // cities.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Berlin", "Oslo"), rows.map { it.findViewById<TextView>(R.id.tv_city_name).text.toString() })

        // Send is pressed on Oslo, the second row. Afterwards only Oslo remains in both the store
        // and the adapter, so Berlin, the earlier city to send, is removed, not just unflagged.
        rows[1].findViewById<View>(R.id.send_flag_bt).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Oslo"), RealmDatabase.db.query<NewWeatherDataModel>().find().map { it.cityName })
        assertEquals(listOf("Oslo"), screen.weatherAdapter.data.map { it.cityName })

        // A city searched (in any locale): the search starts, and its weather-key request fails here, adding nothing.
        screen.mBind.weatherSearch.setQuery("Paris", true)
        // The loop runs five rounds of a 100 ms sleep followed by a looper idle. This gives the
        // search request time to fail off the main thread and post back.
        for (i in 0 until 5) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(screen.getString(R.string.weather_ing), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Oslo"), RealmDatabase.db.query<NewWeatherDataModel>().find().map { it.cityName })
    }

    /** When the watch asks for the weather of the city to send, its forecast from the method-2 service keeps each day's weather type and the first day's hourly temperatures. */
    @Test
    fun methodTwoForecastKeepsWeatherTypesAndHourlyTemperatures() {
        // The current value is kept so that finally can restore it, because the resolver is shared
        // by the whole app.
        val forecast = DialManager.getInstance().getResolver().getValueAsString("weather_forecast_api")
        // The setting is a JSON array of entries. This entry picks method 2 and points its url at
        // the stub, with the hourly fields named in the query.
        DialManager.getInstance().getResolver().put("weather_forecast_api", "[{\"method\":2,\"url\":\"${OpenMeteoServer.start()}forecast?hourly=temperature_2m,weathercode\"}]")
        // The coordinates match the stub's latitude and longitude.
        RealmDatabase.db.writeBlocking { copyToRealm(NewWeatherDataModel().apply { cityId = 1; cityName = "Berlin"; latitude = 52.52; longitude = 13.4; isCurrentSendWeather = true }) }
        try {
            // This stands in for the watch asking for weather. The loop then polls
            // futureWeatherJson for up to 50 rounds of 100 ms and stops once it is non-empty.
            CrpDeviceManager.instance.scheduleC.onUpdateWeather()
            val stored = { RealmDatabase.db.query<NewWeatherDataModel>().find().single().futureWeatherJson }
            for (i in 0 until 50) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); if (stored().isNotEmpty()) break }
            val days = JSONArray(stored())
            // The stored weatherCode is the app's type, not the service's code. The stub's 3 and
            // 61 come out as 1 and 2.
            assertEquals(listOf(1, 2), (0 until days.length()).map { days.getJSONObject(it).getInt("weatherCode") }) // overcast, rain
            val hours = days.getJSONObject(0).getJSONArray("hourlyWeatherList")
            // The first day's hourlyWeatherList carries the stub's two hours in order.
            assertEquals(listOf(10.5, 9.8), (0 until hours.length()).map { hours.getJSONObject(it).getDouble("temperature") })
        } finally {
            // finally runs even when an assertion fails, so later tests still see the original
            // URL.
            OpenMeteoServer.stop()
            DialManager.getInstance().getResolver().put("weather_forecast_api", forecast)
        }
    }

    /** The weather at a point: the service's answer is kept as the current weather and handed on, with its temperature. */
    @Test
    fun weatherAtAPointIsStoredWithItsTemperature() {
        val url = DialManager.getInstance().getResolver().getValueAsString("openweather_current_weather_url")
        DialManager.getInstance().getResolver().put("openweather_current_weather_url", "${CurrentWeatherServer.start()}weather?units=metric")
        // A key and an expiration of one hour past now, in epoch seconds, go into preferences.
        // Both are removed again in finally.
        SharedPrefsUtils.putValue("key", "open_weather_key"); SharedPrefsUtils.putValue(System.currentTimeMillis() / 1000 + 3600, "expiration")
        try {
            var result: NewWeatherDataModel? = null
            // The first lambda receives the result model. The polling loop then waits for it for
            // up to 50 rounds.
            WeatherHelper().fetchWeatherByCoordinates(false, 52.52, 13.4, { result = it }) {}
            for (i in 0 until 50) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); if (result != null) break }
            assertEquals(21.5, result!!.currTemp, 0.01)
            // Only the non-future LocalWeatherModel rows are read. A single row holding 21.5 shows
            // the answer was stored once as the current weather.
            assertEquals(listOf(21.5), RealmDatabase.db.query<LocalWeatherModel>("isfuture == \$0", false).find().map { it.currTemp })
        } finally {
            CurrentWeatherServer.stop()
            DialManager.getInstance().getResolver().put("openweather_current_weather_url", url)
            // commit writes synchronously, so the keys are gone before the next test starts.
            SharedPrefsUtils.preferences.edit().remove("open_weather_key").remove("expiration").commit()
            // cleanUp does not clear LocalWeatherModel, so its rows are removed here.
            RealmDatabase.db.writeBlocking { delete(query<LocalWeatherModel>().find()) }
        }
    }

    /**
     * A city searched by name: the weather key is fetched from the key server, the city search answers Paris with its
     * weather, which is stored and listed. Its send button keeps Paris as the weather to send; when the connected CRP
     * watch asks for the weather, Paris's forecast is fetched and stored and both are sent to the watch.
     */
    @Test
    fun searchedCityIsFoundStoredAndSent() {
        // One stub serves the key, find and forecast paths under base. It knows Paris and Oslo,
        // and the search for paris should store only Paris.
        val base = WeatherServer.start(listOf(
            WeatherServer.City(2988507, "Paris", "FR", 48.85, 2.35, 18.0, 800, "Clear"),
            WeatherServer.City(3143244, "Oslo", "NO", 59.91, 10.75, 4.0, 500, "Rain")
        ))
        // Three settings are saved before being pointed at the stub: the key URL from the config
        // and the find and forecast URLs from the resolver. All three are restored in finally.
        val keys = AccountManager.getInstance().getConfig().getValueAsString("openweather_keys_url")
        val find = DialManager.getInstance().getResolver().getValueAsString("openweather_find_weather_url")
        val forecast = DialManager.getInstance().getResolver().getValueAsString("weather_forecast_api")
        AccountManager.getInstance().getConfig().put("openweather_keys_url", base + "weather/key")
        DialManager.getInstance().getResolver().put("openweather_find_weather_url", base + "weather/find")
        // This test uses method 1, whose stored forecast is checked below to have seven days.
        DialManager.getInstance().getResolver().put("weather_forecast_api", "[{\"method\":1,\"url\":\"${base}weather/forecast\"}]")
        RealmDatabase.db.writeBlocking {
            // The test reuses the first DeviceInfoModel row, or creates one, and marks it as a CRP
            // device at the simulated watch's address. The cast on the next line then expects
            // selectManager to return a CrpWatchManager.
            val row = query<DeviceInfoModel>("TRUEPREDICATE").first().find() ?: copyToRealm(DeviceInfoModel())
            row.deviceType = "DEVICE_CRP"; row.bleAddress = SimulatedWatch.macAddress; row.mac = SimulatedWatch.macAddress
        }
        (ManagerHolder.getUserManager().selectManager() as CrpWatchManager).connDevice(SimulatedWatch.macAddress, "")
        try {
            val screen = Robolectric.buildActivity(WeatherSelectActivity::class.java).setup().visible().get()
            // Passing true submits the query. The loop waits up to 50 rounds for the adapter to
            // get a row.
            screen.mBind.weatherSearch.setQuery("paris", true)
            for (i in 0 until 50) {
                Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
                if (screen.weatherAdapter.data.isNotEmpty()) break
            }
            // single() also checks that exactly one city was stored, so Oslo from the stub was not
            // stored.
            val stored = RealmDatabase.db.query<NewWeatherDataModel>().find().single()
            assertEquals("Paris", stored.cityName)
            assertEquals(2988507, stored.cityId)
            assertEquals(18.0, stored.currTemp, 0.01)
            assertEquals(listOf("Paris"), screen.weatherAdapter.data.map { it.cityName })

            val list = screen.mBind.recyList
            list.measure(0, 0); list.layout(0, 0, 1080, 2000)
            // Send marks Paris as the city to send before the watch's request below.
            list.getChildAt(0).findViewById<View>(R.id.send_flag_bt).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            CrpDeviceManager.instance.scheduleC.onUpdateWeather()
            for (i in 0 until 50) {
                Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
                // The loop stops once a CRPTodayWeatherInfo is among what the simulated watch
                // received.
                if (SimulatedWatch.received.any { it is CRPTodayWeatherInfo }) break
            }
            val sent = RealmDatabase.db.query<NewWeatherDataModel>().find().single()
            assertTrue(sent.isCurrentSendWeather)
            assertEquals(7, JSONArray(sent.futureWeatherJson).length())
            val today = SimulatedWatch.received.filterIsInstance<CRPTodayWeatherInfo>().single()
            assertEquals("Paris", today.city)
            // temp is compared as an integer, so the stub's 18.0 arrives as 18.
            assertEquals(18, today.temp)
        } finally {
            WeatherServer.stop()
            AccountManager.getInstance().getConfig().put("openweather_keys_url", keys)
            DialManager.getInstance().getResolver().put("openweather_find_weather_url", find)
            DialManager.getInstance().getResolver().put("weather_forecast_api", forecast)
            // The looper is idled after disconnecting so that any posted callbacks run before
            // SimulatedWatch.reset.
            BleDeviceManager.instance.disconnect()
            shadowOf(Looper.getMainLooper()).idle()
            SimulatedWatch.reset()
            leaveStoresEmpty()
        }
    }
}

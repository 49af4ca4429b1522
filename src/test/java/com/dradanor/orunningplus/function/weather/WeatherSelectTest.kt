package com.dradanor.orunningplus.function.weather

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.database.RealmDatabase
import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.orunningplus.R
import io.realm.kotlin.ext.query
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WeatherSelectTest {
    @After
    fun cleanUp() = RealmDatabase.db.writeBlocking { delete(query<NewWeatherDataModel>().find()) }

    /** The weather screen lists the cities looked up before (their old weather's refresh needs the location, which is not granted); the send button on a city keeps that city as the weather to send; a searched city's request takes its failure path. */
    @Test
    fun chosenCityIsStored() {
        RealmDatabase.db.writeBlocking {
            copyToRealm(NewWeatherDataModel().apply { cityId = 1; cityName = "Berlin"; isCurrentSendWeather = true; time = 1000 })
            copyToRealm(NewWeatherDataModel().apply { cityId = 2; cityName = "Oslo"; time = 2000 })
        }
        val screen = Robolectric.buildActivity(WeatherSelectActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.mBind.recyList
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Berlin", "Oslo"), rows.map { it.findViewById<TextView>(R.id.tv_city_name).text.toString() })

        rows[1].findViewById<View>(R.id.send_flag_bt).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Oslo"), RealmDatabase.db.query<NewWeatherDataModel>().find().map { it.cityName })
        assertEquals(listOf("Oslo"), screen.weatherAdapter.data.map { it.cityName })

        // A city searched (in any locale): the search starts, and its weather-key request fails here, adding nothing.
        screen.mBind.weatherSearch.setQuery("Paris", true)
        for (i in 0 until 5) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(screen.getString(R.string.weather_ing), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Oslo"), RealmDatabase.db.query<NewWeatherDataModel>().find().map { it.cityName })
    }
}

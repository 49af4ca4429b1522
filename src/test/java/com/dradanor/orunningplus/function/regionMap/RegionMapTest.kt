package com.dradanor.orunningplus.function.regionMap

import android.os.Looper
import com.dradanor.orunningplus.leaveStoresEmpty
import android.widget.TextView
import app.database.RealmDatabase
import com.dradanor.db.model.RegionMapModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.trajectory.CameraMap
import com.dradanor.orunningplus.manager.HealthDataManager
import com.google.android.gms.maps.model.LatLng
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RegionMapTest {
    private var opened: CameraMap? = null

    @After
    fun clearStores() {
        opened?.close()
        leaveStoresEmpty()
    }

    /** The offline-map screen lists this watch's local maps, a tap chooses one; a new region is chosen by name, only while the watch has room. */
    @Test
    fun localMapsListedAndChosen() {
        val mac = "C0:11:22:33:44:66"
        val device = HealthDataManager.instance.getDeviceInfo()
        RealmDatabase.db.writeBlocking {
            findLatest(device)!!.mac = mac
            listOf(mac to "Berlin", mac to "Potsdam", "C0:00:00:00:00:01" to "Paris").forEach { (m, n) ->
                copyToRealm(RegionMapModel().apply { this.mac = m; mapName = n; fileSize = "2048" })
            }
        }
        val screen = Robolectric.buildActivity(RegionMapActivity::class.java).setup().get()
        val list = screen.mBind.rvLocalMap
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(listOf("Berlin", "Potsdam"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_region_map_name).text.toString() })
        list.getChildAt(1).findViewById<android.view.View>(R.id.card_region_map_item).performClick()
        assertEquals(listOf("Potsdam"), screen.regionMapList!!.map { it.mapName })

        screen.mBind.includeToolbar.tvRight.performClick()
        assertEquals(screen.getString(R.string.offline_map_device_space_lack), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)
        SharedPrefsUtils.putValue(4096, "map_remainder_size")
        screen.mBind.includeToolbar.tvRight.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(RegionMapChooseActivity::class.java.name, next.component!!.className)
        val choose = Robolectric.buildActivity(RegionMapChooseActivity::class.java, next).setup().get()
        // The region is named in the search box (its geocoding finds no key here and stays silent).
        choose.mBind.searchView.setQuery("Brandenburg", false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Brandenburg", choose.pendingName)
        // Its download has no map server here (no config): the screen's own network-error path.
        val camera = CameraMap(LatLng(52.4, 13.0)).also { opened = it }
        choose.map = camera.map
        choose.mBind.btnConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(choose.getString(R.string.network_error), ShadowToast.getTextOfLatestToast())
    }
}

package com.dradanor.orunningplus.function.trajectory

import android.os.Looper
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.queryAll
import io.realm.RealmList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RouteSaveTest {
    @After
    fun clearStores() {
        GpsAutomaticPlanningBean().deleteAll()
        maps.BitmapDescriptorFactory2.planningBean = null
        SharedPrefsUtils.preferences.edit().clear().commit()
    }

    /** The route the search screen hands on (its bean in ShareData) is named, saved with its sport type and listed on the details screen; a second route of the same name is refused. */
    @Test
    fun plannedRouteIsSavedAndListed() {
        saveRoute("Lakeside", walk = true)
        val saved = GpsAutomaticPlanningBean().queryAll().single()
        assertEquals("Lakeside", saved.name)
        assertEquals(2, saved.type)
        assertEquals(2450, saved.distance)
        assertEquals("Home", saved.siteName)

        val save = saveRoute("Lakeside", open = false)
        assertEquals(save.getString(R.string.rp_route_name_exit_tip), ShadowToast.getTextOfLatestToast())
        assertEquals(1, GpsAutomaticPlanningBean().queryAll().size)
    }

    /** Opens the save screen on the bean AutomaticPlanningSearchFirstClickListener (16) leaves, types [name], may pick walking on the sport-type screen, presses save, then "not now". */
    private fun saveRoute(name: String, open: Boolean = true, walk: Boolean = false): AutomaticPlanningSaveTrackActivity {
        share.ShareData.planningBean = GpsAutomaticPlanningBean(
            siteName = "Home", type = 1, distance = 2450,
            startLatLng = RealmList(52.52, 13.40), endLatLng = RealmList(52.53, 13.42),
            latLngDataBean = RealmList(52.52, 13.40, 52.525, 13.41, 52.53, 13.42),
            labelPoint = RealmList(52.525, 13.41), labelPointName = RealmList("Bridge"), labelPointDistance = RealmList(1200)
        )
        val save = Robolectric.buildActivity(AutomaticPlanningSaveTrackActivity::class.java).setup().get()
        save.mBind.etTrackName.setText(name)
        if (walk) {
            save.mBind.d.performClick()
            val types = Robolectric.buildActivity(AutomaticPlanningSaveSportTypeActivity::class.java, shadowOf(save).nextStartedActivity).setup().get()
            types.mBind.n.performClick()
            types.mBind.q.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(save.getString(R.string.sport_type_walk), save.mBind.k.text.toString())
        }
        save.mBind.n.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        if (!open) return save
        val ask = save.supportFragmentManager.findFragmentByTag("AutomaticPlanningSaveTrackActivity") as CommonDialog
        ask.binding!!.negtive.performClick()
        val next = shadowOf(save).nextStartedActivity
        assertEquals(TrajectoryPlanningDetailsActivity::class.java.name, next.component!!.className)
        val details = Robolectric.buildActivity(TrajectoryPlanningDetailsActivity::class.java, next).setup().get()
        assertEquals(1, details.mBind.h.adapter!!.itemCount)
        return save
    }
}

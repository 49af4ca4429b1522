package com.dradanor.orunningplus.function.dial

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.dradanor.orunningplus.bindOPlayerWatch
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.function.dialNewDesign.CustomDialActivity
import com.dradanor.orunningplus.function.dialNewDesign.LocationPermissionActivity
import com.dradanor.orunningplus.function.main.clockface.ClockFaceSportActivity
import com.dradanor.orunningplus.function.main.clockface.CustomClockFaceActivity
import com.dradanor.orunningplus.function.main.clockface.GetClockFaceActivity
import com.dradanor.orunningplus.function.main.clockface.OnlyShowPicActivity
import com.dradanor.orunningplus.function.main.startSport.SportSelectModelActivity
import com.dradanor.orunningplus.function.weather.WeatherSelectActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.view.CommonDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A phone's screen, on which the designer's pages get the height below its dial preview. */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@RunWith(RobolectricTestRunner::class)
class DesignerScreensTest {
    @After
    fun disconnect() = ManagerHolder.getSyncManager().disconnect(false)

    /** The screens the dial designers and the sport choice open, each opened by its caller's own control and shown. */
    @Test
    fun callersOpenTheirScreens() {
        val app = RuntimeEnvironment.getApplication()
        connectWatchLink()
        settle()
        bindOPlayerWatch()

        // The sport choice with the watch connected: a sport without GPS, the transfer tip accepted.
        val sports = Robolectric.buildActivity(SportSelectModelActivity::class.java).setup().visible().get()
        val indoor = sports.sportTypes.indexOfFirst { !it.isGps }
        sports.mBind.rvSportList.scrollToPosition(indoor)
        settle()
        sports.mBind.rvSportList.findViewHolderForAdapterPosition(indoor)!!.itemView.performClick()
        settle()
        (sports.supportFragmentManager.findFragmentByTag("showLocationDialog2") as CommonDialog).binding!!.positive.performClick()
        opens(shadowOf(sports).nextStartedActivity, ClockFaceSportActivity::class.java)

        // The designer's element page: its weather entry (the tenth, less the heart rate this watch lacks) asks for location while GPS is off, else opens the city choice.
        val designer = Robolectric.buildActivity(CustomDialActivity::class.java,
            Intent().putExtra("dial_design_dial_id", 1L).putExtra("dial_position", 0)).setup().visible().get()
        settle()
        val elements = designer.elementFragment.requireView().findViewById<RecyclerView>(com.dradanor.orunningplus.R.id.item_recycler)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        elements.findViewHolderForAdapterPosition(8)!!.itemView.performClick()
        val ask = shadowOf(designer).nextStartedActivityForResult
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        opens(ask.intent, LocationPermissionActivity::class.java)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        elements.findViewHolderForAdapterPosition(8)!!.itemView.performClick()
        opens(shadowOf(designer).nextStartedActivity, WeatherSelectActivity::class.java)

        // The photo clock face: its get button, and a picked photo.
        val clockFace = Robolectric.buildActivity(CustomClockFaceActivity::class.java).setup().visible().get()
        clockFace.mBind.btnGetClockFace.performClick()
        opens(shadowOf(clockFace).nextStartedActivity, GetClockFaceActivity::class.java)
        clockFace.mBind.btnChoosePhoto.performClick()
        shadowOf(clockFace).receiveResult(shadowOf(clockFace).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://media/picker/0/1")))
        val picture = shadowOf(clockFace).nextStartedActivity
        assertEquals("content://media/picker/0/1", picture.getStringExtra("imagePath"))
        opens(picture, OnlyShowPicActivity::class.java)
    }

    /** The intent names [screen], which opens from it. */
    private fun opens(intent: Intent, screen: Class<out Activity>) {
        assertEquals(screen.name, intent.component!!.className)
        Robolectric.buildActivity(screen, intent).setup().get()
        settle()
    }

    private fun settle() {
        for (i in 0 until 3) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
    }
}

/*
 * Robolectric tests of CalibrationActivity's two calibration dialogs, checking the value saved in
 * the current user's ecgCalibration. Each test opens the screen and taps a button to raise a
 * dialog, then reads that dialog through ShadowDialog. It clicks the dialog's positive button and
 * idles the main looper before reading the user back. The value is stored as "diastolic/systolic".
 */
package com.dradanor.orunningplus.function.details

import android.os.Looper
import com.dradanor.orunningplus.leaveStoresEmpty
import android.widget.EditText
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.ecg.CalibrationActivity
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EcgCalibrationTest {
    @After
    fun clearStores() = leaveStoresEmpty()

    /** The ECG calibration's pressures are stored with the user ("diastolic/systolic"); empty fields are refused. */
    @Test
    fun calibrationIsStoredWithTheUser() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        val screen = Robolectric.buildActivity(CalibrationActivity::class.java).setup().get()
        // Button a raises the manual-entry dialog, and both pressure fields are found in that
        // latest dialog.
        screen.mBind.a.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val sbp = dialog.findViewById<EditText>(R.id.et_jiaozhundiaolog_sbp)
        val dbp = dialog.findViewById<EditText>(R.id.et_jiaozhundiaolog_dbp)
        // Both fields are still empty here, so the positive click is refused with the cant_null
        // toast.
        dialog.findViewById<android.view.View>(R.id.positive).performClick()
        assertEquals(screen.getString(R.string.cant_null), ShadowToast.getTextOfLatestToast())
        sbp.setText("125")
        dbp.setText("82")
        dialog.findViewById<android.view.View>(R.id.positive).performClick()
        // Idling lets work queued by the click run before the user record is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Systolic 125 and diastolic 82 are saved diastolic first, giving "82/125".
        assertEquals("82/125", HealthDataManager.getCurrentUserInfo().ecgCalibration)
    }

    /** The grade calibration: the chosen grade's preset pressures are stored with the user. */
    @Test
    fun gradeIsStoredWithTheUser() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        val screen = Robolectric.buildActivity(CalibrationActivity::class.java).setup().get()
        screen.mBind.b.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Grade 4's preset is saved as "90/130", that is, diastolic 90 and systolic 130.
        dialog.findViewById<android.view.View>(R.id.rbtn_grade4).performClick()
        dialog.findViewById<android.view.View>(R.id.positive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("90/130", HealthDataManager.getCurrentUserInfo().ecgCalibration)
    }
}

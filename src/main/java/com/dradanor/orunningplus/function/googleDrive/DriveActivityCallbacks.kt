/*
 * Handles three callbacks from the Google Drive settings screen: the auto-sync switch and the
 * interval picker write the chosen values to the Realm database with writeBlocking, and a task
 * failure swaps the sign-in button for the logout icon. Each database write happens only while the
 * activity still holds a presenter, which onDestroy clears.
 */
package com.dradanor.orunningplus.function.googleDrive

import android.view.View
import app.database.RealmDatabase
import com.dradanor.orunningplus.databinding.ActivityGoogleDirveBinding
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.pickerView.listener.OnOptionsSelectListener
import com.suke.widget.SwitchButton

class DriveActivityCallbacks(
    val activity: GoogleDirveActivity
) : com.google.android.gms.tasks.OnFailureListener, SwitchButton.OnCheckedChangeListener, OnOptionsSelectListener {

    override fun onCheckedChanged(switchButton: SwitchButton, isChecked: Boolean) {
        val presenter = activity.presenter
        if (presenter != null) {
            RealmDatabase.db.writeBlocking(AutoSynUpdate(isChecked, 0))
        }
    }

    override fun onFailure(e: Exception) {
        activity.mBind.btnSignIn.setVisibility(View.GONE)
        activity.mBind.ivLogout.visibility = View.VISIBLE
    }

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, view: View?) {
        GeoLogUtils.i("onOptionsSelect: "+options1+" = options1,options2 = "+options2+",options3 = "+options3)
        val presenter = activity.presenter
        if (presenter != null) {
            val intervalNames = presenter.frequencyOptions
            val str: String = try {
                // The write runs before the lookup, so an index past frequencyOptions, such as 5
                // with three names, is still stored while the label falls back to
                // intervalNames[0].
                RealmDatabase.db.writeBlocking(SynIntervalUpdate(options1, 0))
                intervalNames[options1]
            } catch (e: IndexOutOfBoundsException) {
                intervalNames[0]
            }
            (presenter.activity.mBind as ActivityGoogleDirveBinding).tvAutoSyncData.text = str
        }
    }

}

/*
 * Saves the voice prompt switch and shows or hides the voice group to match. Saves the picked
 * prompt interval under one of three preference keys, chosen by the format of the picked text.
 */
package app.listeners

import android.view.View
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.function.main.profile.activity.UserInfoLogWriter
import com.dradanor.orunningplus.function.main.startSport.MotionSettingsActivity
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.pickerScrollView.PickerScrollView
import com.suke.widget.SwitchButton
import app.database.RealmDatabase
import app.debug.BleLogHelper

/** Voice prompt switch and interval picker for MotionSettingsActivity. */
class MotionSettingsListener(
    private val activity: MotionSettingsActivity
) : SwitchButton.OnCheckedChangeListener, PickerScrollView.onSelectListener {

    override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
        // The preference is written on every toggle, before the visibility changes.
        SharedPrefsUtils.putValue(isChecked, "IS_VOICE_OPEN")
        if (isChecked) {
            activity.mBind.voiceSection.voiceGroup.visibility = View.VISIBLE
        } else {
            activity.mBind.voiceSection.voiceGroup.visibility = View.GONE
        }
    }

    override fun onSelect(pickers: String?) {
        activity.mBind.pickerSection.valueText.text = pickers
        // The value's format tells its kind: "." distance, ":" time, otherwise calories
        if (pickers!!.contains(".")) {
            val unit = BleLogHelper.queryUserInfo(RealmDatabase.db) as UserInfoModel
            // A decimal distance is also written to the database together with the queried user
            // info.
            RealmDatabase.db.writeBlocking(UserInfoLogWriter(unit, pickers))
            val dotIndex = pickers.toFloat()
            SharedPrefsUtils.putValue(dotIndex, "VOICE_DISTANCE")
        } else if (pickers.contains(":")) {
            val timePart = pickers.split(":")
            // Only the part after the colon is kept: "1:30" is stored as 30 × 60 = 1800.
            val minutes = Integer.parseInt(timePart[1]) * 60
            SharedPrefsUtils.putValue(minutes, "VOICE_TIME")
        } else {
            // Text that is not an integer throws NumberFormatException.
            val calories = Integer.parseInt(pickers)
            SharedPrefsUtils.putValue(calories, "VOICE_CALORIES")
        }
    }
}

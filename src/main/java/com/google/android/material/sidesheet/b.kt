package com.google.android.material.sidesheet

import android.view.View
import com.dradanor.orunningplus.function.advanced.reminderSetNew.ReminderSetNewActivity
import com.dradanor.orunningplus.view.pickerView.listener.OnOptionsSelectListener

/**
 * The app's picker callbacks that the minifier put under this name; [kind] says what [target]
 * and [type] are:
 * - 5: the reminder picker of ReminderSetNewActivity ([type] the editor's code: intervalCode,
 *   startCode or endCode): an interval pick saves the picked list value (minutes, or the heart
 *   rate limit of row 17), a start or end pick saves the picked hour and minute (the wheels'
 *   positions are the values); the editor refreshes the row and sends the reminder on.
 * (RegionMapChooseClickListener makes kind 4, the map snapshot; its owner adds that branch.)
 */
class b(val target: Any, val type: Int, val kind: Int) : OnOptionsSelectListener {

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        when (kind) {
            5 -> {
                val presenter = (target as ReminderSetNewActivity).presenter
                if (type == presenter.intervalCode) {
                    val value = presenter.fourthList.getOrNull(options1)?.toIntOrNull() ?: return
                    presenter.updateTime(type, value, 0)
                } else {
                    presenter.updateTime(type, options1, options2)
                }
            }
        }
    }
}

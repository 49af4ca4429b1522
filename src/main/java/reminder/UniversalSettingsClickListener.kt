/*
 * Handles clicks on the universal settings rows, choosing one of four actions by the kind fixed at
 * construction: 0 opens an interval picker, 1 a start-time picker, 2 an end-time picker, and any
 * other kind applies a vibration mode at once. Each picker branch first copies the clicked item's
 * type, the item and its index into the activity's presenter. The presenter's onTimeChanged reads
 * that selection when the picker reports back, and the picker tag passed here decides which of its
 * branches runs.
 */
package reminder

import android.os.Handler
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.advanced.universalSettings.UniversalSettingsActivity
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.AppLogger
import settings.TimeRangeItem
import res.StringRes

/**
 * Implements the (Int, TimeRangeItem) -> Unit function type, so an instance can be handed wherever
 * a row-click lambda taking an index and an item is expected.
 */
class UniversalSettingsClickListener(val activity: UniversalSettingsActivity, val kind: Int) : (Int, TimeRangeItem) -> Unit {
    override fun invoke(index: Int, item: TimeRangeItem) {
        val presenter = activity.presenter
        when (kind) {
            0 -> {
                AppLogger.logDebugTagged("onIntervalRangeClick", "点击了第 $index 项，当前时间段：$item")
                val i = item.type
                // These three assignments must happen before the dialog opens, because
                // onTimeChanged uses repeatMode, selectedItem and selectedIndex to decide what to
                // update and which row to refresh.
                presenter.repeatMode = i
                presenter.selectedItem = item
                presenter.selectedIndex = index
                // The unit label is empty when the presenter's deviceType is "DEVICE_OPLAYER"; on
                // any other device it is the short minute string.
                val unit = if (presenter.deviceType == "DEVICE_OPLAYER") "" else com.jieli.component.utils.ComponentUtilsAliases.j(
                    OSportApplication.Companion,
                    StringRes.minuteshort,
                    "getString(...)"
                )
                val g = presenter.repeatMode
                val opt = presenter.gestureOptions
                // For type 22 the options are rebuilt from scratch: one always-on entry, then i
                // from 3 to 12 gives "30", "40" … "120", 11 entries in all. Clearing first keeps
                // repeated clicks from adding duplicates.
                if (g == 22) {
                    opt.clear()
                    val s = StringRes.setting_gesture_always_on
                    opt.add(AppContextHolder.getAppContext().resources.getString(s))
                    for (i in 3 until 13) opt.add((i * 10).toString())
                }
                val a = presenter.view
                if (a != null) {
                    val s = StringRes.remind_interval
                    val startTime = com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.Companion, s, "getString(...)")
                    val defaultValue = presenter.defaultValue
                    // Tracing the choices: type 22 preselects alternateValue, and type 3 or any
                    // other type preselects defaultValue.
                    val optionSelect = if (i == 3) defaultValue else if (i == 22) presenter.alternateValue else defaultValue
                    val optionReSelect = if (i != 3 && i == 22) presenter.alternateValue else defaultValue
                    // The intervalType tag sends the chosen value to the interval branch of
                    // onTimeChanged.
                    a.showPickerDialog(startTime, presenter.intervalType, opt, null, optionSelect, optionReSelect, "", unit)
                }
            }

            1 -> {
                val i = item.type
                presenter.repeatMode = i
                presenter.selectedItem = item
                presenter.selectedIndex = index
                val hour = com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.Companion, StringRes.time_unit_h, "getString(...)")
                val minute = com.veepoo.protocol.OneLineHelpers.f(StringRes.minuteshort, "getString(...)")
                AppLogger.logDebugTagged("onStartTimeRangeClick", "点击了第 $index 项，当前时间段：$item")
                val a = presenter.view
                if (a != null) {
                    val b = com.veepoo.protocol.OneLineHelpers.f(StringRes.remind_star, "getString(...)")
                    val u = presenter.startTimeHours
                    val v = presenter.startTimeMinutes
                    val w = presenter.startHour
                    val c = presenter.startMinute
                    // Offers the presenter's hour and minute lists with the current startHour and
                    // startMinute preselected; startTimeType routes the answer to the start-time
                    // branch.
                    a.showPickerDialog(b, presenter.startTimeType, u, v, w, c, hour, minute)
                }
            }

            2 -> {
                val i = item.type
                presenter.repeatMode = i
                presenter.selectedItem = item
                presenter.selectedIndex = index
                val hour = com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.Companion, StringRes.time_unit_h, "getString(...)")
                val minute = com.veepoo.protocol.OneLineHelpers.f(StringRes.minuteshort, "getString(...)")
                AppLogger.logDebugTagged("onEndTimeRangeClick", "点击了第 $index 项，当前时间段：$item")
                val a = presenter.view
                if (a != null) {
                    val b = com.veepoo.protocol.OneLineHelpers.f(StringRes.remind_end, "getString(...)")
                    val u = presenter.startTimeHours
                    val v = presenter.startTimeMinutes
                    val w = presenter.endHour
                    val c = presenter.endMinute
                    // Reuses the same hour and minute lists as the start picker, preselecting
                    // endHour and endMinute; endTimeType routes the answer to the end-time branch.
                    a.showPickerDialog(b, presenter.endTimeType, u, v, w, c, hour, minute)
                }
            }

            else -> {
                AppLogger.logDebugTagged("onShakeStateClick", "点击了第 $index 项，当前时间段：$item")
                val i = item.type
                presenter.repeatMode = i
                val value = item.value
                item.value = value
                presenter.selectedItem = item
                // Marks the presenter as changed, since the mode is applied here without any
                // dialog.
                presenter.changed = true
                val bleManager = AccountManager.getBleManager()
                val h = presenter.selectedItem
                // Falls back to mode 0 when the presenter holds no selected item.
                val b = h?.value ?: 0
                bleManager.setVibrationMode(b)
                val a = presenter.view
                if (a != null) {
                    a.refreshItem(index)
                }
                // Handler() binds to the calling thread's Looper, and PresenterDelayedTask with
                // code 0 runs on it one second later.
                Handler().postDelayed(PresenterDelayedTask(presenter, 0), 1000)
            }
        }
    }
}

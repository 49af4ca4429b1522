package app.sport.main.function.advanced.mvp

import android.content.Context
import android.content.Intent
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.bean.SettingItem
import com.dradanor.orunningplus.function.advanced.GestureActivity
import com.dradanor.orunningplus.function.advanced.ReminderSetActivity
import com.dradanor.orunningplus.utils.ShareUtils
import res.StringRes

/** The advanced settings screen as its presenter sees it: it shows the list of setting rows. */
interface AdvancedSettingView {
    fun showSettingItem(list: MutableList<SettingItem>)
}

/** Builds the advanced settings rows for the screen attached with [attachView]. */
interface AdvancedSettingPresenter {
    fun attachView(view: AdvancedSettingView)

    fun loadSettingItems(context: Context)
}

/**
 * The rows every watch has: sedentary reminder, do not disturb, wake on wrist and stress
 * monitoring (the reminder kinds 0, 3 and 15 of ReminderSetActivity, and the wrist gesture
 * screen). The screen puts its device-dependent rows (heart rate, temperature, drinking ...)
 * among them.
 */
class AdvancedSettingPresenterImpl : AdvancedSettingPresenter {

    private var view: AdvancedSettingView? = null

    override fun attachView(view: AdvancedSettingView) {
        this.view = view
    }

    override fun loadSettingItems(context: Context) {
        val list = mutableListOf(
            reminderItem(context, DrawableIds.settings_activity, StringRes.settings_sedentary, 0),
            reminderItem(context, DrawableIds.settings_notification, StringRes.settings_disturb, 3),
            SettingItem(DrawableIds.type_wakeup_select, ShareUtils.getAppString(StringRes.settings_wake_up), false) {
                context.startActivity(Intent(context, GestureActivity::class.java))
            },
            reminderItem(context, DrawableIds.settings_advanced_settings, StringRes.settings_stress_automonitor, 15),
        )
        view?.showSettingItem(list)
    }

    /** A row that opens ReminderSetActivity on reminder kind [remindType]. */
    private fun reminderItem(context: Context, icon: Int, text: Int, remindType: Int): SettingItem =
        SettingItem(icon, ShareUtils.getAppString(text), false) {
            context.startActivity(Intent(context, ReminderSetActivity::class.java).putExtra("RemindType", remindType))
        }
}

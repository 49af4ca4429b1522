package listener

import android.graphics.drawable.Drawable
import android.view.View
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.function.main.remind.AddRemindActivity

/**
 * A repeat-day view of the add-reminder screen. day runs 0 Sunday to 6 Saturday, the order of the
 * repeat string. A tap turns the day on or off on the presenter's 0/1 flag (which initData sets
 * from a loaded reminder), keeps the screen's repeatX flag the same, and shows the day with the
 * shared selected drawable or the unselected one.
 */
class RemindItemClickListener(
    private val activity: AddRemindActivity,
    private val selected: Drawable,
    private val day: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val presenter = activity.mPresenter
        val bind = activity.mBind
        val wasOn = when (day) {
            0 -> presenter.sunSelected
            1 -> presenter.monSelected
            2 -> presenter.tueSelected
            3 -> presenter.wedSelected
            4 -> presenter.thuSelected
            5 -> presenter.friSelected
            else -> presenter.satSelected
        } != 0
        val on = !wasOn
        val flag = if (on) 1 else 0
        val view = when (day) {
            0 -> { presenter.sunSelected = flag; activity.repeatSunday = on; bind.tvReminderSun }
            1 -> { presenter.monSelected = flag; activity.repeatMonday = on; bind.tvReminderMon }
            2 -> { presenter.tueSelected = flag; activity.repeatTuesday = on; bind.tvReminderTue }
            3 -> { presenter.wedSelected = flag; activity.repeatWednesday = on; bind.tvReminderWed }
            4 -> { presenter.thuSelected = flag; activity.repeatThursday = on; bind.tvReminderThu }
            5 -> { presenter.friSelected = flag; activity.repeatFriday = on; bind.tvReminderFri }
            else -> { presenter.satSelected = flag; activity.repeatSaturday = on; bind.tvReminderSat }
        }
        if (on) {
            view.background = selected
        } else {
            view.setBackgroundResource(DrawableIds.reminder_custom_unselect)
        }
    }
}

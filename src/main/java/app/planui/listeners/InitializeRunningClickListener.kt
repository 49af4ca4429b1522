/*
 * Handles the two buttons of the week-day selection screen. Action 0 closes the activity. Any
 * other action hides each day view whose flag is off and combines the seven flags into one number
 * with withBit. It then either saves that number and starts delayed setup, or shows a toast when
 * the number is not positive.
 */
package app.planui.listeners

import android.view.View

import com.dradanor.orunningplus.function.plan.InitializeRunningActivity
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import res.StringRes as Strings

class InitializeRunningClickListener(
    val activity: InitializeRunningActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.finish()
            else -> {
                // Each flag matches the day view with the same index: flagH to day0 and flagB to
                // day1, through flagG to day6.
                if (!activity.flagG) {
                    activity.mBind.day6View.setVisibility(View.GONE)
                }
                if (!activity.flagH) {
                    activity.mBind.day0View.setVisibility(View.GONE)
                }
                if (!activity.flagB) {
                    activity.mBind.day1View.setVisibility(View.GONE)
                }
                if (!activity.flagC) {
                    activity.mBind.day2View.setVisibility(View.GONE)
                }
                if (!activity.flagD) {
                    activity.mBind.day3View.setVisibility(View.GONE)
                }
                if (!activity.flagE) {
                    activity.mBind.day4View.setVisibility(View.GONE)
                }
                if (!activity.flagF) {
                    activity.mBind.day5View.setVisibility(View.GONE)
                }
                // The flags are passed at indices 0 to 6 in the same order as the views, starting
                // from 0.
                var num = InitializeRunningActivity.withBit(6,
                        InitializeRunningActivity.withBit(5,
                        InitializeRunningActivity.withBit(4,
                        InitializeRunningActivity.withBit(3,
                        InitializeRunningActivity.withBit(2,
                        InitializeRunningActivity.withBit(1, InitializeRunningActivity.withBit(0, 0, activity.flagH), activity.flagB), activity.flagC),
                        activity.flagD), activity.flagE), activity.flagF), activity.flagG)
                // The progress layout replaces the confirm button before the thread starts, so the
                // button cannot be pressed again while setup runs.
                if (num > 0) {
                    activity.mBind.progressLayout.setVisibility(View.VISIBLE)
                    activity.mBind.confirmButton.setVisibility(View.GONE)
                    SharedPrefsUtils.putInt(num, "select_weeks_date")
                    DelayedInitThread(activity, 1).start()
                } else {
                    val rxStringResource = activity.getString(Strings.cant_null)
                    activity.showToast(rxStringResource)
                }
            }
        }
    }
}

/*
 * Handles clicks on the today-circle screen, where the action number given at construction picks
 * one handler for the clicked view. Most actions just call openItemDetail with a fixed index: for
 * example action 3 passes 10, action 19 passes 2, and any action above 24 falls to the else branch
 * and passes 7. The rest open activities directly, show the toolbar popup or a dialog, or post
 * events alongside starting an activity.
 */
package app.lambdas

import app.callbacks.EventBus
import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.databinding.FragmentTodayCircleBinding
import com.dradanor.orunningplus.function.details.DetailsActivity
import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity
import com.dradanor.orunningplus.function.main.startSport.SportSelectModelActivity
import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment
import com.dradanor.orunningplus.function.trajectory.TrajectoryPlanningActivity
import com.dradanor.orunningplus.function.weeklyNewspaper.WeeklyNewspaperActivity
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import event.EventMessage
import res.StringRes

/**
 * 今日圆环首页点击事件Lambda类
 */
class TodayCircleClickListener(
    val fragment: TodayCircleFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Index map for openItemDetail: actions 17 to 19 give 0 to 2, 21 to 24 give 3 to 6, the
        // else branch gives 7, 1 to 5 give 8 to 12, and 7 to 11 give 13 to 17, so each index from
        // 0 to 17 belongs to exactly one action.
        when (action) {
            0 -> fragment.todayPermissionDialog()
            1 -> {
                fragment.openItemDetail(8)
            }

            2 -> {
                fragment.openItemDetail(9)
            }

            3 -> {
                fragment.openItemDetail(10)
            }

            4 -> {
                fragment.openItemDetail(11)
            }

            5 -> {
                fragment.openItemDetail(12)
            }

            6 -> {
                // The popup is anchored to the toolbar view of the fragment's binding.
                fragment.showPopupWindow(fragment.getMBind().viewToolbar)
            }

            7 -> {
                fragment.openItemDetail(13)
            }

            8 -> {
                fragment.openItemDetail(14)
            }

            9 -> {
                fragment.openItemDetail(15)
            }

            10 -> {
                fragment.openItemDetail(16)
            }

            11 -> {
                fragment.openItemDetail(17)
            }

            12 -> {
                // 周报
                fragment.startActivity(Intent(fragment.activity, WeeklyNewspaperActivity::class.java))
            }

            13 -> {
                // Actions 13 and 14 differ only in the TodayDataType extra, 70 or 71; the start is
                // requested first, and the selected date is posted as a sticky "TodayDate" event
                // right after.
                fragment.startTo(Intent(fragment.activity,DetailsActivity::class.java).apply {
                    putExtra("TodayDataType", 70)
                })
                EventBus.getDefault().postSticky(EventMessage("TodayDate",fragment.selectedDate))
            }
            14 -> {
                fragment.startTo(Intent(fragment.activity,DetailsActivity::class.java).apply {
                    putExtra("TodayDataType", 71)
                })
                EventBus.getDefault().postSticky(EventMessage("TodayDate",fragment.selectedDate))
            }
            15 -> {
                fragment.startActivity(Intent(fragment.activity,TrajectoryPlanningActivity::class.java))

            }
            16 -> {
                // A ring or a screenless bracelet, both flags read with default false, goes to
                // sport-mode selection; any other device opens the details of lastSport.
                val isRingDevice = SharedPrefsUtils.getBoolean("device_ring", false)

                if (isRingDevice || SharedPrefsUtils.getBoolean("device_screenless_bracelet", false)) {
                    fragment.startTo(Intent(fragment.activity, SportSelectModelActivity::class.java))
                } else {
                    val lastSport = fragment.lastSport
                    if (lastSport != null) {
                        fragment.startTo(Intent(fragment.activity, SportDetailsActivity::class.java).apply {
                            // This post runs inside apply while the intent is built, so the
                            // "SPORT_DATE" event goes out before startTo is called.
                            EventBus.getDefault().postSticky(EventMessage("SPORT_DATE", lastSport))
                        })
                    } else {
                        // With no last sport no activity is opened; only an event with code
                        // "sport_date_null" is posted.
                        EventBus.getDefault().postSticky(EventMessage().apply { code = "sport_date_null" })
                    }
                }
            }
            17 -> {
                fragment.openItemDetail(0)
            }
            18 -> {
                fragment.openItemDetail(1)
            }
            19 -> {
                fragment.openItemDetail(2)
            }
            20 -> {
                val title = com.jieli.component.utils.ComponentUtilsAliases.j(
                    OSportApplication, StringRes.reminder,
                    "getString(...)"
                )
                val message = OSportApplication.getAppContext().resources.getString(StringRes.leave_app_share_tip)
                val dialog = fragment.getDialog(title, message)
                val negativeDialog = com.jieli.component.utils.ComponentUtilsAliases.d(
                    StringRes.picture_cancel,
                    "getString(...)", dialog
                )
                val positiveDialog = com.jieli.component.utils.ComponentUtilsAliases.D(
                    StringRes.ok,
                    "getString(...)", negativeDialog
                )
                // The listener gets the last dialog from the chain together with the fragment, and
                // the dialog is shown on the parent fragment manager under the tag
                // "interceptorDialog".
                positiveDialog.setOnClickBottomListener(InterceptorDialogListener(positiveDialog, fragment))
                positiveDialog.show(fragment.parentFragmentManager,"interceptorDialog")
            }
            21 -> {
                fragment.openItemDetail(3)
            }
            22 -> {
                fragment.openItemDetail(4)
            }
            23 -> {
                fragment.openItemDetail(5)
            }
            24 -> {
                fragment.openItemDetail(6)
            }
            else -> {
                fragment.openItemDetail(7)
            }
        }
    }
}

/*
 * Handles taps on the fixed controls of the RalmeMexFragment page, with the control chosen by the
 * type given at construction. Depending on type, it opens PointerActivity,
 * WeeklyNewspaperActivity, ManagerLimitActivity or DiagnosticsActivity, or shows a toolbar popup.
 * It can also ask for confirmation before sharing, or open LimitDetailsActivity with a fixed
 * TodayDataType and the page's date posted as a sticky EventBus message. Any type outside 0 to 7
 * opens DiagnosticsActivity.
 */
package ralmemex

import app.callbacks.EventBus
import android.content.Intent
import android.view.View

import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.databinding.FragmentRalmeMexBinding
import com.dradanor.orunningplus.function.details.limit.LimitDetailsActivity
import com.dradanor.orunningplus.function.diagnostics.DiagnosticsActivity
import com.dradanor.orunningplus.function.main.ralmeMex.ManagerLimitActivity
import com.dradanor.orunningplus.function.main.ralmeMex.RalmeMexFragment
import com.dradanor.orunningplus.function.pointer.PointerActivity
import com.dradanor.orunningplus.function.weeklyNewspaper.WeeklyNewspaperActivity

import event.EventMessage

import app.reminder.ViewHelper

import res.StringRes

class RalmeMexViewClickListener(
    private val fragment: RalmeMexFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(it: View) {
        when (type) {
            0 -> {
                // Hides the pointer tip on the page once the pointer screen has been launched.
                fragment.startTo(PointerActivity::class.java)
                (fragment.mBind as FragmentRalmeMexBinding).pointerTip.visibility = View.GONE
            }

            1 -> {
                // Launched with fragment.startActivity directly, rather than startTo as in the
                // other cases.
                fragment.startActivity(
                    Intent(
                        fragment.activity,
                        WeeklyNewspaperActivity::class.java
                    )
                )
            }

            2 -> {
                // Asks before leaving the app to share; OK is handled by RalmeMexDialogListener,
                // which shares a screenshot.
                val dialog = fragment.getDialog(
                    AppContextHolder.getAppContext().resources.getString(StringRes.reminder),
                    AppContextHolder.getAppContext().resources.getString(StringRes.leave_app_share_tip)
                )
                //取消、确定按钮
                val cancelDialog = com.jieli.component.utils.ComponentUtilsAliases.d(StringRes.picture_cancel, "getString(...)", dialog)
                val okDialog = com.jieli.component.utils.ComponentUtilsAliases.D(StringRes.ok, "getString(...)", cancelDialog)
                // The listener is bound to okDialog, the same object shown on the next line, so
                // its dismiss calls close the displayed dialog. Sharing happens only when OK is
                // pressed.
                okDialog.setOnClickBottomListener(RalmeMexDialogListener(okDialog, fragment))
                okDialog.show(fragment.parentFragmentManager, "interceptorDialog")
            }

            3 ->
                fragment.showPopupWindow((fragment.mBind as FragmentRalmeMexBinding).rvToolbar)

            4 ->
                if (ViewHelper.isFeatureEnabled()) {
                    fragment.startTo(ManagerLimitActivity::class.java)
                } else {
                    fragment.showToast(
                        AppContextHolder.getAppContext().resources.getString(StringRes.device_state_not_conn)
                    )
                }

            5 -> {
                val intent = Intent(
                    fragment.activity,
                    LimitDetailsActivity::class.java
                )
                // Codes 70, 71 and 72 are fixed values, not adapter view types. Each is paired
                // with the page's currentDate, posted as a sticky "TodayDate" message.
                intent.putExtra("TodayDataType", 70)
                fragment.startTo(intent)
                EventBus.getDefault().postSticky(
                        EventMessage(
                            "TodayDate",
                            fragment.currentDate
                        )
                    )
            }

            6 -> {
                val intent = Intent(
                    fragment.activity,
                    LimitDetailsActivity::class.java
                )
                intent.putExtra("TodayDataType", 71)
                fragment.startTo(intent)
                EventBus.getDefault().postSticky(
                        EventMessage(
                            "TodayDate",
                            fragment.currentDate
                        )
                    )
            }

            7 -> {
                val intent = Intent(
                    fragment.activity,
                    LimitDetailsActivity::class.java
                )
                intent.putExtra("TodayDataType", 72)
                fragment.startTo(intent)
                EventBus.getDefault().postSticky(
                        EventMessage(
                            "TodayDate",
                            fragment.currentDate
                        )
                    )
            }

            else -> {
                // Opened without extras or posted data.
                fragment.startTo(DiagnosticsActivity::class.java)

            }
        }
    }
}

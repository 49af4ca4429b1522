/*
 * Dispatches clicks on Today screen views by an action code given at construction. Codes 1, 2 and
 * 3 open DetailsActivity with TodayDataType 70, 71 or 72. Each then posts a sticky TodayDate event
 * carrying the fragment's currentDate, so the details screen gets both the data type and the date.
 * Codes 4 and 5 both open the fragment's permission dialog, and 6 shares a screenshot. Code 0
 * opens PatriarchMainActivity, code 7 opens PointerActivity and hides the pointer hint, and any
 * other value opens WeeklyNewspaperActivity.
 */
package app.today.ui

import app.callbacks.EventBus
import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.function.details.DetailsActivity
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchMainActivity
import com.dradanor.orunningplus.function.main.today.TodayFragment
import com.dradanor.orunningplus.function.pointer.PointerActivity
import com.dradanor.orunningplus.function.weeklyNewspaper.WeeklyNewspaperActivity
import com.dradanor.orunningplus.utils.ShareUtils
import event.EventMessage

class TodayClickListener(
    private val fragment: TodayFragment,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                fragment.startTo(PatriarchMainActivity::class.java)
            }
            1 -> {
                val intent = Intent(fragment.activity, DetailsActivity::class.java)
                intent.putExtra("TodayDataType", 70)

                // The TodayDate message is posted after startTo and carries
                // fragment.currentDate as it is at click time.
                fragment.startTo(intent)
                EventBus.getDefault().postSticky(
                    EventMessage(
                        "TodayDate",
                        fragment.currentDate
                    )
                )
            }
            2 -> {
                val intent = Intent(fragment.activity, DetailsActivity::class.java)
                intent.putExtra("TodayDataType", 71)

                fragment.startTo(intent)
                EventBus.getDefault().postSticky(
                    EventMessage(
                        "TodayDate",
                        fragment.currentDate
                    )
                )
            }
            3 -> {
                val intent = Intent(fragment.activity, DetailsActivity::class.java)
                intent.putExtra("TodayDataType", 72)

                fragment.startTo(intent)
                EventBus.getDefault().postSticky(
                    EventMessage(
                        "TodayDate",
                        fragment.currentDate
                    )
                )
            }
            4 -> {
                fragment.todayPermissionDialog()
            }
            5 -> {
                fragment.todayPermissionDialog()
            }
            6 -> {
                // requireActivity and requireContext throw IllegalStateException if the fragment
                // is no longer attached when the click arrives.
                ShareUtils.shareScreenshot(fragment.requireActivity(), fragment.requireContext())
            }
            7 -> {
                fragment.startTo(PointerActivity::class.java)

                // Hides the hint after the pointer screen is started, so a tap on this view both
                // navigates and clears the hint.
                fragment.mBind.pointerHint.visibility = View.GONE
            }
            else -> {
                // Unlike every other branch, this one calls the fragment's own startActivity
                // rather than startTo.
                fragment.startActivity(Intent(fragment.activity, WeeklyNewspaperActivity::class.java))
            }
        }
    }
}

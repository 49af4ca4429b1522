/*
 * Routes taps on the MiraRio fragment's cards and buttons to screens and dialogs, choosing the
 * target by the actionType fixed at construction. Most cases start DetailsActivity with a
 * TodayDataType extra through fragment.startTo. They then post a sticky EventMessage keyed
 * "TodayDate" that carries fragment.selectedDate, so the date travels on the bus rather than in
 * the Intent. The BelriDexActivity cases pass only a ManualType extra, and the trajectory case
 * puts the date in its Intent. The remaining cases open a permission dialog, a leave-app dialog, a
 * toolbar popup or a management screen gated by ViewHelper.isFeatureEnabled.
 */
package app.mirario

import app.callbacks.EventBus
import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.databinding.FragmentMiraRioBinding
import com.dradanor.orunningplus.function.details.DetailsActivity
import com.dradanor.orunningplus.function.ecg.EcgDetailsActivity
import com.dradanor.orunningplus.function.main.miraRio.ManagerSpecificActivity
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment
import com.dradanor.orunningplus.function.pai.PAIVitalityIndexActivity
import com.dradanor.orunningplus.function.jaldeLor.JaldeLorActivity
import com.dradanor.orunningplus.function.trajectory.TrajectoryPlanningActivity
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity
import com.dradanor.orunningplus.function.weeklyNewspaper.WeeklyNewspaperActivity
import com.dradanor.orunningplus.function.zennoVia.CalenderPhysiologyActivity
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.AppLogger
import com.jieli.component.utils.ComponentUtilsAliases
import res.StringRes
import app.reminder.ViewHelper
import event.EventMessage

/**
 * miraRioFragment 点击事件
 */
class MiraRioClickListener(
    private val fragment: MiraRioFragment,
    private val actionType: Int,
) : View.OnClickListener {
    /**
     * The clicked view v is never read, so what a tap does depends only on actionType.
     */
    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                // No intent or bus message is built here, and the fragment's todayPermissionDialog
                // does all the work.
                fragment.todayPermissionDialog()
            }
            1 -> { // 离开应用提示弹窗
                // The title is the reminder string and the body is leave_app_share_tip. The helper
                // calls below take this dialog together with the ok and picture_cancel string ids,
                // and the object they return is the one that gets the listener and is shown.
                val dialog = fragment.getDialog(ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.reminder, "getString(...)"), AppContextHolder.appContext.resources.getString(StringRes.leave_app_share_tip))
                ComponentUtilsAliases.D(StringRes.ok, "getString(...)", ComponentUtilsAliases.d(StringRes.picture_cancel, "getString(...)", dialog)).apply {
                    // The listener receives this dialog and the fragment, and it is attached
                    // before show.
                    setOnClickBottomListener_2(DialogClickListener(this, fragment))
                    // The dialog is added to the host's parentFragmentManager under the tag
                    // "interceptorDialog".
                    show(fragment.parentFragmentManager, "interceptorDialog")
                }
            }
            2 -> {
                // TodayDataType values per case: 2→4, 7→5, 8→3, 11→10, 14→8, 16→11, 18→70, 20→15,
                // 22→18, 23→71, 24→17, 26→16, 28→71, and any other value→72.
                val intent = Intent(fragment.activity, DetailsActivity::class.java)
                intent.putExtra("TodayDataType", 4)
                fragment.startTo(intent)
                // The date is posted sticky after the launch request. Every DetailsActivity case
                // below repeats this startTo-then-post pair, and only the TodayDataType value
                // changes.
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }
            3 -> {
                // The BelriDexActivity cases start through mActivity.startActivity rather
                // than startTo. They carry only a ManualType extra, and no date is sent.
                val intent = Intent(fragment.mActivity, BelriDexActivity::class.java)
                intent.putExtra("ManualType", 4)
                fragment.mActivity.startActivity(intent)
            }
            4 -> {
                // Cases 3, 4, 5, 6, 21 and 25 differ only in their ManualType values, which are 4,
                // 1, 7, 5, 15 and 17.
                val intent = Intent(fragment.mActivity, BelriDexActivity::class.java)
                intent.putExtra("ManualType", 1)
                fragment.mActivity.startActivity(intent)
            }
            5 -> {
                val intent = Intent(fragment.mActivity, BelriDexActivity::class.java)
                intent.putExtra("ManualType", 7)
                fragment.mActivity.startActivity(intent)
            }
            6 -> {
                val intent = Intent(fragment.mActivity, BelriDexActivity::class.java)
                intent.putExtra("ManualType", 5)
                fragment.mActivity.startActivity(intent)
            }
            7 -> {
                val intent = Intent(fragment.activity, DetailsActivity::class.java)
                intent.putExtra("TodayDataType", 5)
                fragment.startTo(intent)
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }
            8 -> {
                AppLogger.d("temp item")
                val intent = Intent(fragment.activity, DetailsActivity::class.java)
                intent.putExtra("TodayDataType", 3)
                fragment.startTo(intent)
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }
            9 -> {
                AppLogger.d("trajectory item")
                val intent = Intent(fragment.activity, TrajectoryPlanningActivity::class.java)
                // Here the date goes into the Intent as selectedDate.time, its epoch milliseconds,
                // and no bus message is posted.
                intent.putExtra("TodayDate", fragment.selectedDate.time)
                fragment.startTo(intent)
            }
            10 -> { // 需连接设备才能管理
                // isFeatureEnabled alone gates the manage screen. When it returns false, the user
                // sees the device_state_not_conn toast and nothing starts.
                val endDate3 = ViewHelper.isFeatureEnabled()
                if (endDate3) fragment.startTo(ManagerSpecificActivity::class.java) else fragment.showToast(AppContextHolder.appContext.resources.getString(StringRes.device_state_not_conn))
            }
            11 -> {
                // Cases 8 and 11 log the same "temp item" text, so the log does not tell them
                // apart.
                AppLogger.d("temp item")
                val intent = Intent(fragment.activity, DetailsActivity::class.java)
                intent.putExtra("TodayDataType", 10)
                fragment.startTo(intent)
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }
            12 -> {
                // mBind must be a FragmentMiraRioBinding, or the cast throws. The popup is
                // anchored to rvToolbar.
                val rvToolbar = (fragment.mBind as FragmentMiraRioBinding).rvToolbar
                fragment.showPopupWindow(rvToolbar)
            }
            13 -> {
                // Starts by class with no extras and no date message.
                fragment.startTo(CalenderPhysiologyActivity::class.java)
            }
            14 -> {
                val intent = Intent(fragment.activity, DetailsActivity::class.java)
                intent.putExtra("TodayDataType", 8)
                fragment.startTo(intent)
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }
            15 -> {
                // EcgDetailsActivity gets no date. It receives the first ECG record found for
                // selectedDate through the sticky ECG_DETAIL_DATA message, and when the query for
                // that day is empty nothing is posted.
                fragment.startTo(EcgDetailsActivity::class.java)
                if (HealthRecordQuery.getEcgByDate(fragment.selectedDate).firstOrNull() != null) {
                    EventBus.getDefault().postSticky(EventMessage("ECG_DETAIL_DATA", HealthRecordQuery.getEcgByDate(fragment.selectedDate).firstOrNull()!!))
                }
            }
            16 -> {
                val intent = Intent(fragment.activity, DetailsActivity::class.java)
                intent.putExtra("TodayDataType", 11)
                fragment.startTo(intent)
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }
            17 -> {
                // Opens JaldeLorActivity with neither an extra nor a date message.
                fragment.startTo(Intent(fragment.activity, JaldeLorActivity::class.java))
            }
            18 -> {
                val intent = Intent(fragment.activity, DetailsActivity::class.java)
                intent.putExtra("TodayDataType", 70)
                fragment.startTo(intent)
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }
            19 -> {
                // Unlike the other cases, this goes through the fragment's own startActivity
                // rather than startTo, and it sends nothing else.
                fragment.startActivity(Intent(fragment.activity, WeeklyNewspaperActivity::class.java))
            }
            20 -> {
                val intent = Intent(fragment.activity, DetailsActivity::class.java)
                intent.putExtra("TodayDataType", 15)
                fragment.startTo(intent)
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }
            21 -> {
                val intent = Intent(fragment.mActivity, BelriDexActivity::class.java)
                intent.putExtra("ManualType", 15)
                fragment.mActivity.startActivity(intent)
            }
            22 -> {
                val intent = Intent(fragment.activity, DetailsActivity::class.java)
                intent.putExtra("TodayDataType", 18)
                fragment.startTo(intent)
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }
            23 -> {
                val intent = Intent(fragment.activity, DetailsActivity::class.java)
                intent.putExtra("TodayDataType", 71)
                fragment.startTo(intent)
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }
            24 -> {
                val intent = Intent(fragment.activity, DetailsActivity::class.java)
                intent.putExtra("TodayDataType", 17)
                fragment.startTo(intent)
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }
            25 -> {
                val intent = Intent(fragment.mActivity, BelriDexActivity::class.java)
                intent.putExtra("ManualType", 17)
                fragment.mActivity.startActivity(intent)
            }
            26 -> {
                val intent = Intent(fragment.activity, DetailsActivity::class.java)
                intent.putExtra("TodayDataType", 16)
                fragment.startTo(intent)
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }
            27 -> {
                // PAIVitalityIndexActivity is started by class, yet it still gets the sticky
                // TodayDate message as the DetailsActivity cases do.
                fragment.startTo(PAIVitalityIndexActivity::class.java)
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }
            28 -> {
                val intent = Intent(fragment.activity, DetailsActivity::class.java)
                intent.putExtra("TodayDataType", 71)
                fragment.startTo(intent)
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }
            else -> {
                // Every actionType not matched above, negatives included, lands here and opens
                // DetailsActivity with TodayDataType 72.
                val intent = Intent(fragment.activity, DetailsActivity::class.java)
                intent.putExtra("TodayDataType", 72)
                fragment.startTo(intent)
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }
        }
    }
}

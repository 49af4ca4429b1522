/*
 * Handles item taps and pull-down refresh for Today fragment lists, working mostly through the
 * fragment's public fields and methods. A refresh first updates the connection state and schedules
 * the indicator to close. It then asks the user manager to sync the fragment's currentDate and
 * reloads home cards through the presenter, or runs initInjector when there is none. needReload
 * tells a manual pull from an automatic one. In mode 0 a tap picks a target screen from the item's
 * view type, and most targets receive a sticky TodayDate event; in other modes the tapped item's
 * ModelType starts BelriDexActivity and the fragment's popup is closed.
 */
package app.today.ui

import app.callbacks.EventBus
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.content.Intent
import android.view.HapticFeedbackConstants
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.db.model.ECGModel
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.aiAnalytics.AiAnalyticsActivity
import com.dradanor.orunningplus.function.details.DetailsActivity
import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity
import com.dradanor.orunningplus.function.ecg.EcgDetailsActivity
import com.dradanor.orunningplus.function.main.startSport.SportSelectModelActivity
import com.dradanor.orunningplus.function.main.today.TodayFragment
import com.dradanor.orunningplus.function.main.miraRio.ManagerSpecificMoveActivity
import com.dradanor.orunningplus.function.pai.PAIVitalityIndexActivity
import com.dradanor.orunningplus.function.jaldeLor.JaldeLorActivity
import com.dradanor.orunningplus.function.trajectory.TrajectoryPlanningActivity
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity
import com.dradanor.orunningplus.function.zennoVia.CalenderPhysiologyActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import event.EventMessage
import app.reminder.ViewHelper
import app.belridex.BelriDexModelItem
import res.StringRes
import app.today.TodayData

/**
 * actionType 0 handles Today card clicks by view type. Any other value treats list items as
 * BelriDexModelItem. Pull-down refresh is handled by c for every actionType.
 */
class TodayListListener(
    private val todayFragment: TodayFragment,
    private val actionType: Int
) : com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener, OnRefreshListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {

        // Reads the connection state from the user manager on every refresh, before any sync is
        // requested.
        todayFragment.updateConnectState(ManagerHolder.getUserManager().isConnected())

        // finishRefresh(2000) closes the indicator after a fixed 2000 ms delay that is not tied to
        // the sync or card load below. The cast throws ClassCastException if the layout passed in
        // is not a SmartRefreshLayout.
        AppLogger.logDebug("启用刷新方法  下拉 ")
        (refreshLayout as SmartRefreshLayout).finishRefresh(2000)

        // The sync is requested for the fragment's currentDate, the same date the cards below are
        // loaded for.
        ManagerHolder.getUserManager()
            .syncDayData(todayFragment.currentDate)

        AppLogger.logDebug("初始化首页数据  下拉 ")

        // With no presenter yet, initInjector runs instead and loadHomeCards is not called for this
        // refresh.
        if (todayFragment.presenter != null) {
            AppLogger.logDebug("初始化首页数据 setDate ")
            // requirePresenter is reached only after the null check above, so a refresh with no
            // presenter never calls it.
            todayFragment.requirePresenter().loadHomeCards(todayFragment.currentDate)
        } else {
            todayFragment.initInjector()
        }

        // needReload is set true at the end of every refresh, so a refresh counts as automatic
        // only after other code has set it false. Example: needReload is false, so the refresh
        // logs an automatic refresh and then sets it true; the user's next pull is treated as
        // manual and gets the haptic pulse.
        if (todayFragment.needReload) {
            AppLogger.logDebug("手动下拉刷新")
            // A missing is_shakee preference counts as true, so haptic feedback is on unless false
            // has been stored.
            if (SharedPrefsUtils.getBoolean("is_shakee", true)) {
                todayFragment.mBind.refreshLayout.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY
                )
            }

        } else {
            AppLogger.logDebug("自动刷新")
        }
        // Runs after either branch above, so only the first refresh after needReload is cleared is
        // treated as automatic.
        todayFragment.needReload = true
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {

        when (actionType) {
            0 -> {
                // View types 3, 4, 5, 10 and 11 and any unmatched type open DetailsActivity with
                // the view type as TodayDataType, then post the TodayDate event. Types 6, 9, 12,
                // 13, 14, 19, 20 and 100 go to their own screens instead.
                val viewType = adapter.getItemViewType(position)
                if (viewType == 3) {
                    AppLogger.logDebug("layout type is temp")
                    val intent = Intent(todayFragment.activity, DetailsActivity::class.java)
                    intent.putExtra("TodayDataType", 3)

                    todayFragment.startTo(intent)
                    EventBus.getDefault().postSticky(
                        EventMessage(
                            "TodayDate",
                            todayFragment.currentDate
                        )
                    )
                } else if (viewType == 4) {
                    AppLogger.logDebug("layout type is bo")
                    val intent = Intent(todayFragment.activity, DetailsActivity::class.java)
                    intent.putExtra("TodayDataType", 4)

                    todayFragment.startTo(intent)
                    EventBus.getDefault().postSticky(
                        EventMessage(
                            "TodayDate",
                            todayFragment.currentDate
                        )
                    )
                } else if (viewType == 5) {
                    AppLogger.logDebug("layout type is bo")
                    val intent = Intent(todayFragment.activity, DetailsActivity::class.java)
                    intent.putExtra("TodayDataType", 5)

                    todayFragment.startTo(intent)
                    EventBus.getDefault().postSticky(
                        EventMessage(
                            "TodayDate",
                            todayFragment.currentDate
                        )
                    )
                } else if (viewType == 12) {
                    // Both device preferences default to false, so with neither stored, the tapped
                    // sport record is opened rather than the sport mode picker.
                    if (SharedPrefsUtils.getBoolean("device_ring", false)
                        || SharedPrefsUtils.getBoolean("device_screenless_bracelet", false)
                    ) {
                        todayFragment.startTo(Intent(todayFragment.activity, SportSelectModelActivity::class.java))
                    } else {
                        AppLogger.logDebug("多布局识别:   12")
                        // The item must be a TodayData whose data is a SportModel or null; any
                        // other class throws ClassCastException. With null data, only
                        // sport_date_null is posted and no screen is opened.
                        val model = (adapter.getData().get(position) as TodayData).data as SportModel?
                        if (model != null) {
                            // Here the record is posted before SportDetailsActivity starts, the
                            // reverse of the TodayDate branches.
                            EventBus.getDefault().postSticky(
                                EventMessage(
                                    "SPORT_DATE",
                                    model
                                )
                            )
                            todayFragment.startTo(SportDetailsActivity::class.java)
                        } else {
                            // The event carries only its type, with no payload.
                            EventBus.getDefault().postSticky(EventMessage().apply { type = "sport_date_null" })
                        }
                    }

                } else if (viewType == 9) {
                    // Unlike type 12, the ECG screen opens even when the record is null.
                    // ECG_DETAIL_DATA is then simply not posted, and when it is posted it comes
                    // after startTo.
                    val model = (ViewHelper.getAdapterItem(
                        adapter,
                        position,
                        "null cannot be cast to non-null type com.dradanor.orunningplus.function.main.today.mvp.TodayData"
                    ) as TodayData).data as ECGModel?
                    todayFragment.startTo(EcgDetailsActivity::class.java)
                    if (model != null) {
                        EventBus.getDefault().postSticky(EventMessage("ECG_DETAIL_DATA", model))
                    }
                } else if (viewType == 6) {
                    // Type 6 opens CalenderPhysiologyActivity with no event, so no date reaches it
                    // from this listener.
                    todayFragment.startTo(CalenderPhysiologyActivity::class.java)
                } else if (viewType == 10) {
                    AppLogger.logDebug("layout type is BloodGlucose")
                    val intent = Intent(todayFragment.activity, DetailsActivity::class.java)
                    intent.putExtra("TodayDataType", 10)

                    todayFragment.startTo(intent)
                    EventBus.getDefault().postSticky(
                        EventMessage(
                            "TodayDate",
                            todayFragment.currentDate
                        )
                    )
                } else if (viewType == 11) {
                    AppLogger.logDebug("layout type is BodyComposition")
                    val intent = Intent(todayFragment.activity, DetailsActivity::class.java)
                    intent.putExtra("TodayDataType", 11)

                    todayFragment.startTo(intent)
                    EventBus.getDefault().postSticky(
                        EventMessage(
                            "TodayDate",
                            todayFragment.currentDate
                        )
                    )
                } else if (viewType == 13) {
                    // Types 13 and 14 open their screens without posting TodayDate.
                    AppLogger.logDebug("layout type is Trajectory")

                    todayFragment.startTo(TrajectoryPlanningActivity::class.java)
                } else if (viewType == 14) {
                    AppLogger.logDebug("layout type is JaldeLor")

                    todayFragment.startTo(JaldeLorActivity::class.java)
                } else if (viewType == 19) {
                    AppLogger.logDebug("layout type is PAI")

                    // The PAI and AI analytics screens receive the same TodayDate event as the
                    // details screens, posted after startTo.
                    todayFragment.startTo(PAIVitalityIndexActivity::class.java)
                    EventBus.getDefault().postSticky(
                        EventMessage(
                            "TodayDate",
                            todayFragment.currentDate
                        )
                    )
                } else if (viewType == 20) {
                    AppLogger.logDebug("layout type is AiAnalytics")


                    todayFragment.startTo(AiAnalyticsActivity::class.java)
                    EventBus.getDefault().postSticky(
                        EventMessage(
                            "TodayDate",
                            todayFragment.currentDate
                        )
                    )
                } else if (viewType == 100) {
                    AppLogger.logDebug("layout type is TodayEdit")


                    // Type 100 opens ManagerSpecificMoveActivity only when
                    // ViewHelper.isFeatureEnabled returns true. Otherwise a toast shows the
                    // device_state_not_conn string, read through the application context.
                    if (ViewHelper.isFeatureEnabled()) {
                        todayFragment.startTo(ManagerSpecificMoveActivity::class.java)
                    } else {
                        todayFragment.showToast(
                            OSportApplication.getAppContext().getResources()
                                .getString(StringRes.device_state_not_conn)
                        )
                    }

                } else {
                    val intent = Intent(todayFragment.activity, DetailsActivity::class.java)
                    // The view type is passed through unchanged; for example, a card of type 8
                    // opens DetailsActivity with TodayDataType 8.
                    intent.putExtra("TodayDataType", viewType)

                    todayFragment.startTo(intent)
                    EventBus.getDefault().postSticky(
                        EventMessage(
                            "TodayDate",
                            todayFragment.currentDate
                        )
                    )
                }
            }
            else -> {
                // The item must be a BelriDexModelItem, because its modelType is sent as
                // the ManualType extra.
                val itemId =
                    ViewHelper.getAdapterItem(
                        adapter,
                        position,
                        "null cannot be cast to non-null type com.dradanor.orunningplus.function.veepooBelriDex.BelriDexModelItem"
                    ) as BelriDexModelItem

                AppLogger.logDebug("当前选中  position $position   belriDexModelItem $itemId ")
                // Starts the screen through the fragment's mActivity directly rather than the
                // fragment's startTo.
                val startManualIntent = Intent(todayFragment.mActivity, BelriDexActivity::class.java)
                // Only the item's ModelType travels with the intent; no event is posted in this
                // mode.
                startManualIntent.putExtra("ManualType", itemId.ModelType)
                todayFragment.mActivity.startActivity(startManualIntent)
                // The popup is checked only after BelriDexActivity has been started, so one tap
                // both opens the screen and closes the popup if it is showing.
                if (todayFragment.popupWindow.isShowing()) {
                    todayFragment.popupWindow.dismiss()
                }
            }
        }
    }
}

/*
 * Handles pull-to-refresh and card taps on the today screen. A refresh updates the device
 * connection state, syncs the selected day's data, and either reloads the home cards or sets up
 * the injector. It uses the dataStale flag to tell the first refresh from later ones. A tap reads
 * the card's item view type and opens the matching screen. Most branches then post an EventMessage
 * carrying the selected date, while sport and ECG cards post their record. Both methods share the
 * fragment's selectedDate.
 */
package vallatia

import app.callbacks.EventBus
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.dradanor.db.model.ECGModel
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.databinding.FragmentSortTodayBinding
import com.dradanor.orunningplus.function.aiAnalytics.AiAnalyticsActivity
import com.dradanor.orunningplus.function.details.DetailsActivity
import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity
import com.dradanor.orunningplus.function.ecg.EcgDetailsActivity
import com.dradanor.orunningplus.function.main.startSport.SportSelectModelActivity
import com.dradanor.orunningplus.function.main.vallaTia.VallaTiaFragment
import com.dradanor.orunningplus.function.main.vallaTia.classify.HeartHealthClassifyActivity
import com.dradanor.orunningplus.function.main.miraRio.ManagerSpecificMoveActivity
import com.dradanor.orunningplus.function.pai.PAIVitalityIndexActivity
import com.dradanor.orunningplus.function.jaldeLor.JaldeLorActivity
import com.dradanor.orunningplus.function.trajectory.TrajectoryPlanningActivity
import com.dradanor.orunningplus.function.zennoVia.CalenderPhysiologyActivity
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import event.EventMessage
import app.reminder.ViewHelper
import res.StringRes
import app.today.TodayData

class VallaTiaListener(val fragment: VallaTiaFragment): OnItemClickListener, OnRefreshListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The connection state is set first, from the user manager's isAllConnectBle result.
        fragment.updateConnectState(AccountManager.getUserManager().isAllConnectBle())

        // The refresh indicator is told to finish after a fixed 2000 ms, independent of when the
        // sync below completes.
        AppLogger.logDebug("启用刷新方法  下拉 ")
        (refreshLayout as SmartRefreshLayout).finishRefresh(2000)
        // The sync is requested for the fragment's selected date, which need not be today.
        AccountManager.getUserManager().syncDayData(fragment.selectedDate)
        AppLogger.logDebug("初始化首页数据  下拉 ")
        // Before the presenter exists the injector is initialised instead; loadHomeCards is only called
        // on an existing presenter.
        if (fragment.todayPresenter == null) {
            fragment.initInjector()
        }else {
            AppLogger.logDebug("初始化首页数据 setDate ")
            fragment.requirePresenter().loadHomeCards(fragment.selectedDate)
        }
        // A refresh seen while dataStale is false is logged as automatic. Every refresh sets the
        // flag to true at the end, so later refreshes count as manual and give haptic feedback
        // unless is_shakee is stored as false; its default is true.
        if (fragment.dataStale) {
            AppLogger.logDebug("手动下拉刷新")
            val isShakee = SharedPrefsUtils.getBoolean("is_shakee",true)
            if (isShakee!!) {
                // The haptic feedback goes through the binding's refresh layout, so the binding
                // must be a FragmentSortTodayBinding.
                val fta = (fragment.getMBind() as FragmentSortTodayBinding)
                fta.refreshLayout!!.performHapticFeedback(1)
            }
        } else {
            AppLogger.logDebug("自动刷新")
        }
        fragment.dataStale = true
    }

    /**
     * The dispatch keys on the adapter's item view type at the tapped position, not on the
     * position itself.
     */
    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val layoutId = baseQuickAdapter.getItemViewType(position)
            // Heart cards 80 and 81 open the heart classification screen with the view type as
            // TodayDataType, then post the selected date under TodayDate.
            if(layoutId == 80){           //心率点击进入详情
                AppLogger.logDebug("layout type is HEART")
                val intent = Intent(fragment.activity, HeartHealthClassifyActivity::class.java)
                intent.putExtra("TodayDataType", 80)
                fragment.startTo(intent)
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }else
            if(layoutId == 81){           //心率点击进入详情
                AppLogger.logDebug("layout type is HEART")
                val intent = Intent(fragment.activity, HeartHealthClassifyActivity::class.java)
                intent.putExtra("TodayDataType", 81)
                fragment.startTo(intent)
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }else
            if(layoutId == 3){
                AppLogger.logDebug("layout type is temp")
                val intent = Intent(fragment.activity, DetailsActivity::class.java)
                intent.putExtra("TodayDataType", 3)
                fragment.startTo(intent)
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }else
             if(layoutId == 4){    //跳转数据详情
                 AppLogger.logDebug("layout type is bo")
                val intent = Intent(fragment.activity, DetailsActivity::class.java)
                intent.putExtra("TodayDataType", 4)
                fragment.startTo(intent)
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }else
            if(layoutId == 5){
                AppLogger.logDebug("layout type is bo")
                val intent = Intent(fragment.activity, DetailsActivity::class.java)
                    intent.putExtra("TodayDataType", 5)
                fragment.startTo(intent)
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }else
            if(layoutId == 12){//锻炼

                // Exercise card: if either the ring flag or the screenless bracelet flag is set,
                // the tap goes to sport mode selection and posts nothing.
                val isDeviceRing = SharedPrefsUtils.getBoolean("device_ring",false)
                    val isDeviceBraceletlets = SharedPrefsUtils.getBoolean("device_screenless_bracelet",false)
                    if(isDeviceRing!!||isDeviceBraceletlets){
                        //手环也设计成选择模式
                        val intent = Intent(fragment.activity, SportSelectModelActivity::class.java)
                        fragment.startTo(intent)
                    }else{
                        AppLogger.logDebug("多布局识别:   12")
                        // Otherwise the item must be a TodayData whose data is a SportModel or
                        // null; any other type makes the casts throw.
                        val dataBean: TodayData = baseQuickAdapter.data[position] as TodayData
                        val data = dataBean.data as SportModel?
                        if (data != null) {
                            // The record is posted before the sport details screen is started.
                            EventBus.getDefault().postSticky(EventMessage("SPORT_DATE", data))
                            fragment.startTo(SportDetailsActivity::class.java)
                        } else {
                            // With no sport record no screen opens; only a message with type
                            // sport_date_null is posted.
                            val message = EventMessage()
                            message.type = "sport_date_null"
                            EventBus.getDefault().postSticky(message)
                        }
                    }

            }else
            if(layoutId == 9){
                //心电图详情
                val dataBean: TodayData = baseQuickAdapter.data[position] as TodayData
                // ECG card: the details screen starts first, and the record is posted only when
                // present. A null record therefore opens the screen with no ECG_DETAIL_DATA event.
                val data = dataBean.data as ECGModel?
                fragment.startTo(EcgDetailsActivity::class.java)
                if (data != null) {
                    EventBus.getDefault().postSticky(EventMessage("ECG_DETAIL_DATA", data))
                }
            }else
            if(layoutId == 6){     //生理周期
                // The cycle, trajectory and JaldeLor cards open their screens without posting the
                // date.
                fragment.startTo(CalenderPhysiologyActivity::class.java)
            }else
            if(layoutId == 10){
                AppLogger.logDebug("layout type is BloodGlucose")
                val intent = Intent(fragment.activity, DetailsActivity::class.java)
                intent.putExtra("TodayDataType", 10)
                fragment.startTo(intent)
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }else
            if(layoutId == 11){
                AppLogger.logDebug("layout type is BodyComposition")
                val intent = Intent(fragment.activity, DetailsActivity::class.java)
                intent.putExtra("TodayDataType", 11)
                fragment.startTo(intent)
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }else
            if(layoutId == 13){
                AppLogger.logDebug("layout type is Trajectory")
                fragment.startTo(TrajectoryPlanningActivity::class.java)
            }else
            if(layoutId == 14){
                AppLogger.logDebug("layout type is JaldeLor")
                fragment.startTo(JaldeLorActivity::class.java)
            }else
            if(layoutId == 19){
                // The PAI and AI analytics cards post the selected date after starting their
                // screens, like the detail cards.
                AppLogger.logDebug("layout type is PAI")
                fragment.startTo(PAIVitalityIndexActivity::class.java)
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }else
            if(layoutId == 20){
                AppLogger.logDebug("layout type is AiAnalytics")
                fragment.startTo(AiAnalyticsActivity::class.java)
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }else
            if(layoutId == 100){   //编辑布局
                // Edit card: opens the move-management screen only when
                // ViewHelper.isFeatureEnabled returns true; otherwise it shows the
                // device-not-connected toast.
                AppLogger.logDebug("layout type is TodayEdit")
                if (ViewHelper.isFeatureEnabled()) {
                    // The intent is built on the application context and started through the
                    // fragment, and TodayDataType is fixed at 3 here.
                    val context: Context = AppContextHolder.getAppContext()
                    val intent = Intent(context, ManagerSpecificMoveActivity::class.java)
                    intent.putExtra(
                           "TodayDataType",
                            3
                    )
                    fragment.startActivity(intent)
                } else {
                    fragment.showToast(AppContextHolder.getAppContext().resources.getString(   StringRes.device_state_not_conn))
                }
            }
            else{
                // Any other view type, for example 7, opens DetailsActivity with TodayDataType 7
                // and posts the selected date.
                val intent = Intent(fragment.activity, DetailsActivity::class.java)
                intent.putExtra("TodayDataType", layoutId)
                fragment.startTo(intent)
                EventBus.getDefault().postSticky(EventMessage("TodayDate", fragment.selectedDate))
            }

    }

}

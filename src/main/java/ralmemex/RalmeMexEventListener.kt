/*
 * Handles pull-to-refresh on the RalmeMexFragment page and clicks in its two lists, with type
 * choosing the list. A refresh pushes the connection state to the fragment, asks the user manager
 * for the current date's data, and reloads the cards through the presenter, or creates the
 * presenter first. Manual pulls also give haptic feedback. Type 1 serves the popup list and opens
 * BelriDexActivity for the chosen mode. Any other type serves the card list and routes by adapter
 * view type to a detail screen, passing the date or record as sticky EventBus messages.
 */
package ralmemex

import app.callbacks.EventBus
import android.content.Intent
import android.view.HapticFeedbackConstants
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.db.model.ECGModel
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.databinding.FragmentRalmeMexBinding
import com.dradanor.orunningplus.function.details.limit.LimitDetailsActivity
import com.dradanor.orunningplus.function.details.ixbeBexDetails.SportLimitDetailsActivity
import com.dradanor.orunningplus.function.ecg.EcgDetailsActivity
import com.dradanor.orunningplus.function.main.startSport.SportSelectModelActivity
import com.dradanor.orunningplus.function.main.ralmeMex.RalmeMexFragment
import com.dradanor.orunningplus.function.pai.LimitPAIVitalityIndexActivity
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity
import com.dradanor.orunningplus.function.zennoVia.CalenderPhysiologyActivity
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import event.EventMessage

import app.belridex.BelriDexModelItem

import app.today.TodayData

/**
 * type only matters for onItemClick; onRefresh behaves the same for every instance.
 */
class RalmeMexEventListener(
    private val fragment: RalmeMexFragment,
    private val type: Int
) :
    OnRefreshListener,
    BaseQuickAdapter.OnItemClickListener {
    override fun onRefresh(it: RefreshLayout) {
        // The fragment's connection state is refreshed from the user manager on every pull, before
        // any data is requested.
        val isOnLine = AccountManager.getUserManager().isConnected()
        fragment.updateConnectState(isOnLine)
        AppLogger.logDebug("启用刷新方法  下拉 ")
        (it as SmartRefreshLayout).finishRefresh(2000)
        // queryToday and the card reload both use fragment.currentDate, so a pull refreshes the
        // date being viewed, which need not be today.
        AccountManager.getUserManager().queryToday(fragment.currentDate)
        AppLogger.logDebug("初始化首页数据  下拉 ")
        // With no presenter yet, initInjector runs instead of loadHomeCards.
        if (fragment.mPresenter == null) fragment.initInjector()
        else {
            AppLogger.logDebug("初始化首页数据 setDate ")
            fragment.mPresenter.loadHomeCards(fragment.currentDate)
        }

        // refreshPending separates manual pulls from automatic refreshes. When it is false, the
        // run is logged as automatic with no haptic. It is then set true, so each later refresh
        // counts as manual until the fragment clears the flag again. Haptics are on by default
        // because "is_shakee" defaults to true.
        if (fragment.refreshPending) {
            AppLogger.logDebug("手动下拉刷新")
            if (SharedPrefsUtils.getBoolean("is_shakee", true)) {
                (fragment.mBind as FragmentRalmeMexBinding).refreshLayout.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY
                )
            }
        } else {
            AppLogger.logDebug("自动刷新")
        }
        fragment.refreshPending = true
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only type 1 treats items as BelriDexModelItem; the card branch casts them to TodayData
        // where it reads them.
        when (type) {
            1 -> {
                val belriDexModelItem =
                    adapter.data[position] as BelriDexModelItem
                AppLogger.logDebug(
                    "当前选中  position $position   belriDexModelItem $belriDexModelItem "
                )
                val intent = Intent(fragment.mActivity, BelriDexActivity::class.java)
                // ModelType travels as the "ManualType" extra, and the popup is then closed if it
                // is still showing.
                intent.putExtra("ManualType", belriDexModelItem.ModelType)
                fragment.mActivity.startActivity(intent)
                fragment.popupWindow.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
            }

            else -> {

                // Cards are dispatched by adapter view type. Types 3, 4, 5, 10, 11 and the else
                // branch all open LimitDetailsActivity with TodayDataType equal to the view type,
                // then post the current date under "TodayDate" (sticky: the pages read it once they exist).
                when (adapter.getItemViewType(position)) {
                    3 -> {
                        AppLogger.logDebug(
                            "layout type is temp"
                        )
                        val intent = Intent(
                            fragment.activity,
                            LimitDetailsActivity::class.java
                        )
                        intent.putExtra("TodayDataType", 3)
                        fragment.startTo(intent)
                        EventBus.getDefault().postSticky(
                                EventMessage(
                                    "TodayDate",
                                    fragment.currentDate
                                )
                            )
                    }

                    4 -> {
                        AppLogger.logDebug(
                            "layout type is bo"
                        )
                        val intent = Intent(
                            fragment.activity,
                            LimitDetailsActivity::class.java
                        )
                        intent.putExtra("TodayDataType", 4)
                        fragment.startTo(intent)
                        EventBus.getDefault().postSticky(
                                EventMessage(
                                    "TodayDate",
                                    fragment.currentDate
                                )
                            )
                    }

                    5 -> {
                        AppLogger.logDebug(
                            "layout type is bo"
                        )
                        val intent = Intent(
                            fragment.activity,
                            LimitDetailsActivity::class.java
                        )
                        intent.putExtra("TodayDataType", 5)
                        fragment.startTo(intent)
                        EventBus.getDefault().postSticky(
                                EventMessage(
                                    "TodayDate",
                                    fragment.currentDate
                                )
                            )
                    }

                    12 -> {
                        // Ring and screenless-band flags send the tap to sport mode selection
                        // instead of the record view. Both flags default to false, so without them
                        // the tap falls through to the record branch.
                        if (SharedPrefsUtils.getBoolean("device_ring", false) ||
                            SharedPrefsUtils.getBoolean("device_screenless_bracelet", false)
                        ) {
                            fragment.startTo(
                                Intent(
                                    fragment.activity,
                                    SportSelectModelActivity::class.java
                                )
                            )
                            return
                        } else {
                            AppLogger.logDebug(
                                "多布局识别:   12"
                            )
                            adapter.data[position].apply {
                                val item =
                                    adapter.data[position] as TodayData
                                // A present record is posted under "SPORT_DATE" before
                                // SportLimitDetailsActivity starts. A null record still posts a
                                // sticky message whose only field set is message =
                                // "sport_date_null", and opens no screen.
                                val sportModel = item.data as SportModel?
                                sportModel?.let {

                                    EventBus.getDefault().postSticky(
                                            EventMessage("SPORT_DATE", it)
                                        )
                                    fragment.startTo(SportLimitDetailsActivity::class.java)
                                } ?: EventBus.getDefault().postSticky(
                                        EventMessage().apply {
                                            message =
                                                "sport_date_null"
                                        })

                            }
                            return
                        }
                    }

                    9 -> {
                        val item =
                            adapter.data[position] as TodayData
                        // Unlike the sport card, the screen starts first and the ECG record is
                        // posted afterwards, only when it is non-null. A null record opens the ECG
                        // screen with nothing posted.
                        val data: ECGModel? = item.data as ECGModel?
                        fragment.startTo(EcgDetailsActivity::class.java)
                        data?.let {

                            EventBus.getDefault().postSticky(
                                    EventMessage(
                                        "ECG_DETAIL_DATA",
                                        it
                                    )
                                )
                        }
                    }

                    6 -> {
                        // CalenderPhysiologyActivity is opened with no extra and no posted date,
                        // unlike the other cards.
                        fragment.startTo(CalenderPhysiologyActivity::class.java)
                    }

                    // 类型10 血糖
                    10 -> {
                        AppLogger.logDebug(
                            "layout type is BloodGlucose"
                        )
                        val intent = Intent(
                            fragment.activity,
                            LimitDetailsActivity::class.java
                        )
                        intent.putExtra("TodayDataType", 10)
                        fragment.startTo(intent)
                        EventBus.getDefault().postSticky(
                                EventMessage(
                                    "TodayDate",
                                    fragment.currentDate
                                )
                            )
                    }
                    // 类型11 身体成分

                    11 -> {
                        AppLogger.logDebug(
                            "layout type is BodyComposition"
                        )
                        val intent = Intent(
                            fragment.activity,
                            LimitDetailsActivity::class.java
                        )
                        intent.putExtra("TodayDataType", 11)
                        fragment.startTo(intent)
                        EventBus.getDefault().postSticky(
                                EventMessage(
                                    "TodayDate",
                                    fragment.currentDate
                                )
                            )
                    }
                    // 类型 19 PAI活力指数
                    19 -> {
                        AppLogger.logDebug(
                            "layout type is PAI"
                        )
                        // PAI opens its own activity without a TodayDataType extra; only the
                        // sticky date is passed.
                        fragment.startTo(LimitPAIVitalityIndexActivity::class.java)
                        EventBus.getDefault().postSticky(
                                EventMessage(
                                    "TodayDate",
                                    fragment.currentDate
                                )
                            )
                    }

                    else -> {
                        val intent = Intent(
                            fragment.activity,
                            LimitDetailsActivity::class.java
                        )
                        // Any view type not listed above is passed through unchanged. For example,
                        // view type 7 opens LimitDetailsActivity with TodayDataType 7.
                        intent.putExtra("TodayDataType", adapter.getItemViewType(position))
                        fragment.startTo(intent)
                        EventBus.getDefault().postSticky(
                                EventMessage(
                                    "TodayDate",
                                    fragment.currentDate
                                )
                            )
                    }
                }

            }

        }

    }
}

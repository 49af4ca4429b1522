/*
 * Serves the home screen both as its pull-to-refresh listener and as the item click listener of
 * its sport list.
 */
package today.listeners

import app.callbacks.EventBus
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity
import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.AppLogger
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import event.EventMessage

class TodayRefreshAndItemListener(private val fragment: IcMiraRioFragment) : com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener, OnRefreshListener {

    override fun onRefresh(it: RefreshLayout) {
        // A pull first updates the connection state and ends the refresh indicator after a 2000 ms
        // delay. It then asks the user manager to refresh data for the selected date and reloads
        // the cards through the presenter, or calls initInjector when there is no presenter yet.
        fragment.updateConnectState(ManagerHolder.getUserManager().isConnected)
        AppLogger.logDebug("启用刷新方法  下拉 ")
        (it as SmartRefreshLayout).finishRefresh(2000)
        ManagerHolder.getUserManager().refreshData(fragment.selectedDate)
        AppLogger.logDebug("初始化首页数据  下拉 ")
        if (fragment.presenter != null) {
            AppLogger.logDebug("初始化首页数据 setDate ")
            fragment.presenter?.loadHomeCards(fragment.selectedDate)
        } else {
            fragment.initInjector()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every row of the adapter is a SportModel. The model is posted as a
        // sticky SPORT_DATE event before SportDetailsActivity starts.
        val sportBean = adapter.data[position] as SportModel
        AppLogger.logDebug("運動界面  sportBean  $sportBean")
        EventBus.getDefault().postSticky(EventMessage("SPORT_DATE", sportBean))
        fragment.startTo(Intent(fragment.activity, SportDetailsActivity::class.java))
    }
}

/*
 * Serves both as the pull-to-refresh listener of the today-circle fragment and as the click
 * listener of a list of BelriDexModelItem entries, whose clicks also close the fragment's popup
 * window. A refresh updates the connection state from the login flag, then reloads user data and
 * home cards for the fragment's selectedDate; an item click opens BelriDexActivity for that item.
 */
package app.lambdas

import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.AppLogger
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.belridex.BelriDexModelItem

/**
 * 今日圆环首页刷新和列表项点击事件的合并Lambda类
 */
class TodayCircleRefreshListener(
    val fragment: TodayCircleFragment
) : OnItemClickListener, OnRefreshListener {

    override fun onRefresh(it: RefreshLayout) {
        fragment.updateConnectState(AccountManager.getUserManager().isLoggedIn())
        AppLogger.logDebug("启用刷新方法  下拉 ")

        ((it as SmartRefreshLayout).finishRefresh(2000))
        AccountManager.getUserManager().loadData(fragment.selectedDate)
        AppLogger.logDebug("初始化首页数据  下拉 ")
        // The presenter exists from initInjector, which runs before the refresh listener is set.
        AppLogger.logDebug("初始化首页数据 setDate ")
        fragment.presenter.loadHomeCards(fragment.selectedDate)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every adapter item must be a BelriDexModelItem. Its modelType is sent as
        // "ManualType", and the popup is closed afterwards if it is showing.
        val belriDexModelItem = adapter.getItem(position) as BelriDexModelItem
        AppLogger.logDebug("当前选中  position $position   belriDexModelItem $belriDexModelItem ")
        val intent = Intent(fragment.getMActivity(), BelriDexActivity::class.java)
        intent.putExtra("ManualType", belriDexModelItem.ModelType)
        fragment.getMActivity().startActivity(intent)
        if (fragment.popupWindow.isShowing) {
            fragment.popupWindow.dismiss()
        }
    }
}

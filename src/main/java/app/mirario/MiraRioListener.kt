/*
 * Serves the fragment as both its pull-to-refresh listener and its list item-click listener. A
 * pull updates the connection state from the login flag, schedules the refresh indicator to
 * finish, reloads user data for fragment.selectedDate, and then loads the home cards through the
 * presenter, or calls initInjector when there is no presenter yet. An item click opens
 * BelriDexActivity for the tapped item and then closes the fragment's popup if it is showing.
 */
package app.mirario

import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.utils.AppConstants
import com.dradanor.orunningplus.utils.AppLogger
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.belridex.BelriDexModelItem
import app.reminder.ViewHelper

class MiraRioListener(private val fragment: MiraRioFragment) : com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener,
    OnRefreshListener {
    override fun onRefresh(it: RefreshLayout) {
        val lock = BleDeviceManager.lock
        val loggedIn = AccountManager.getUserManager().isLoggedIn()

        fragment.updateConnectState(loggedIn)

        val TAG = AppConstants.TAG
        AppLogger.logDebug("启用刷新方法  下拉 ")
        (it as SmartRefreshLayout).finishRefresh(2000)

        // The indicator's finish was already scheduled above with a 2000 ms delay, so it is not
        // tied to when this load completes. The cast above throws if the layout is not a
        // SmartRefreshLayout.
        AccountManager.getUserManager().loadData(fragment.selectedDate)
        AppLogger.logDebug("初始化首页数据  下拉 ")

        val presenter = fragment.presenter
        // With no presenter, initInjector runs instead and no home cards are loaded on this pull.
        if (presenter != null) {
            AppLogger.logDebug("初始化首页数据 setDate ")
            AppLogger.logDebug("当前线程: ${Thread.currentThread().name}")
            presenter.loadHomeCards(fragment.selectedDate)
        } else {
            fragment.initInjector()
        }
    }

    /**
     * The item at i must be a BelriDexModelItem. Its modelType goes to the next screen
     * under the "ManualType" extra.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, i: Int) {
        // If the item is of another type, the as-cast throws before the intent is built, so no
        // screen opens.
        val belriDexModelItem = ViewHelper.getAdapterItem(adapter, i, "null cannot be cast to non-null type com.dradanor.orunningplus.function.veepooBelriDex.BelriDexModelItem") as BelriDexModelItem
        val TAG = AppConstants.TAG
        AppLogger.logDebug("当前选中  position $i   belriDexModelItem $belriDexModelItem ")
        val intent = Intent(fragment.mActivity, BelriDexActivity::class.java)
        intent.putExtra("ManualType", belriDexModelItem.ModelType)
        fragment.mActivity.startActivity(intent)
        val popupWindow = fragment.popupWindow
        // popupWindow must already be set when an item is clicked, since !! throws otherwise; it
        // is dismissed only while showing.
        if (popupWindow!!.isShowing) {
            popupWindow.dismiss()
        }
    }
}

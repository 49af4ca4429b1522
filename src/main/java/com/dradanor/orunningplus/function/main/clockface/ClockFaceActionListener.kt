/*
 * Routes user actions from the clock face fragment's dial lists: item-child taps, load-more
 * requests, pull-to-refresh and an activity callback. The constructor's type picks the branch in
 * each handler, so one class serves several adapters. The handlers keep no state of their own;
 * they read and write what the fragment holds, such as isSendingDial, confirmDialog, mPresenter,
 * the dial lists and isInitialized. Tap handlers only check conditions and open a dialog, and the
 * listener attached to that dialog's bottom buttons takes over from there.
 */
package com.dradanor.orunningplus.function.main.clockface

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.HapticFeedbackConstants
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.databinding.FragmentClockFaceBinding
import com.dradanor.orunningplus.manager.StoredSettings
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.ActivityCallback
import com.dradanor.orunningplus.utils.L
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import refreshlayout.RefreshContainer
import refreshlistener.RefreshListener
import res.StringRes
import app.watchface.WatchfacePresenter

// type selects which dial list flow of the fragment this listener serves
class ClockFaceActionListener(val fragment: ClockFaceFragment, val type: Int) :
    com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener, RefreshListener, com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener, ActivityCallback {

    /**
     * Activity callback hook: each time it is invoked, the fragment's download dialog is
     * dismissed.
     */
    override fun run() {

        fragment.dismissDownloadDialog()
    }

    /**
     * Every branch refuses the tap while a dial transfer is running (isSendingDial). Types 0 and 4
     * and the default branch then reuse the shared confirmDialog with a type-specific OK listener
     * and their own dialog tag.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        when (type) {
            0 -> {
                if (fragment.isSendingDial) {
                    fragment.showToast(fragment.getString(StringRes.dial_send_tip))
                    return
                }

                // The bottom listener is replaced before each show, so the dialog carries the
                // position, view and adapter of the latest tap.
                fragment.confirmDialog.setOnClickBottomListener(ClockFaceThemeOkListener(position, view, adapter, fragment))
                fragment.confirmDialog.show(fragment.parentFragmentManager, "veepooDialAdapter")
                return

            }
            4 -> {
                try {
                    if (fragment.isSendingDial) {
                        fragment.showToast(fragment.getString(StringRes.dial_send_tip))
                        return
                    }
                    val mTbWatchSender = BleDeviceManager.lock
                    // Type 4 also requires a connected device before the confirmation is shown.
                    if (!ManagerHolder.getUserManager().isConnected2()) {
                        fragment.showToast(AppContextHolder.getAppContext().resources.getString(StringRes.device_state_not_conn))
                        return
                    }

                    fragment.confirmDialog.setOnClickBottomListener(ClockFacePositionOkListener(position, view, adapter, fragment))
                    fragment.confirmDialog.show(fragment.parentFragmentManager, "dialAdapter")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            3 -> {
                if (fragment.isSendingDial) {
                    fragment.showToast(fragment.getString(StringRes.dial_send_tip))
                    return
                }

                val title = AppContextHolder.getAppContext().resources.getString(StringRes.reminder)
                val msg = AppContextHolder.getAppContext().resources.getString(StringRes.push_watchface_pop_message)
                // Type 3 builds a fresh dialog from the fragment instead of confirmDialog, and
                // DialDownloadClickListener receives that dialog together with the tap data.
                val commonDialog = fragment.getDialog(title, msg)
                commonDialog.setNegtive(
                    AppContextHolder.getAppContext().resources.getString(StringRes.picture_cancel)
                ).setPositive(AppContextHolder.getAppContext().resources.getString(StringRes.ok))
                    .setOnClickBottomListener(DialDownloadClickListener(commonDialog, fragment, view, adapter, position))
                commonDialog.show(fragment.parentFragmentManager, "crpDialAdapter")
            }
            else -> {
                // Default branch, for any type other than 0, 3 or 4: the battery is read first,
                // but the checks run in the order connection, battery, sending, so a disconnected
                // device gets the not-connected toast before any low-power alert.
                val settingsLock = StoredSettings.lock
                val battery = ManagerHolder.getSettingsManager().getDeviceInfo().battery
                L.d("当前电量：$battery")
                val mTbWatchSender = BleDeviceManager.lock
                if (!ManagerHolder.getUserManager().isConnected2()) {
                    fragment.showToast(AppContextHolder.getAppContext().resources.getString(StringRes.device_state_not_conn))
                    return
                }
                // Battery below 30 blocks the send: 29 shows the low-power alert, while 30 passes
                // on to the sending check.
                if (battery < 30) {
                    fragment.showAlert(fragment.getString(StringRes.watchface_low_power), false, DrawableIds.settings_firmware, true)
                    return
                }
                if (fragment.isSendingDial) {
                    fragment.showToast(fragment.getString(StringRes.dial_send_tip))
                    return
                }
                fragment.confirmDialog.setOnClickBottomListener(ClockFaceCloudOkListener(position, view, adapter, fragment))
                fragment.confirmDialog.show(fragment.parentFragmentManager, "melriTecDialAdapter")

            }
        }
    }

    /**
     * Type 2 loads more only when the crp_device_pair preference is false and the fragment's
     * isInitialized flag is set. Before calling the presenter it disables the crp adapter's
     * load-more and clears the flag, so further requests are ignored while the flag stays false.
     */
    override fun onLoadMoreRequested() {

        when (type) {
            2 -> {
                if (!SharedPrefsUtils.getBoolean("crp_device_pair", false)) {
                    if (fragment.isInitialized) {
                        fragment.crpDialAdapter?.setEnableLoadMore(false)
                        fragment.isInitialized = false
                        fragment.mPresenter.onLoadMore()
                    }
                }

            }
            else -> {
                fragment.mPresenter.onLoadMore()
            }
        }
    }

    /**
     * The refresh animation is scheduled to finish after 1000 ms whatever happens. While a dial is
     * sending, it finishes at once and a tip is shown instead of reloading.
     */
    override fun onRefresh(refreshLayout: RefreshContainer) {
        (refreshLayout as SmartRefreshLayout).finishRefresh(1000)
        if (fragment.isSendingDial) {
            (fragment.mBind as FragmentClockFaceBinding).refreshLayout.finishRefresh()
            fragment.showToast(fragment.getString(StringRes.dial_send_tip))
            return
        }
        // With a presenter, reloading depends on an active network; without one, the fragment's
        // lazyLoadData is called instead.
        if (fragment.mPresenter!=null){
            L.d("mPresenter 发起请求")
            val mActivity: Context = fragment.mActivity
            val systemService = mActivity.getSystemService(Context.CONNECTIVITY_SERVICE)
            val connectivityManager = systemService as ConnectivityManager
                val network = connectivityManager.activeNetwork
                val nw = connectivityManager.getNetworkCapabilities(network)
                // Only reload the dial lists when a usable network transport is active
                if (nw != null && (nw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || nw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || nw.hasTransport(
                        NetworkCapabilities.TRANSPORT_ETHERNET
                    ))){
                        // Both lists are cleared only when a Wi-Fi, cellular or ethernet transport
                        // is present, so an offline refresh leaves the existing entries in place.
                        fragment.melriTecDialList.clear()
                        fragment.crpDialList.clear()

                        // When crp_device_pair is true, the lists are still cleared but no
                        // database reload is started here.
                        if (!SharedPrefsUtils.getBoolean("crp_device_pair", false)) {
                            fragment.mPresenter.loadDialsFromDb()
                        }

                    }else{
                        L.e("网络未连接 请求表盘 ")
                    }

        }else{
            L.d("mPresenter 未初始化")
            fragment.lazyLoadData()
        }

        // Haptic feedback on refresh is on by default; only a stored false for is_shakee turns it
        // off.
        if (SharedPrefsUtils.getBoolean("is_shakee", true)) {
            (fragment.mBind as FragmentClockFaceBinding).refreshLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
    }

}

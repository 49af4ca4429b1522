/*
 * Routes the clock-face screen's list, refresh and device callbacks back into a
 * MassiveDialFragment, with one class filling several roles chosen by kind. Adapters call
 * onLoadMoreRequested and onItemChildClick, the refresh layout calls onRefresh, the device SDK
 * calls onBaseUiInfoFormServer, and run closes the loading dialog. Item clicks never send anything
 * directly: they install a kind-specific OK listener on the fragment's shared confirmDialog and
 * show it, so a transfer starts only after confirmation. The fragment's isSendingDial flag is the
 * shared state that blocks clicks and refreshes while a dial transfer is running.
 */
package com.dradanor.orunningplus.function.main.clockface

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.HapticFeedbackConstants
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.databinding.FragmentClockFaceBinding
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.ActivityCallback
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.veepoo.protocol.listener.data.IUIBaseInfoFormServerListener
import com.veepoo.protocol.model.datas.UIDataServer
import res.StringRes
import app.watchface.WatchfacePresenter

/**
 * kind is fixed at construction and read only by the two when blocks. For load-more, 5 is special.
 * For clicks, 0, 3 and 6 pick a dial source and any other value takes the MelriTec list branch.
 * onRefresh and onBaseUiInfoFormServer ignore it.
 */
class ClockFaceCallbacks(
    private val fragment: MassiveDialFragment,
    private val kind: Int,
) : com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, IUIBaseInfoFormServerListener,
    ActivityCallback, com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Every kind needs a non-null presenter and a connected device before onLoadMore runs. Kind 5
     * also needs isLoadingMore to be true and sets it false before calling onLoadMore, so later
     * requests are dropped until the flag is set true again. It also re-enables load-more on
     * mCRPDialAdapter when that adapter exists.
     */
    override fun onLoadMoreRequested() {
        when (kind) {
            5 -> {
                if (fragment.mPresenter != null) {
                    if (ManagerHolder.userManager.isConnected2) {
                        if (fragment.isLoadingMore) {
                            fragment.mCRPDialAdapter?.setEnableLoadMore(true)
                            fragment.isLoadingMore = false
                            fragment.mPresenter.onLoadMore()
                        }
                    }
                }
            }

            else -> {
                if (fragment.mPresenter != null) {
                    if (ManagerHolder.userManager.isConnected2) {
                        fragment.mPresenter.onLoadMore()
                    }
                }
            }
        }
    }

    /**
     * Item click. Every branch refuses to open the send dialog while isSendingDial is true, so two
     * transfers never start. Kinds 0 and 6 skip the connection check; kind 3 and the default
     * require a connection.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, pos: Int) {
        when (kind) {
            0 -> {
                if (fragment.isSendingDial) {
                    fragment.showToast(fragment.getString(StringRes.dial_send_tip))
                } else {
                    // Each OK listener gets pos, v and adapter and is set on the one shared
                    // confirmDialog just before show, replacing whatever an earlier click left
                    // there. Kind 0 uses the theme listener, 3 the position listener, 6 the bean
                    // listener and the default branch the cloud listener.
                    fragment.confirmDialog.setOnClickBottomListener_2(
                        MassiveDialThemeOkListener(
                            pos, v, adapter,
                            fragment
                        )
                    )
                    fragment.confirmDialog.show(fragment.parentFragmentManager, "veepooDialAdapter")
                }
            }

            3 -> {
                if (fragment.isSendingDial) {
                    fragment.showToast(fragment.getString(StringRes.dial_send_tip))
                } else {
                    if (!ManagerHolder.userManager.isConnected2) {
                        fragment.showToast(AppContextHolder.getContext().resources.getString(StringRes.device_state_not_conn))
                    } else {
                        fragment.confirmDialog.setOnClickBottomListener_2(
                            MassiveDialPositionOkListener(pos, v, adapter, fragment)
                        )
                        fragment.confirmDialog.show(fragment.parentFragmentManager, "dialAdapter")
                    }
                }
            }

            6 -> {
                if (fragment.isSendingDial) {
                    fragment.showToast(fragment.getString(StringRes.dial_send_tip))
                } else {
                    fragment.confirmDialog.setOnClickBottomListener_2(
                        MassiveDialBeanOkListener(
                            pos, v, adapter,
                            fragment
                        )
                    )
                    fragment.confirmDialog.show(fragment.parentFragmentManager, "crpDialAdapter")
                }
            }

            else -> if (pos in 0 until fragment.melriTecList.size) {
                // Only positions inside the MelriTec list get here; others are logged and ignored.
                val device = ManagerHolder.settingsManager.getDeviceInfo()
                val battery = device.battery
                // Checks run in a fixed order: connection, then battery, then the sending flag.
                // Example: a connected device at battery 29 gets the low-power alert and stops,
                // even when nothing is sending; at battery 30 it moves on to the isSendingDial
                // check.
                if (!ManagerHolder.userManager.isConnected2) {
                    fragment!!.showToast(AppContextHolder.getContext().resources.getString(StringRes.device_state_not_conn))

                } else if (battery < 30) {
                    fragment.showAlert(
                        fragment!!.getString(StringRes.watchface_low_power),
                        false,
                        DrawableIds.settings_firmware,
                        true
                    )
                } else {
                    if (fragment!!.isSendingDial) {
                        fragment.showToast(fragment.getString(StringRes.dial_send_tip))
                    } else {
                        fragment.confirmDialog.setOnClickBottomListener_2(
                            MassiveDialCloudOkListener(
                                pos, v, adapter, fragment
                            )
                        )
                        fragment.confirmDialog.show(
                            fragment.parentFragmentManager,
                            "melriTecDialAdapter"
                        )
                    }
                }
            } else {
                // An out-of-range pos, such as -1 or melriTecList.size, is only logged under the
                // RecyclerViewDebug tag; no toast or dialog appears.
                GeoLogUtils.logErrorTagged("RecyclerViewDebug", "Invalid position: $pos")
            }
        }
    }

    /**
     * finishRefresh(3000) asks the layout to close the spinner after 3000 ms whichever branch
     * follows, so the indicator does not wait on loadDialList.
     */
    override fun onRefresh(it: RefreshLayout) {
        (it as SmartRefreshLayout).finishRefresh(3000)
        if (fragment.isSendingDial) {
            (fragment.mBind as FragmentClockFaceBinding).refreshLayout.finishRefresh()
            fragment.showToast(fragment.getString(StringRes.dial_send_tip))
        } else {
            if (fragment.mPresenter != null) {
                GeoLogUtils.logDebug("mPresenter 发起请求")
                val mActivity: Context = fragment.mActivity
                val manager = mActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                // Only Wi-Fi, cellular or Ethernet transport counts as online. Null capabilities
                // (no active network) or any other transport just log an error, and the lists keep
                // their current contents.
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                ) {
                    //如果有网络连接，继续加载数据
                    fragment.melriTecList.clear()
                    // All three dial lists are emptied here regardless of kind, before the
                    // presenter is asked for a new list.
                    fragment.crpList.clear()
                    fragment.veepooList.clear()


                    fragment.mPresenter.loadDialList()
                } else {
                    GeoLogUtils.logError("网络未连接 请求表盘 ")
                }

            } else {
                GeoLogUtils.logDebug("mPresenter 未初始化")

                // With no presenter yet, lazyLoadData runs instead, without the network check
                // above.
                fragment.lazyLoadData()
            }


        }
        // Haptic feedback fires on every pull, sending or not, unless the is_shakee preference is
        // false; a missing preference counts as true.
        if (SharedPrefsUtils.getBoolean("is_shakee", true)) {
            (fragment.mBind as FragmentClockFaceBinding).refreshLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
    }

    /**
     * deviceNumber and deviceTestVersion are read from prefs only while deviceNumber is null, so
     * later callbacks keep the first values.
     */
    override fun onBaseUiInfoFormServer(uiDataServer: UIDataServer) {
        // uiData is replaced on every callback, unlike the device fields below.
        fragment!!.uiData = uiDataServer
        GeoLogUtils.logDebug("获取基本信息=$uiDataServer")

        if (fragment!!.deviceNumber == null) {
            fragment.deviceNumber = ComponentUtilsAliases.i(
                SharedPrefsUtils.getInt("device_number", 0)
            )
            fragment.deviceTestVersion = SharedPrefsUtils.getString("device_testversion", "")
        }

        // Each callback starts a new plain Thread running MassiveDialRunnable kind 2, so that work
        // runs off the thread that delivered the server info.
        Thread(MassiveDialRunnable(fragment, 2)).start()
    }

    override fun run() {
        // Reached through ActivityCallback; it only closes the fragment's loading dialog.
        fragment.dismissLoadingDialog()
    }
}

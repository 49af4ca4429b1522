/*
 * Routes taps on a swipe-to-reveal device row. It first closes the item view with animation, which
 * requires the view to be a LeftDeleteView, and then passes the device to the adapter's delete or
 * connect listener. Both public constructors take the same types, so their argument order decides
 * the mode.
 */
package com.dradanor.orunningplus.function.connect

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.orunningplus.function.weather.LeftDeleteView
import com.dradanor.orunningplus.utils.GeoLogUtils

// type 0: delete button of an item, type 1: connect button of an item
class DeviceItemClickListener  private constructor(val type: Int, val holder: BaseViewHolder, val device: DeviceInfoManageModel?, val adapter: MySmartDeviceAdapter)  : View.OnClickListener {

    /**
     * The order holder, device, adapter gives type 1, the connect button, and swapping device and
     * adapter gives the delete mode.
     */
    constructor( holder: BaseViewHolder, device: DeviceInfoManageModel?, adapter: MySmartDeviceAdapter) : this(1, holder, device, adapter)
    constructor(
        holder: BaseViewHolder,
        adapter: MySmartDeviceAdapter,
        device: DeviceInfoManageModel?
    ) : this(0, holder, device, adapter)

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                GeoLogUtils.logDebug( "删除被点击了")
        // A. 立刻通知容器收回
        (holder.itemView as LeftDeleteView).closeWithAnimation()

        // B. 回调给 Fragment/Activity 执行真正的删除逻辑
        val deleteModel=device
        adapter.deleteListener?.invoke(deleteModel)
            }

            else -> {
                GeoLogUtils.logDebug( "按钮被点击了")
        // 点击连接/断开按钮
        // A. 收回容器
        (holder.itemView as LeftDeleteView).closeWithAnimation()

        // B. 执行连接逻辑
        device?.let {
            // A null device skips the connect callback, while the delete branch invokes its
            // callback even with null.
            adapter.connectListener?.invoke(it)
        }
            }
        }
    }
}

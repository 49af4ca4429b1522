/*
 * Binds one saved watch per row of the device list. convert copies the row's fields inside a Realm
 * write and compares the row's address with the first DeviceInfoModel record to decide whether it
 * is the current watch. It then sets the icon (a bundled default, the ring variant, or a remote
 * image through Glide), the name, the MAC and the theme colors. Rows are LeftDeleteView swipe
 * containers. The adapter-wide showDelete and swipeView follow whichever row last opened or
 * closed, and card taps and delete taps go out through connectListener and deleteListener.
 */
package com.dradanor.orunningplus.function.connect

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.weather.LeftDeleteView
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils

import app.database.RealmDatabase
import io.realm.kotlin.ext.query
import app.debug.BleLogHelper

import kotlin.jvm.internal.Ref

class MySmartDeviceAdapter(layoutResId: Int, data: List<DeviceInfoManageModel>) : BaseQuickAdapter<DeviceInfoManageModel, BaseViewHolder>(layoutResId, data) {

    /**
     * The row currently swiped open, or null once it closes. Only the latest status change is
     * kept, so with two rows open this refers to the last one reported.
     */
    var swipeView: LeftDeleteView? = null

    /**
     * True while the last reported row is swiped open. Every card's touch listener reads it, so
     * all cards swallow touches while it is true.
     */
    var showDelete = false

    // 删除设备
    var deleteListener: ((DeviceInfoManageModel?) -> Unit)? = null

    // 连接设备
    var connectListener: ((DeviceInfoManageModel?) -> Unit)? = null

    // 主题颜色
    val themeColor: DataColorModel? = GeoLogUtils.dispatcherType4.colorModel

    /**
     * Fields are copied out of bean inside a Realm block so the rest of binding works on plain
     * locals. When bean is null they stay "" and false, so the name and MAC are blank, no remote
     * icon is loaded and the row gets the non-current styling.
     */
    override fun convert(holder: BaseViewHolder, bean: DeviceInfoManageModel?) {
        val address = Ref.ObjectRef<String>()
        address.element = ""
        var deviceCode = Ref.ObjectRef<String>()
        deviceCode.element = ""
        var deviceIcon = Ref.ObjectRef<String>()
        deviceIcon.element = ""
        var vender = ""
        var connectModel = Ref.BooleanRef()
        connectModel.element = false
        var disMap = Ref.BooleanRef()
        disMap.element = false
        RealmDatabase.db.writeBlocking {
            // first() takes the first stored DeviceInfoModel as the current watch. With none
            // stored it is null and disMap stays false.
            val deviceInfoModel = query<DeviceInfoModel>().first().find()
            if (bean != null) {
                deviceCode.element = bean.deviceName
                address.element = bean.bleAddress
                deviceIcon.element = bean.deviceIcon
                vender = bean.vendor
                connectModel.element = bean.isRing
                // disMap marks the current watch. A row at address AA with a record at AA gets the
                // connection icon and the highlighted background; any other row gets a transparent
                // background.
                disMap.element = bean.bleAddress == deviceInfoModel?.bleAddress
            }
        }

        // The cast requires the item layout's root to be a LeftDeleteView, otherwise binding
        // throws ClassCastException.
        val swipeView = holder.itemView as LeftDeleteView
        swipeView.setSlide(true)
        // This address is only logged; the current-row test uses disMap.
        val bleAddress = BleDeviceManager.getSavedDevice().bleAddress
        val isConnected = AccountManager.getUserManager().isConnected
        GeoLogUtils.log("输出isConnectedbleAddress￥" + bleAddress + "  " + address.element)
        val ll_smart_device_conn = holder.getView<LinearLayout>(R.id.ll_smart_device_conn)
        if (disMap.element) {
            BleLogHelper.log("输出Address￥", bleAddress)
            // 设置删除按钮图标
            holder.setBackgroundRes(R.id.iv_smart_device_conn_delect, R.mipmap.smart_device_disconnect)
            // 显示连接状态图标
            holder.setVisible(R.id.iv_smart_device_connect, true)
            // Only the current row shows the live link. Disconnected gives the today_disconnect
            // icon and the dinsion background; connected gives the connect icon and the normal
            // background.
            if (!isConnected) {
                // 显示图标-今日断开
                holder.setBackgroundRes(R.id.iv_smart_device_connect, R.mipmap.today_disconnect)
                // 背景色
                ll_smart_device_conn.setBackgroundResource(R.drawable.bg_my_smart_device_dinsion)
            } else {
                // 显示图标-已连接
                holder.setBackgroundRes(R.id.iv_smart_device_connect, R.mipmap.connect)
                // 背景色
                ll_smart_device_conn.setBackgroundResource(R.drawable.bg_my_smart_device)
            }
        } else {
            // 隐藏连接状态图标
            holder.setVisible(R.id.iv_smart_device_connect, false)
            // 背景色
            ll_smart_device_conn.setBackgroundColor(OSportApplication.instance.resources.getColor(R.color.transparent_color))
        }
        val iv_smart_device_icon = holder.getView<ImageView>(R.id.iv_smart_device_icon)
        // Looks up the stored record for this address again to read its dialId. With no match,
        // dialId falls back to 0.
        val dialInfo = address.element?.let {
            RealmDatabase.db.query(DeviceInfoManageModel::class, "bleAddress == \$0", it).first().find()
        }
        val dialId = if (dialInfo != null) dialInfo.dialId else 0
        // dial_id为0时使用默认图标
        GeoLogUtils.log("dialInfodialInfo=" + address.element + " " + dialId)
        // dialId 0 picks my_smart_devices. Any other dialId ends with my_smart_devices_round,
        // whatever crp_device_pair holds.
        var defaultIcon = if (dialId == 0) R.mipmap.my_smart_devices else if (SharedPrefsUtils.getBoolean("crp_device_pair", false)) R.mipmap.my_smart_devices_round else R.mipmap.my_smart_devices_round
        // Clearing cancels any Glide load started for a recycled view, so an earlier row's image
        // cannot land here after the default is set.
        Glide.with(OSportApplication.instance).clear(iv_smart_device_icon)
        // A ring (isRing) always shows the ring icon, overriding the dialId choice. That icon is
        // also the placeholder and error image below.
        if (connectModel.element) {
            defaultIcon = R.mipmap.my_smart_devices_ring
            holder.setImageResource(R.id.iv_smart_device_icon, defaultIcon)
        } else {
            holder.setImageResource(R.id.iv_smart_device_icon, defaultIcon)
        }
        if (bean != null) {
            if (deviceIcon.element != "") {
                val context = OSportApplication.instance
                // The remote icon loads only when the URL is non-empty. With
                // DiskCacheStrategy.NONE it is fetched again instead of read from disk, and the
                // default shows while loading or on failure.
                Glide.with(context).load(deviceIcon.element).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(defaultIcon).error(defaultIcon).into(iv_smart_device_icon)
            }
        }

        if (deviceCode.element != "") {
            // 显示设备名称-H开头删除H
            deviceCode.element?.let { name ->
                if (name.substring(0, 1) == "H" && vender == "DEVICE_MELRITEC") {
                    holder.setText(R.id.tv_smart_device_name, name.substring(1))
                } else {
                    holder.setText(R.id.tv_smart_device_name, name)
                }
            }

        } else {
            holder.setText(R.id.tv_smart_device_name, "")
        }
        /*
        设置mac地址
         */
        if (deviceCode.element != "" && address.element != "") {
            // The MAC line is filled only when both the name and the address are non-empty, so a
            // row with an address but no name shows a blank MAC.
            address.element?.let { holder.setText(R.id.tv_smart_device_mac, it) }
        } else {
            holder.setText(R.id.tv_smart_device_mac, "")
        }

          /*
        颜色
         */
        if (themeColor?.backGroundColorLists != null) {
            // Theme colors apply only when the theme has backGroundColorLists. A null or empty
            // color string falls back to white, and Color.parseColor throws
            // IllegalArgumentException on a malformed one.
            val navBackColor = themeColor?.navBackColor
            holder.setBackgroundColor(R.id.rl_smart_device_conn, if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) Color.parseColor(navBackColor) else ContextCompat.getColor(holder.itemView.context, com.just.agentweb.R.color.white))
            val nameColor = themeColor?.globalTextColor
            holder.setTextColor(R.id.tv_smart_device_name, if (nameColor != "" && !TextUtils.isEmpty(nameColor)) Color.parseColor(nameColor) else ContextCompat.getColor(holder.itemView.context, com.just.agentweb.R.color.white))
            val macColor = themeColor?.globalTextColor
            holder.setTextColor(R.id.tv_smart_device_mac, if (macColor != "" && !TextUtils.isEmpty(macColor)) Color.parseColor(macColor) else ContextCompat.getColor(holder.itemView.context, com.just.agentweb.R.color.white))
        }

        // 侧滑状态变化
        (holder.itemView as LeftDeleteView).mStatusChangeLister = { isOpen ->
            showDelete = isOpen
            this@MySmartDeviceAdapter.swipeView = if (isOpen) holder.itemView as LeftDeleteView else null
        }

        // The status listener above updates showDelete. Returning it from this touch listener
        // consumes touches on the card while a row is open, so a tap then never reaches the click
        // listener and starts no connect.
        holder.getView<CardView>(R.id.cv_mart_device_conn)?.setOnTouchListener { _, _ -> showDelete }

        // bean is passed through as is, so the listener receives null for a null row.
        holder.getView<ImageView>(R.id.iv_smart_device_conn_delect)?.setOnClickListener { deleteListener?.invoke(bean) }

        holder.getView<CardView>(R.id.cv_mart_device_conn)?.setOnClickListener { connectListener?.invoke(bean) }

    }

}

/*
 * Binds one Bluetooth device per list row. convert takes the name and address from the classic
 * device for DEVICE_UNKNOWN items and from the BLE scan result otherwise, falling back to
 * deviceName. It then shows either the tv_bind label or a three-level signal icon. Finally it
 * tints the row from the color model captured at construction, and the running app's package name
 * decides which colors of that model apply.
 */
package com.dradanor.orunningplus.function.connect

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.util2.PackageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.just.agentweb.R
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import java.util.ArrayList

class DeviceAdapter(dataSource: Int, data:ArrayList<BluetoothDeviceInfo>  ) : BaseQuickAdapter<BluetoothDeviceInfo, BaseViewHolder>(
    dataSource,data) {
    /**
     * Read once per adapter instance; when it is null, or its navBackColor is null, convert
     * applies no colors at all.
     */
    val colorModel: DataColorModel? = GeoLogUtils.dispatcherType4.colorModel
    /**
     * Indexed by signalIndex in convert, so the order must stay weakest to strongest: 0 weak, 1
     * medium, 2 strong.
     */
    val signalColors = arrayListOf( DrawableIds.gps_weak,DrawableIds.gps_medium,
        DrawableIds.gps_strong)
    override fun convert(holder: BaseViewHolder?, item: BluetoothDeviceInfo?) {
        var devicename: String? = ""
        var deviceAddress: String? = ""
        // DEVICE_UNKNOWN entries carry a classic BluetoothDevice, and every other type reads from
        // the BLE device in the scan result. Either path can leave the name null or empty.
        if (item != null && item.deviceType == "DEVICE_UNKNOWN") {
            val device = item.bluetoothDevice
            if (device != null) {
                devicename = device.name
                deviceAddress = device.address
            }
        } else if (item != null) {
            val device = item.scanResult
            if (device?.bleDevice != null) {
                devicename = device.bleDevice?.name
                deviceAddress = device.bleDevice?.macAddress
            }
        }
        // A null or empty hardware name is replaced by the item's deviceName; if that is also
        // null, no name is written.
        if (TextUtils.isEmpty(devicename)) {
            devicename = item?.deviceName
        }
        val textView = holder?.getView<ThemeTextView>(ViewIds.tv_bind)
        val imageView = holder?.getView<ImageView>(ViewIds.signal_img)
        if (item != null) {
            // 无蓝牙设备且信号为 0 时显示 tv_bind，否则显示信号图标
            if (item.scanResult.bleDevice == null && item.scanResult.rssi == 0) {
                textView?.setVisibility(View.VISIBLE)
                imageView?.setVisibility(View.GONE)
            } else {
                textView?.setVisibility(View.GONE)
                imageView?.setVisibility(View.VISIBLE)
            }
            GeoLogUtils.logDebug("蓝牙信号：" + item.scanResult.rssi)
            // The thresholds are strict: an rssi of -55 gives 2, -65 gives 1, and -70 or lower
            // gives 0. An rssi of 0 maps to strong, though a row with no BLE device hides the icon
            // in that case.
            val signalIndex: Int =
                if (item.scanResult.rssi > -60) {
                    2
                } else if (item.scanResult.rssi > -70) {
                    1
                } else {
                    0
                }
            holder?.setImageResource(ViewIds.signal_img, signalColors[signalIndex])
        }
        devicename?.let {
            // 如果 devicename 以 "H" 开头，并且设备是 DEVICE_MELRITEC，则去掉首字母
            val displayName =
                if (it.startsWith("H") && item!!.deviceType ==
                    "DEVICE_MELRITEC") {
                    it.substring(1) // 去掉首字母
                } else {
                    it
                }
            // 对设备名称进行统一设置
            holder?.setText(ViewIds.tv_device_name, displayName)
        }
        // A null address skips the call, so the address view keeps whatever text it already had.
        if (deviceAddress != null) {
            holder?.setText(ViewIds.tv_device_address, deviceAddress)
        }
        // Coloring runs only when a color model with navBackColor exists. A color string that is
        // null or empty falls back to white, and a non-empty one goes to Color.parseColor, which
        // throws on a string it cannot parse.
        if (colorModel?.navBackColor != null) {
            val packageName = PackageUtils.getPackageName(OSportApplication.contextHolder,DateUtils.nestedUtils)
            // These two packages color rows with homeCellBackColor and globalTextColor, and every
            // other package uses navBackColor and navTextColor. In both cases the name, the bind
            // label and the address share one text color.
            if (packageName.equals("com.dradanor.fitness4kids")||packageName.equals("com.abyxfit.abyxfitkiddo")){
                holder?.setBackgroundColor(ViewIds.ll_bgk, if (colorModel?.homeCellBackColor != "" && !TextUtils.isEmpty(colorModel?.homeCellBackColor)) Color.parseColor(
                    colorModel?.homeCellBackColor) else mContext.resources.getColor(R.color.white))
                holder?.setTextColor(ViewIds.tv_device_name, if (colorModel?.globalTextColor != "" && !TextUtils.isEmpty(colorModel?.globalTextColor)) Color.parseColor(
                    colorModel?.globalTextColor) else mContext.resources.getColor(R.color.white))
                holder?.setTextColor(ViewIds.tv_bind, if (colorModel?.globalTextColor != "" && !TextUtils.isEmpty(colorModel?.globalTextColor)) Color.parseColor(
                    colorModel?.globalTextColor) else mContext.resources.getColor(R.color.white))
                holder?.setTextColor(ViewIds.tv_device_address, if (colorModel?.globalTextColor != "" && !TextUtils.isEmpty(colorModel?.globalTextColor)) Color.parseColor(
                    colorModel?.globalTextColor) else mContext.resources.getColor(R.color.white))

            }
            else {
                holder?.setBackgroundColor(ViewIds.ll_bgk, if (colorModel?.navBackColor != "" && !TextUtils.isEmpty(colorModel?.navBackColor)) Color.parseColor(
                    colorModel?.navBackColor) else mContext.resources.getColor(R.color.white))
                holder?.setTextColor(ViewIds.tv_device_name, if (colorModel?.navTextColor != "" && !TextUtils.isEmpty(colorModel?.navTextColor)) Color.parseColor(
                    colorModel?.navTextColor) else mContext.resources.getColor(R.color.white))
                holder?.setTextColor(ViewIds.tv_bind, if (colorModel?.navTextColor != "" && !TextUtils.isEmpty(colorModel?.navTextColor)) Color.parseColor(
                    colorModel?.navTextColor) else mContext.resources.getColor(R.color.white))
                holder?.setTextColor(ViewIds.tv_device_address, if (colorModel?.navTextColor != "" && !TextUtils.isEmpty(colorModel?.navTextColor)) Color.parseColor(
                    colorModel?.navTextColor) else mContext.resources.getColor(R.color.white))

            }
        }
    }
}

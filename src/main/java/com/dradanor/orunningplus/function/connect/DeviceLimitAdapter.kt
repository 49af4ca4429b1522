/*
 * Binds a Bluetooth device's name and address per row, like the main device list but without
 * signal icons or row backgrounds. For DEVICE_UNKNOWN items the classic device is read only when
 * BLUETOOTH_CONNECT is granted. Other items use the BLE scan result, and an empty name falls back
 * to deviceName. Text colors come from the color model captured when the adapter is built.
 */
package com.dradanor.orunningplus.function.connect

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.just.agentweb.R
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.utils.GeoLogUtils
import java.util.ArrayList

class DeviceLimitAdapter(dataResource: Int, data :ArrayList<BluetoothDeviceInfo>): BaseQuickAdapter<BluetoothDeviceInfo, BaseViewHolder>(
    dataResource,data) {
    /**
     * Read once per adapter; if it is null, convert leaves the text colors as the layout sets
     * them.
     */
    val colorModel: DataColorModel? =  GeoLogUtils.dispatcherType4.colorModel
    override fun convert(holder: BaseViewHolder?, item: BluetoothDeviceInfo?) {
        var name: String? = ""
        var deviceAddress: String? = ""
        if (item != null && item.deviceType == "DEVICE_UNKNOWN") {
            val device = item.bluetoothDevice
            if (device != null) {
                // Reading a classic device's name and address needs BLUETOOTH_CONNECT. Without it
                // the name falls back to the stored deviceName and the address is shown empty.
                if (ContextCompat.checkSelfPermission(OSportApplication.contextHolder.getContext(),Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED){
                    deviceAddress = ""
                } else {
                    name = device.name
                    deviceAddress = device.address
                }
            }
        } else if (item != null) {
            // Non-classic types read the BLE device in the scan result. With no BLE device, the
            // name goes to the deviceName fallback and the address stays an empty string.
            val device = item.scanResult
            if (device?.bleDevice!= null) {
                name = device.bleDevice?.name
                deviceAddress = device.bleDevice?.macAddress
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = item?.deviceName
        }
        name?.let {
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
        // An empty address, as when permission is missing, still clears the view; only null skips
        // the update.
        if (deviceAddress != null) {
            holder?.setText(ViewIds.tv_device_address, deviceAddress)
        }
        // Text colors come from navTextColor only when navBackColor is set. An empty color string
        // falls back to white.
        if (colorModel?.navBackColor != null) {
            holder?.setTextColor(ViewIds.tv_device_name, if (colorModel?.navTextColor != "" && !TextUtils.isEmpty(colorModel?.navTextColor)) Color.parseColor(
                colorModel?.navTextColor) else Color.WHITE)
            holder?.setTextColor(ViewIds.tv_device_address, if (colorModel?.navTextColor != "" && !TextUtils.isEmpty(colorModel?.navTextColor)) Color.parseColor(
                colorModel?.navTextColor) else Color.WHITE)
        }
    }
}

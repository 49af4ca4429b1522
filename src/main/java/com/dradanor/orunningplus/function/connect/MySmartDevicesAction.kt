/*
 * Implements the smart devices screen's callbacks as one function object, with the constructor
 * mode choosing the branch. Modes 0 to 2 cast their argument to MutableRealm, as given inside a
 * realm write. Each reloads DeviceInfoManageModel rows, sorts them against the first
 * DeviceInfoModel and stores them in the activity's deviceList before refreshing the adapter or
 * the empty view. Mode 3 and the fallback branch take a DeviceInfoManageModel and show a
 * confirmation dialog that leads to the activity's changeDevice or deleteDevice.
 */
package com.dradanor.orunningplus.function.connect

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.databinding.ActivityMySmartDevicesBinding
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.UIUtils
import com.dradanor.orunningplus.view.CommonDialog
import app.database.RealmDatabase
import event.EventMessage
import io.realm.kotlin.MutableRealm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.callbacks.EventBus

/**
 * Callbacks of the smart devices screen, selected by [mode]:
 * 0 and 1 reload the device list inside a realm write (1 also closes the progress dialog),
 * 2 reloads the bound devices and toggles the empty view,
 * 3 asks to connect the given device, any other mode asks to delete it.
 */
class MySmartDevicesAction(val activity: MySmartDevicesActivity,val mode : Int ) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (mode){
        // This branch ends with launch, so mode 0 returns the launched Job, while every other
        // branch returns Unit.
        0->{
            val realm = value as MutableRealm
            // TRUEPREDICATE matches every row, so all stored devices are loaded.
            activity.deviceList = realm.query(DeviceInfoManageModel::class, "TRUEPREDICATE").find().toMutableList()
            val deviceInfo = realm.query(DeviceInfoModel::class, "TRUEPREDICATE").find().firstOrNull()
            // sortDevices receives the first stored DeviceInfoModel, or null when there is none,
            // and its result replaces the unsorted list.
            activity.deviceList = MySmartDevicesActivity.sortDevices(activity.deviceList, deviceInfo).toMutableList()
            GeoLogUtils.logDebug("输出mDevice==￥" + activity.deviceList)
            // The adapter update runs in a main-dispatcher coroutine tied to the activity's
            // lifecycle, so it is cancelled if the activity is destroyed first.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                setAdapterDataCoroutine(activity)
            }
        }
        1->{
            val realm = value as MutableRealm
            activity.deviceList = realm.query(DeviceInfoManageModel::class, "TRUEPREDICATE").find().toMutableList()
            val deviceInfo = realm.query(DeviceInfoModel::class, "TRUEPREDICATE").find().firstOrNull()
            activity.deviceList = MySmartDevicesActivity.sortDevices(activity.deviceList, deviceInfo).toMutableList()
            GeoLogUtils.logDebug("输出mDevice==￥" + activity.deviceList)
            activity.lifecycleScope.launch(Dispatchers.Main) {
                setAdapterDataCoroutine(activity)
            }
            // The dialog is dismissed only while it is showing, and the pending dismissRunnable is
            // then removed from mainHandler so it does not fire afterwards.
            if (activity.progressDialog != null && activity.progressDialog!!.isShowing()) {
                if (activity.progressDialog != null) {
                    activity.progressDialog!!.dismiss()
                }

                activity.mainHandler.removeCallbacks(activity.dismissRunnable)
            }
            Unit
        }
        2->{
            val realm = value as MutableRealm
            // Unlike modes 0 and 1, only rows whose bleAddress differs from the empty string are
            // loaded, and this mode never pushes the list into the adapter.
            activity.deviceList = realm.query(DeviceInfoManageModel::class, "bleAddress != \$0", "").find().toMutableList()
            val deviceInfo = realm.query(DeviceInfoModel::class, "TRUEPREDICATE").find().firstOrNull()
            activity.deviceList = MySmartDevicesActivity.sortDevices(activity.deviceList, deviceInfo).toMutableList()
            GeoLogUtils.logDebug("输出mDevice==￥" + activity.deviceList)
            // An empty list shows emptyView and emptyTip, and otherwise both are set to GONE so
            // they take no layout space.
            if (activity.deviceList.isEmpty()) {
                (activity.mBind as ActivityMySmartDevicesBinding).emptyView.visibility = View.VISIBLE
                (activity.mBind as ActivityMySmartDevicesBinding).emptyTip.visibility = View.VISIBLE
            } else {
                (activity.mBind as ActivityMySmartDevicesBinding).emptyView.visibility = View.GONE
                (activity.mBind as ActivityMySmartDevicesBinding).emptyTip.visibility = View.GONE
            }
            Unit
        }
        3->{
            val devicea = value as DeviceInfoManageModel
            val currName: String = ManagerHolder.getUserManager().getSavedDevice().deviceName
            var bleName: String? = ""
            var bleAddress: String? = ""
            // The address and name are copied into locals here, and the rest of the branch,
            // including the dialog callback, uses those copies.
            RealmDatabase.db.writeBlocking {
                bleAddress = devicea.bleAddress
                bleName = devicea.bleName
            }

                GeoLogUtils.logDebug("currDevicecurrDevice=" + ManagerHolder.getUserManager().getSavedDevice())
            // If the chosen device is both the saved one and currently connected, the branch posts
            // my_devices_date_null and closes the screen instead of asking to switch.
            if (ManagerHolder.getUserManager().getSavedDevice().bleAddress == bleAddress && ManagerHolder.getUserManager()
                                                                                             .isConnected2()
            ) {
                val event = EventMessage()
                event.key = "my_devices_date_null"
                EventBus.getDefault().post(event)
                activity.finish()

                Unit
            } else if (System.currentTimeMillis() - activity.lastClickTime < 100) {
                Unit
            } else {
                activity.lastClickTime = System.currentTimeMillis()
                var message: String = UIUtils.getString(R.string.settings_mydevices_change_connect_tip)
                // replace swaps every occurrence, so a tip such as "%s to %p" with current A and
                // chosen B becomes "A to B", and the second %s replace then finds nothing.
                message = message.replace("%s", "" + currName)
                    .replace("%p", "" + bleName)
                    .replace("%s", "" + currName)
                // With no connection, the switch wording is replaced by the plain connect tip,
                // with %s filled by the chosen device's name.
                if (!ManagerHolder.getUserManager().isConnected2()) {
                    message = UIUtils.getString(R.string.settings_mydevices_connect_tip)
                    message = message.replace("%s", "" + bleName)
                }
                val dialog = activity.getDialog(UIUtils.getString(R.string.reminder), message)
                    .setNegtive(UIUtils.getString(R.string.button_cancel)).setPositive(UIUtils.getString(R.string.ok))
                dialog.setOnClickBottomListener(object : CommonDialog.OnClickBottomListener {
                    override fun onOkClick() {
                        dialog.dismiss()
                        // changeDevice gets the address copied earlier, not a fresh read from the
                        // device.
                        activity.changeDevice(devicea, bleAddress)
                    }

                    override fun onCancelClick() {
                        dialog.dismiss()
                    }
                })
                dialog.show(activity.supportFragmentManager, "mCustomProgressDialog")
                Unit
            }
        }
        else -> {
            // Any mode outside 0 to 3 lands here and handles deleting the given device.
            val device = value as DeviceInfoManageModel
            val currAddress: String = ManagerHolder.getUserManager().getSavedDevice().bleAddress
            var message: String = activity.getString(R.string.settings_mydevices_delete)
            var bleAddress: String? = ""
            RealmDatabase.db.writeBlocking {
                bleAddress = device.bleAddress
            }
            // deleting the connected device disconnects it first
            if (currAddress == bleAddress) {
                // When the device is the saved one, its message is swapped again if isConnected2
                // reports no connection.
                message = activity.getString(R.string.disconnect_dialog_message)
                if (!ManagerHolder.getUserManager().isConnected2()) {
                    message = activity.getString(R.string.disconnect_unconnected_device_message)
                }
            }
            val title = activity.getString(R.string.reminder)
            val dialog = activity.getDialog(title, message)
                .setNegtive(OSportApplication.getContext().resources.getString(R.string.button_cancel))
                .setPositive(OSportApplication.getContext().resources.getString(R.string.ok))
            dialog.setOnClickBottomListener(object : CommonDialog.OnClickBottomListener {
                override fun onOkClick() {
                    dialog.dismiss()
                    // The flag tells deleteDevice whether the removed device is the saved one, the
                    // same test that chose the message.
                    activity.deleteDevice(device, currAddress == bleAddress)
                }

                override fun onCancelClick() {
                    dialog.dismiss()
                }
            })
            dialog.show(activity.supportFragmentManager, "mMySmartDeviceAdapter")
            Unit
        }
    }
}

package com.dradanor.orunningplus.function.connect

import androidx.lifecycle.lifecycleScope
import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.db.model.DeviceInfoModel
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.query
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The write that removes a saved watch ([device]) from the device list: every record with its
 * address goes, the list left is sorted as the screen shows it and handed to [activity];
 * [deletedRef] gets the removed address.
 */
class DeleteDeviceTransaction(
    private val device: DeviceInfoManageModel,
    private val activity: MySmartDevicesActivity,
    private val deletedRef: Ref.ObjectRef<Any?>
) : (MutableRealm) -> Unit {

    override fun invoke(realm: MutableRealm) {
        val address = device.bleAddress
        realm.delete(realm.query<DeviceInfoManageModel>("bleAddress == \$0", address).find())
        deletedRef.element = address
        val current = realm.query<DeviceInfoModel>().first().find()
        activity.deviceList = MySmartDevicesActivity.sortDevices(
            realm.copyFromRealm(realm.query<DeviceInfoManageModel>().find()), current
        ).toMutableList()
        activity.lifecycleScope.launch(Dispatchers.Main) { activity.setAdapterData(activity.deviceList) }
    }
}

package com.dradanor.orunningplus.function.connect

// Shows the current device list in the adapter.
suspend fun setAdapterDataCoroutine(activity: MySmartDevicesActivity){
    // Nothing here suspends. Callers launch it on Dispatchers.Main because it touches the adapter.
    activity.isFlag = false
    activity.mMySmartDeviceAdapter.setNewData(activity.deviceList)

}

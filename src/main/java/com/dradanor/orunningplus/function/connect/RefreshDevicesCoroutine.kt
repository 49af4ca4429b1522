package com.dradanor.orunningplus.function.connect

/**
 * The empty view and hint always toggle together. Unlike showEmptyState, this also sets isFlag to
 * false.
 */
fun refreshDevices(activity: MySmartDevicesActivity) {
    if (activity.deviceList.isEmpty()) {
        activity.mBind.emptyView.visibility = android.view.View.VISIBLE
        activity.mBind.emptyHint.visibility = android.view.View.VISIBLE
    } else {
        activity.mBind.emptyView.visibility = android.view.View.GONE
        activity.mBind.emptyHint.visibility = android.view.View.GONE
    }
    activity.isFlag = false
    activity.mMySmartDeviceAdapter.setNewData(activity.deviceList)
}

package com.dradanor.orunningplus.function.connect

/**
 * Same list and empty-state update as refreshDevices, but isFlag is left unchanged.
 */
fun showEmptyState(activity: MySmartDevicesActivity) {
    if (activity.deviceList.isEmpty()) {
        activity.mBind.emptyView.visibility = android.view.View.VISIBLE
        activity.mBind.emptyHint.visibility = android.view.View.VISIBLE
    } else {
        activity.mBind.emptyView.visibility = android.view.View.GONE
        activity.mBind.emptyHint.visibility = android.view.View.GONE
    }
    activity.mMySmartDeviceAdapter.setNewData(activity.deviceList)
}

/*
 * Shows the empty view and hint when deviceList is empty, hides them otherwise, then hands
 * deviceList to the adapter either way.
 */
package com.dradanor.orunningplus.function.connect

import android.view.View

fun MySmartDevicesActivity.refreshVisibility() {
    if (deviceList.isEmpty()) {
        this.mBind.emptyView.visibility = View.VISIBLE
        this.mBind.emptyHint.visibility = View.VISIBLE
    } else {
        this.mBind.emptyView.visibility = View.GONE
        this.mBind.emptyHint.visibility = View.GONE
    }
    this.mMySmartDeviceAdapter.setNewData(deviceList)
}

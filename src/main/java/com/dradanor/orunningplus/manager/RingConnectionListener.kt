/*
 * Translates connection callbacks into the shared WatchManager's connectionState and the user
 * manager's named connect states. The kind field picks how a state is read. Kind 0 receives
 * numeric states and handles several of them separately. Any other kind treats 0 as connected and
 * anything else as failed, mapping those onto the values 10 and 4 that kind 0 uses, so readers of
 * connectionState see one numbering.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.function.firmware.DeviceInfoRealmWriter
import com.dradanor.orunningplus.utils.GeoLogUtils
import callback.ConnectStateListener
import app.database.RealmDatabase
import event.EventMessage

class RingConnectionListener(val connection: WatchManager, val kind: Int) : ConnectStateListener {

    override fun onConnectStateChanged(state: Int) {
        val connection = connection
        when (kind) {
            0 -> run {
                GeoLogUtils.logErrorTagged("deviceconnect", "全局监听返回=" + state)
                // The raw state is stored before any branching, so connectionState follows every
                // callback even when no named state is sent.
                connection.connectionState = state

                // This is read on every kind-0 callback but only used when state is 10.
                var bDeviceInfo = AccountManager.getSettingsManager().getDeviceInfo()
                when (state) {
                    3 -> {
                        AccountManager.getUserManager().updateConnectState("CONNECTION_FAILED_RECONNECT")

                        // Value 1 is posted on the event bus only while the manager's
                        // pendingNotify flag is set.
                        if (connection.pendingNotify) {
                            app.callbacks.EventBus.getDefault().post(EventMessage().also { it.value = 1 })
                        }
                    }
                    5 -> {
                        AccountManager.getUserManager().updateConnectState("CONNECTIONNTING")
                    }
                    10 -> {
                        AccountManager.getUserManager().updateConnectState("CONNECTION_SUCCESS")
                        RealmDatabase.db.writeBlocking(
                            DeviceInfoRealmWriter(
                                bDeviceInfo,
                                15
                            )
                        )
                    }
                    // These states leave the user manager's state unchanged. Any state not listed
                    // here falls through to the failed branch.
                    4, 6, 7, 8, 9 -> 0
                    else -> {
                        AccountManager.getUserManager().updateConnectState("CONNECTION_FAILED_RECONNECT")
                    }
                }

            }
            else -> run {
                if (state == 0) {
                    GeoLogUtils.logDebug("指环连接成功")
                    connection.connectionState = 10
                    AccountManager.getUserManager().updateConnectState("CONNECTION_SUCCESS")
                } else {
                    GeoLogUtils.logDebug("指环连接失败")

                    connection.connectionState = 4
                    AccountManager.getUserManager().updateConnectState("CONNECTION_FAILED_RECONNECT")
                }
            }
        }
    }

}

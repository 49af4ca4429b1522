/*
 * Routes app-internal broadcast actions, matched case-insensitively, to the JRingManager's remote
 * service or to Bluetooth bonding. ECG, factory-mode and dial-JSON requests are forwarded with
 * their extras, bond actions bond a device taken from the intent, and a null or unmatched action
 * does nothing.
 */
package com.dradanor.orunningplus.manager

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.RemoteException
import bluetooth.BondChecker
import com.dradanor.orunningplus.utils.LogTags

class JRingManagerBroadcastReceiver(private val ringManager: JRingManager) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action ?: return
        when {
            action.equals("ECG_SWITCH", ignoreCase = true) -> {
                val isOpen = intent.getBooleanExtra("state", false)
                // Missing extras default to mode 0 and state false.
                val mode = intent.getIntExtra("mode", 0)
                // remoteService must be set before these actions arrive: the !! throws otherwise,
                // and only RemoteException is caught and printed.
                try {
                    ringManager.remoteService!!.switchEcg(
                        mode,
                        isOpen
                    )
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
            action.equals("FACTORYMODE_TEST_SWITCH", ignoreCase = true) -> {
                val factoryMode = intent.getBooleanExtra("mode", false)
                try {
                    ringManager.remoteService!!.switchFactoryMode(
                        factoryMode
                    )
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
            action.equals("demoACTION_NOTIFY_CLASSIC_BT_NEED_CONNECT", ignoreCase = true) -> {
                LogTags.d("create bond device: ACTION_NOTIFY_CLASSIC_BT_NEED_CONNECT ")
            }
            action.equals("demoACTION_NOTIFY_CLASSIC_BT_RETRY_BOND", ignoreCase = true) -> {
                val mac = intent.getStringExtra("deviceMac")
                // The deviceMac extra is resolved on the default adapter, and the bond attempt
                // runs 100 ms later on the looper of the thread running onReceive.
                val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)!!
                Handler().postDelayed(Runnable { BondChecker.createBond(device) }, 100L)
            }
            action.equals("demoACTION_NOTIFY_CLASSIC_BT_CREATE_BOND", ignoreCase = true) -> {
                val device = intent.getParcelableExtra<BluetoothDevice>("device")
                // Here the bond is attempted at once, and its result is only logged.
                val bonded = BondChecker.createBond(device)
                LogTags.d("create bond device: $bonded")
            }
            action.equals("demoACTION_REQUEST_DIAL_JSON_CONTENT", ignoreCase = true) -> {
                // The fw extra may be null and is passed on as it is.
                val json = intent.getStringExtra("fw")
                try {
                    LogTags.d("request dial json content: $json")
                    ringManager.remoteService!!.requestDialJsonContent(json)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }
    }

}

package com.dradanor.orunningplus.manager

import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.utils.ActivityCallback
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.logD
import com.dradanor.orunningplus.utils.logE

class DisconnectTimerTask(
    val service: BleCommandManager
) : ActivityCallback {

    fun dispatch(command: Byte, header: Byte, data: Any?) {
        // data must not be null, or this throws before the command is handled.
        service.handleDeviceMessage(command, header, data!!)
    }

    /**
     * This runs when the unbind command gets no reply in time. It takes the steps of an answered
     * unbind: clears the pair flag and local data, hands the address back to auto-connect, clears
     * the bind state, and only then removes the paired device.
     */
    override fun run() {
        "startDisconnectTimerTask: 解除绑定指令超时" .logE()
        "解绑调试： 解绑指令超时自动断开连接".logD()

        SharedPrefsUtils.putValue(false, "oplayer_device_pair")
        val account = ComponentUtilsAliases.h()
        // 确保实例已初始化，返回值不使用
        CommandProvider.getInstance()
        HealthDataManager.clearDatabase()
        service.bindDeviceAddress(account)
        service.resetDeviceState()
        service.removePairedDevice()
    }


}

package com.dradanor.orunningplus.manager

import com.jieli.component.utils.a_2
import com.dradanor.orunningplus.utils.ActivityCallback
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.logD
import com.dradanor.orunningplus.utils.logE

class DisconnectTimerTask(
    val service: BleCommandManager
) : ActivityCallback {

    fun dispatch(command: Byte, header: Byte, data: Any?) {
        // data must not be null, or this throws before the command is handled.
        service.handleCommand(command, header, data!!)
    }

    /**
     * This runs when the unbind command gets no reply in time. It clears the pair flag and local
     * data, unbinds, and clears the bind state, and only then disconnects.
     */
    override fun run() {
        "startDisconnectTimerTask: 解除绑定指令超时" .logE()
        "解绑调试： 解绑指令超时自动断开连接".logD()

        SharedPrefsUtils.putValue(false, "oplayer_device_pair")
        val account = a_2.h()
        // 确保实例已初始化，返回值不使用
        CommandProvider.getInstance()
        HealthDataManager.clearDatabase()
        service.unbind(account)
        BleCommandManager.clearBindState()
        service.disconnect()
    }


}

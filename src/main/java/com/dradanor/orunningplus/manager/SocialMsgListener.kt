/*
 * Receives social message setting data from the device and logs it. The type given at construction
 * picks the output: 0 writes through GeoLogUtils, 1 writes no log, and any other value writes
 * through BleLogHelper with HBand tags.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.utils.GeoLogUtils
import com.veepoo.protocol.listener.data.ISocialMsgDataListener
import com.veepoo.protocol.model.datas.FunctionSocailMsgData
import app.debug.BleLogHelper

/**
 * 设置社交信息提醒监听器
 */
class SocialMsgListener(val type: Int): ISocialMsgDataListener {
    override fun onSocialMsgSupportDataChange(socailMsgData: FunctionSocailMsgData) {
        when (type) {
            0 ->  GeoLogUtils.d(" 社交信息提醒-设置:\n$socailMsgData")
            1 -> socailMsgData.toString()
            else -> BleLogHelper.logTwoStrings("HBand设备FunctionSocailMsgData","FunctionSocailMsgData:\n$socailMsgData")
        }
    }

    /**
     * Uses the same routing as the first callback, with labels marked 2 so that the two reports
     * can be told apart in the logs.
     */
    override fun onSocialMsgSupportDataChange2(socailMsgData: FunctionSocailMsgData) {
        when (type) {
            0 ->  GeoLogUtils.d(" 社交信息提醒-设置2:\n$socailMsgData")
            1 -> socailMsgData.toString()
            else -> BleLogHelper.logTwoStrings("HBand设备FunctionSocailMsgData2","FunctionSocailMsgData2:\n$socailMsgData")
        }
    }

}

/*
 * Receives custom setting changes from the Veepoo protocol and only logs the reported data.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.utils.GeoLogUtils
import com.veepoo.protocol.listener.data.ICustomSettingDataListener
import com.veepoo.protocol.model.settings.CustomSettingData

class CustomSettingListener : ICustomSettingDataListener {
    override fun OnSettingDataChange(v: CustomSettingData) {
        GeoLogUtils.logDebug("发送个性化信息：$v")
    }
}

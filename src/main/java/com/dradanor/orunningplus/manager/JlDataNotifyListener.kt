package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.utils.GeoLogUtils

/**
 * Handed to VPOperateManager.openJLDataNotify: told whether the JieLi data notifications of the
 * watch were opened (0 is success). The result is only logged.
 */
class JlDataNotifyListener {
    fun onNotifyState(code: Int) {
        GeoLogUtils.debug("杰理数据通知打开结果：$code")
    }
}

package com.dradanor.orunningplus.bean

/** The sport-push server's list of sports a watch can take (parsed with Gson): each sport's UI type, icon and dial file. */
class SportBinItem {
    var data: List<DataBean> = emptyList()

    class DataBean {
        var sportUiType: Int = 0
        var iconUrl: String? = null
        var binUrl: String? = null
    }
}

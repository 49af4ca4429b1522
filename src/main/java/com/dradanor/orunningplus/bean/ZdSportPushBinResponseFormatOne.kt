package com.dradanor.orunningplus.bean

/** The sport-push server's list of sports in format "1" (parsed with Gson): each sport's UI type, icon and dial file. */
class ZdSportPushBinResponseFormatOne : SportPushBaseResponse() {
    var data: List<SportBinItem.DataBean> = emptyList()
}

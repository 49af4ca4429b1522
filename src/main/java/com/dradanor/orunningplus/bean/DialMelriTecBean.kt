package com.dradanor.orunningplus.bean

/** A page of watch faces from the MelriTec dial server (parsed with Gson); errorCode 0 means success. */
class DialMelriTecBean {
    @get:JvmName("errorCodeValue")
    var errorCode: Int = -1
    var errorMsg: String? = null
    @get:JvmName("dataValue")
    var data: List<DataBean> = emptyList()

    fun getErrorCode(): Int = errorCode

    fun getData(): List<DataBean> = data

    /** One watch face: its preview image and its dial file. */
    class DataBean {
        var id: Int = 0
        var name: String? = null
        var imgUrl: String? = null
        var binUrl: String? = null

        override fun toString(): String = "DataBean(id=$id, name=$name, imgUrl=$imgUrl, binUrl=$binUrl)"
    }

    override fun toString(): String = "DialMelriTecBean(errorCode=$errorCode, errorMsg=$errorMsg, data=$data)"
}

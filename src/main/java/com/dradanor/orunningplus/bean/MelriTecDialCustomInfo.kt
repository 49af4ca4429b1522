package com.dradanor.orunningplus.bean

/** The dial server's custom watch-face styles (parsed by Retrofit's Gson); errorCode 0 means success. */
class MelriTecDialCustomInfo {
    var errorCode: Int = -1
    var errorMsg: String? = null
    var data: List<Item> = emptyList()

    /** One style: its name, dial file and the file's size in bytes. */
    class Item {
        var styleName: String = ""
        var binUrl: String = ""
        var binSize: Int = 0

        override fun toString(): String = "Item(styleName=$styleName, binUrl=$binUrl, binSize=$binSize)"
    }

    override fun toString(): String = "MelriTecDialCustomInfo(errorCode=$errorCode, data=$data)"
}

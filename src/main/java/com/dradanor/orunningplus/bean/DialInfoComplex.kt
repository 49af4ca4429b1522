package com.dradanor.orunningplus.bean

/** The dial server's custom watch-face styles for GUI watches (parsed by Retrofit's Gson); errorCode 0 means success. */
class DialInfoComplex {
    var errorCode: Int = -1
    var errorMsg: String? = null
    var data: List<Item> = emptyList()

    /** One style: its name, dial file and the file's size in bytes. */
    class Item {
        var name: String = ""
        var binUrl: String = ""
        var binSize: Long = 0

        override fun toString(): String = "Item(name=$name, binUrl=$binUrl, binSize=$binSize)"
    }

    override fun toString(): String = "DialInfoComplex(errorCode=$errorCode, data=$data)"
}

package com.dradanor.orunningplus.bean

/** The watch-binding server's authorisation answer (parsed by Retrofit's Gson): code "0" carries the authCode for the watch. */
class IIPIIAuthInfoBean {
    var code: String? = null
    var msg: String? = null
    var data: Data? = null

    class Data {
        /** Hex text sent to the watch after the bind key and id. */
        var authCode: String = ""
    }
}

package com.dradanor.orunningplus.bean

/** The offline-map server's answer: where the generated map file can be downloaded. */
class GenerateFileResponse {
    var code: Int = 0
    var msg: String? = null
    var data: Data? = null

    class Data {
        var downloadUrl: String? = null

        override fun toString(): String = "Data(downloadUrl=$downloadUrl)"
    }

    override fun toString(): String = "GenerateFileResponse(code=$code, msg=$msg, data=$data)"
}

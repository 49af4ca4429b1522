package com.dradanor.orunningplus.bean

/** The key-check server's answer (parsed by Retrofit's Gson): data.type "0" means the key is valid. */
class TestKeyBean {
    var data: Data? = null

    class Data {
        var type: String? = null
    }
}

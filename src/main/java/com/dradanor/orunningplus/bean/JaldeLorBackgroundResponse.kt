package com.dradanor.orunningplus.bean

/**
 * The server's answer to the quote background request: the image addresses.
 */
class JaldeLorBackgroundResponse {
    private var data: List<String>? = null

    fun getData(): List<String>? = data
}

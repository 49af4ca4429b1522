package com.dradanor.orunningplus.bean

/**
 * The server's answer to the quote text request: the quotes of one language and the limits of the
 * local store (refill below quotesUnusedMinimum unused quotes, keep at most quotesStoredMaximum).
 */
class JaldeLorBackgroundJsonBean {
    var quoteLang: String? = null
    var quoteLangList: List<String>? = null
    var quotesUnusedMinimum: Int = 7
    var quotesStoredMaximum: Int = 50
    var data: List<Quote>? = null

    class Quote {
        var id: Int = 0
        var author: String? = null
        var catchphrase: String? = null
    }
}

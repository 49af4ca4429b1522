package com.dradanor.orunningplus.bean

/** One help topic of the server's FAQ list (parsed with Gson), with its sub-topics. */
class FaqLinks {
    var id: String? = null
    var title: String? = null
    var faqUrl: String? = null
    var items: List<Item>? = null

    class Item {
        var id: String? = null
        var title: String? = null
        var faq_url: String? = null
    }
}

package com.dravelio.callback

/** A screen that takes the text a [DispatchListener] is handed. */
fun interface TextTarget {
    fun onText(text: String)

    companion object {
        @JvmStatic
        fun deliver(target: TextTarget, text: String) = target.onText(text)
    }
}

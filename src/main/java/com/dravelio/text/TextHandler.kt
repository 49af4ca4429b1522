package com.dravelio.text

/** Receives a piece of text (DispatchListener hands it on to its screen). */
fun interface TextHandler {
    fun handleString(s: String)
}

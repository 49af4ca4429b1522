// Stand-in for SplitEditTextView's input listener (the com.al.open widget is not served): told of each change of the
// typed text and once when every box is filled.
package com.al.open

interface InputListener {
    fun onInputChanged(text: String?)

    fun onInputFinished(content: String?)
}

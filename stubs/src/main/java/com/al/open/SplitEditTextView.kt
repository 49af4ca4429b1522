// Stand-in for SplitEditTextView (the com.al.open split-box code input is not served): an EditText that takes at most
// six characters (the pairing password) and tells its listener of each change and when all six are typed.
package com.al.open

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText

class SplitEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : EditText(context, attrs) {
    private val contentLength = 6
    private var inputListener: InputListener? = null

    init {
        filters = arrayOf(InputFilter.LengthFilter(contentLength))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                inputListener?.onInputChanged(text)
                if (text.length == contentLength) inputListener?.onInputFinished(text)
            }
        })
    }

    fun setOnInputListener(listener: InputListener?) {
        inputListener = listener
    }
}

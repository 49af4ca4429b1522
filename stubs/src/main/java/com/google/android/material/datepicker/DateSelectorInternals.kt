// Stand-in for Material Components internals (DateSelector.a in newer Material, its keyboard step for a date field) that SwitchRunnable (action 12) calls; the served material 1.4.0 has no such member.
package com.google.android.material.datepicker

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object DateSelectorInternals {
    /** Focuses the date field and shows the soft keyboard for it. */
    @JvmStatic
    fun a(editText: EditText) {
        editText.requestFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}

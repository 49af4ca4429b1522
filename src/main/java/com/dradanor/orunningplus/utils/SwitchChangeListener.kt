package com.dradanor.orunningplus.utils

import com.suke.widget.SwitchButton

/** Told when a settings switch is turned on or off. */
interface SwitchChangeListener {
    fun onSwitchChanged(button: SwitchButton?, isChecked: Boolean)
}

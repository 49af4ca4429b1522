package notify

import com.dradanor.orunningplus.bean.SettingItem
import com.suke.widget.SwitchButton

/**
 * The switch of one settings row: it keeps the row's enabled state and runs the row's action,
 * which takes the new state when it accepts one.
 */
class SwitchChangeListener(val item: SettingItem, val target: SettingItem, val kind: Int) :
    SwitchButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
        target.isEnable = isChecked
        when (val action = item.function) {
            is Function1<*, *> -> @Suppress("UNCHECKED_CAST") (action as (Boolean) -> Any?).invoke(isChecked)
            is Function0<*> -> action.invoke()
        }
    }
}

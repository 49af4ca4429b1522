package config

import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.suke.widget.SwitchButton

/**
 * Stores a switch of the daily quote settings as it is turned: kind 16 shows the quote card on the
 * home page, kind 17 shows the quote's author.
 */
class PreferenceSwitchListener(private val kind: Int) : SwitchButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
        when (kind) {
            16 -> SharedPrefsUtils.putValue(isChecked, "today_quote_home_open")
            else -> SharedPrefsUtils.putValue(isChecked, "today_quote_notfication_is_author")
        }
    }
}

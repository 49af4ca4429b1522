/*
 * Binds each SettingItem into a list row: icon, label, label color from the theme captured when
 * the adapter is built, and either a toggle switch or a navigation arrow depending on the item.
 * The switch listener is detached while the row's state is written and attached again afterwards,
 * so binding never reports a change.
 */
package com.dradanor.orunningplus.function.notification

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.SettingItem
import com.dradanor.orunningplus.utils.AppLogger
import com.suke.widget.SwitchButton
import notify.SwitchChangeListener
import java.util.ArrayList

public class SettingsAdapter(
    layoutResId: Int,
    items: ArrayList<SettingItem>?,
) : BaseQuickAdapter<SettingItem, BaseViewHolder>(layoutResId, items) {

    /**
     * Read once when the adapter is constructed, so a theme change after that is not picked up by
     * an existing adapter.
     */
    public val themeColor: DataColorModel? = AppLogger.mDispatcher4.colorModel

    override fun convert(helper: BaseViewHolder?, item: SettingItem?) {
        item?.also { element ->
            helper?.setIsRecyclable(false)
            helper?.setImageResource(ViewIds.iv_icon, element.getRecuseId())
            helper?.setText(ViewIds.tv_name, element.getItemText())
            if (themeColor?.globalTextColor != null && helper != null) {
                val textColor = themeColor?.globalTextColor
                helper.setTextColor(
                    ViewIds.tv_name,
                    if (textColor != "" && !TextUtils.isEmpty(textColor)) Color.parseColor(textColor) else Color.WHITE
                )
            }
            val sw_item = helper?.getView<SwitchButton>(ViewIds.sb_item) as SwitchButton
            // Clearing the listener first stops the isChecked assignment below from firing an
            // earlier listener with a value the user never chose.
            sw_item.setOnCheckedChangeListener(null)
            sw_item.isChecked = element.isEnable()
            if (element.isShowSwitch()) {
                sw_item.setVisibility(View.VISIBLE)
                helper?.setVisible(ViewIds.iv_arrow, false)
            } else {
                sw_item.setVisibility(View.GONE)
                helper?.setVisible(ViewIds.iv_arrow, true)
            }
            sw_item.setOnCheckedChangeListener(SwitchChangeListener(element, element, 0))
        }
    }

}

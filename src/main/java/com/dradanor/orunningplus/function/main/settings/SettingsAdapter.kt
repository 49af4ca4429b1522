/*
 * Binds each settings row: its icon, its label, a label color from the shared color model, and
 * either a toggle switch or a trailing arrow. It also sets an update badge that can appear only on
 * the row whose label equals the localized firmware string. That badge's state comes from the
 * Realm record for the current device's BLE address, with a stored preference as fallback. Row ids
 * are plain positions.
 */
package com.dradanor.orunningplus.function.main.settings

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.database.RealmDatabase
import com.dradanor.db.model.FirmwareUpdateTimeModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.SettingItem
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.suke.widget.SwitchButton
import io.realm.kotlin.ext.query
import notify.SwitchChangeListener
import res.StringRes
import java.util.ArrayList

class SettingsAdapter : BaseQuickAdapter<SettingItem, BaseViewHolder> {

    constructor(
        @LayoutRes layoutResId: Int,
        data: ArrayList<SettingItem>
    ) : super(
        layoutResId,
        data
    )

    init {
        // Return value is not used
        SharedPrefsUtils.getBoolean("notify_list", false)
    }

    /**
     * Nothing is bound for a null item. The switch, arrow and badge are set on both branches
     * because a recycled holder keeps whatever the previous row left.
     */
    override fun convert(holder: BaseViewHolder?, settingItem: SettingItem?) {
        val colorModel = GeoLogUtils.nameHelper.colorModel;
        settingItem?.let { item ->
            holder?.setImageResource(ViewIds.iv_icon, item.recuseId);
            holder?.setText(ViewIds.tv_name, item.itemText);

            val textColor: String? = colorModel?.globalTextColor
            if (textColor != null) {
                // An empty color string falls back to white. When globalTextColor is null, no
                // color is set and the label keeps its previous color.
                holder?.setTextColor(ViewIds.tv_name, (if (textColor != "" && !TextUtils.isEmpty(textColor)) Color.parseColor(textColor) else Color.WHITE))

                // Return value is not used
                SharedPrefsUtils.getBoolean("customization_ic", false)
            }

            val sb_item = holder?.getView(ViewIds.sb_item) as SwitchButton
            // The listener is replaced on every bind, so a recycled switch reports to the item now
            // shown.
            sb_item.setOnCheckedChangeListener(SwitchChangeListener(item, item, 1))
            if (item.isShowSwitch) {
                //开关
                sb_item.visibility = View.VISIBLE
                sb_item.isChecked = item.isEnable
                holder?.setVisible(ViewIds.iv_arrow, false)
            } else {
                sb_item.visibility = View.GONE
                holder?.setVisible(ViewIds.iv_arrow, true)
            }

            // The firmware row is found by comparing label text with the localized resource
            // string, so any other label never shows the badge.
            if (item.itemText == OSportApplication.contextHolder.appContext.resources.getString(StringRes.settings_firmware)) {
                //查询是否有最新的固件版本需要更新
                val deviceInfo = ManagerHolder.settingsManager.getDeviceInfo()
                val firmUpdateTimeModel = RealmDatabase.db.query<FirmwareUpdateTimeModel>("bleAddress == \$0", deviceInfo.bleAddress).first().find()
                // A missing record falls back to the stored flag. For example, no record and no
                // stored flag give false, which hides the badge.
                val isVisibleUpdate = firmUpdateTimeModel?.hasNewVersion
                    ?: SharedPrefsUtils.getBoolean("firm_check_new_version", false)
                holder?.setVisible(ViewIds.img_setting_item_update, isVisibleUpdate)
            } else {
                holder?.setVisible(ViewIds.img_setting_item_update, false)
            }


        }
    }

    /**
     * Ids equal positions, so an item's id changes when rows before it are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}

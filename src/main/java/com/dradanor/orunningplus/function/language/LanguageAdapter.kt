/*
 * Binds each language row. Entry 0 of the row's array is the label. Entry 2 is compared with the
 * stored APP_LANGUAGE to show or hide the check mark. The label is tinted from a color model that
 * is read once, when the adapter is built.
 */
package com.dradanor.orunningplus.function.language

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils

class LanguageAdapter(
    layoutResId: Int,
    data: List<Array<String>>
) : BaseQuickAdapter<Array<String>, BaseViewHolder>(layoutResId, data) {

    /**
     * Read once at construction, so later changes to that model's source are not seen by rows
     * bound afterwards.
     */
    @JvmField
    val colorModel: DataColorModel? = AppLogger.dispatcherType4.colorModel

    public override fun convert(helper: BaseViewHolder?, item: Array<String>?) {
        helper?.setText(ViewIds.tv_language, item?.get(0))
        val ivCheck=helper?.getView(ViewIds.iv_ok) as ImageView?
        val currentLan= SharedPrefsUtils.getString("APP_LANGUAGE","auto")

        // This is a case-sensitive substring test: a stored zh_TW contains zh, so a row whose code
        // is zh is checked as well.
        if (currentLan.contains(item?.get(2).toString(), false)){
            ivCheck?.visibility=View.VISIBLE
        }else{
            ivCheck?.visibility=View.GONE
        }

        // 设置语言文字颜色
        val model = colorModel
        if (model?.globalTextColor != null) {
            val textColor = model.globalTextColor
            helper?.setTextColor(ViewIds.tv_language,
                if (textColor != "" && !TextUtils.isEmpty(textColor)) Color.parseColor(textColor) else Color.WHITE
            )
        }
    }

}

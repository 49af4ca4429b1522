package com.dradanor.orunningplus.function.ice

import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.IceModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.GeoLogUtils

class IceAdapter(layoutResId: Int, data: List<IceModel>) :
    BaseQuickAdapter<IceModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: IceModel?) {
        // Name and phone both use the colour model's grey text colour. An empty value falls back
        // to white; any other value goes to Color.parseColor, which throws on a string it
        // cannot read.
        val colorModel = GeoLogUtils.dispatcherType4.colorModel
        val name: TextView? = helper?.getView(ViewIds.tv_ice_name)
        val phone: TextView? = helper?.getView(ViewIds.tv_ice_phone)
        val right: ImageView? = helper?.getView(ViewIds.iv_ice)
        name?.setTextColor(colorModel?.grayTextColor.let { if ("" == it || TextUtils.isEmpty(it)) Color.WHITE else Color.parseColor(it) })
        phone?.setTextColor(colorModel?.grayTextColor.let { if ("" == it || TextUtils.isEmpty(it)) Color.WHITE else Color.parseColor(it) })
        name?.text = item?.name
        phone?.text = item?.phone
    }
}

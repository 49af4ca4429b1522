/*
 * Loads the dial list off the main thread and then wires it into the activity's RecyclerView.
 * initDials must finish before anything reads activity.dialList, which is why it is awaited first.
 * The stored dial info record decides the item layout, then an adapter, a two-column grid and
 * click listeners are attached. The listeners and the adapter share the same list.
 */
package com.dradanor.orunningplus.function.dialSelect

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.utils.AppLogger
import app.database.RealmDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.executeQuery

suspend fun dialListSetup(activity: DialSelectActivity) {
    // Only initDials moves to the IO dispatcher; the view setup after it runs in the caller's
    // context.
    withContext(Dispatchers.IO) {
        initDials(activity)
    }
    val dialList = activity.dialList
    // 没有表盘信息记录时取默认记录
    val itemDialInfoModel =
        RealmDatabase.db.query(ZdDialInfoModel::class, "TRUEPREDICATE").first().find()
            ?: (executeQuery(RealmDatabase.db) as ZdDialInfoModel)
    val screen = itemDialInfoModel.screenType
    //初始化表盘适配器
    val res = if(itemDialInfoModel.dialWidth ==172 && itemDialInfoModel.dialHeight==320){
        R.layout.item_dial_172_320_select
    }else{
        if(itemDialInfoModel.dialWidth == 194 && itemDialInfoModel.dialHeight==368){
            R.layout.item_dial_172_320_select
        }else{
            if (screen == 0) R.layout.item_dial_select else R.layout.item_dial_select_cir
        }
    }

    activity.dialAdapter = DialSelectAdapter(res, dialList)
    activity.dialAdapter!!.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
    activity.mBind.rv.layoutManager = GridLayoutManager(OSportApplication.getInstance(), 2)
    // Two separate listener instances are created, but both hold the same list and activity, so
    // child and item taps act on one shared selection state.
    activity.dialAdapter?.setOnItemChildClickListener(DialItemClickListener(dialList, activity))
    activity.dialAdapter?.setOnItemClickListener(DialItemClickListener(dialList, activity))
    activity.dialAdapter?.setHasStableIds(true)
    activity.mBind.rv.adapter = activity.dialAdapter
    (activity.mBind.rv.itemAnimator)?.changeDuration = 0
    AppLogger.d("获取列表：" + activity.dialList)
}

/*
 * Loads the dial list off the main thread, then builds the DialSelectAdapter and wires it into the
 * fragment's two-column RecyclerView. DialSelectLoader fills activity.dialList on Dispatchers.IO.
 * After withContext returns, the item layout is chosen from the stored dial info. The adapter,
 * click listeners and stable ids are set up before the adapter is attached.
 */
package com.dradanor.orunningplus.function.main.clockface

import androidx.recyclerview.widget.GridLayoutManager
import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.databinding.ActivityDialSelectBinding
import com.dradanor.orunningplus.function.dialSelect.DialSelectAdapter
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import database.DbHolder
import storage.DialInfoStore
import io.realm.kotlin.ext.query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DialAdapterSetup(private val activity: ClockFaceFragmentIC) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            DialSelectLoader(activity).load()
        }
        val dialList = activity.dialList

        // Fall back to a default dial info record when none is stored yet
        val model = DbHolder.db.query<ZdDialInfoModel>().first().find()
            ?: DialInfoStore.createDefault(DbHolder.db)
        val shape = model.screenType

        // Item layout depends on the watch screen size and shape
        val selectLayout = if (model.dialWidth == 172 && model.dialHeight == 320 || model.dialWidth == 194 && model.dialHeight == 368) {
            R.layout.item_dial_172_320_select
        } else if (shape == 0) {
            R.layout.item_dial_select
        } else if (SharedPrefsUtils.getBoolean("crp_device_pair", false)) {
            R.layout.item_dial_select_crp
        } else {
            R.layout.item_dial_select_cir
        }

        DialSelectAdapter(selectLayout, dialList).also { activity.adapter = it }.openLoadAnimation(1)
        (activity.mBind as ActivityDialSelectBinding).rvDial.layoutManager =
            GridLayoutManager(AppContextHolder.getContext(), 2)
        activity.adapter?.setOnItemChildClickListener(ClockFaceItemClickListener(dialList, activity))
        activity.adapter?.onItemClickListener = ClockFaceItemClickListener(dialList, activity)
        // Must come before the adapter is attached below, as RecyclerView.Adapter rejects this
        // change once it has observers.
        activity.adapter?.setHasStableIds(true)
        (activity.mBind as ActivityDialSelectBinding).rvDial.adapter = activity.adapter
        (activity.mBind as ActivityDialSelectBinding).rvDial.itemAnimator?.changeDuration = 0L
    }
}

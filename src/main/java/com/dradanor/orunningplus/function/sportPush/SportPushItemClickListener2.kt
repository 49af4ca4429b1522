/*
 * Selects one sport in the push grid. A tap is ignored while a push runs. Otherwise the tapped
 * item's bin url becomes the activity's download address. Each listed model then gets its own
 * blocking Realm write that turns `openSwitch` on only where its bin url equals the tapped one.
 * Finally the adapter is given the reloaded list and the switch button is marked selected.
 */
package com.dradanor.orunningplus.function.sportPush

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.db.model.SportPushModel
import app.database.RealmDatabase
import kotlin.jvm.internal.Ref

/**
 * Grid item click: marks the tapped sport as the selected one in [sportPushModels2]
 * and reloads the grid.
 */
class SportPushItemClickListener2(
    private val activity: SportPushActivity,
    private val sportPushModels2: List<SportPushModel>,
    private val actionType: Int,
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val a = activity
        // A disabled switch button means a push is running, so the selection cannot change
        // mid-push.
        if (!a.mBind.switchTv.isEnabled) return
        val selected = Ref.ObjectRef<SportPushModel>()
        val item = adapter.getItem(position) as SportPushModel
        selected.element = item
        a.address = item.binUrl
        // Each row is written in its own transaction, so a list of N rows causes N blocking writes
        // on the calling thread.
        sportPushModels2.forEach {
            RealmDatabase.db.writeBlocking(
                SportPushModelUpdateAction(
                    it,
                    selected,
                    actionType
                )
            )
        }
        val list = com.veepoo.protocol.OneLineHelpers.j(
            arrayOf<Any>(false),
            1,
            RealmDatabase.db,
            SportPushModel::class,
            "isZdSport == $0"
        ) as List<SportPushModel>
        a.sportPushAdapter?.setNewData(list)
        // The action click listener clears this selected state again when a push starts.
        a.mBind.switchTv.isSelected = true
    }
}

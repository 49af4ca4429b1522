/*
 * Turns the sport bin list received by the sport push screen into stored rows and a grid. It runs
 * `RealmWriteBlockTask(11)` and then `SportBinWriteAction` as two blocking Realm writes on the
 * calling thread. Only after both writes does it fetch the `SportPushModel` list for the filter
 * `isZdSport == $0` with the argument false. It shows that list in a four-column grid whose taps
 * go to `SportPushItemClickListener2` with action type 0.
 */
package com.dradanor.orunningplus.function.sportPush

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dradanor.db.model.SportPushModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bean.SportBinItem
import com.dradanor.orunningplus.function.trajectory.RealmWriteBlockTask
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.database.RealmDatabase
import kotlin.jvm.internal.Ref
import reactive.ValueConsumer

/**
 * Stores the received sport bin list through [SportBinWriteAction] and shows the sport push grid.
 */
class SportPushDataConsumer(private val activity: SportPushActivity) : ValueConsumer {
    override fun accept(t: Any) {
        // Any value that is not a `SportBinItem` makes this cast throw a ClassCastException.
        val sportBinItem: SportBinItem = t as SportBinItem
        RealmDatabase.db.writeBlocking(RealmWriteBlockTask(11))
        // Devices that support contacts leave out sport type 6.
        val types = if (!SharedPrefsUtils.getBoolean("device_support_contact", false)) {
            arrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 24, 28, 31, 38, 43, 47, 61, 67, 71, 81)
        } else {
            arrayOf(0, 1, 2, 3, 4, 5, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 24, 28, 31, 38, 43, 47, 61, 67, 71, 81)
        }
        RealmDatabase.db.writeBlocking(
            SportBinWriteAction(
                sportBinItem,
                Ref.ObjectRef<Array<Int>>().also { it.element = types },
                0
            )
        )
        activity.mBind.loading.cancelTimer()
        activity.mBind.nestedScrollView.visibility = View.GONE
        // This runs after both writes, so the grid shows the rows just stored. The same list goes
        // to the adapter and to the click listener, which rewrites each of its rows on a tap.
        val sportPushModels = com.veepoo.protocol.OneLineHelpers.j(
            arrayOf<Any>(false),
            1,
            RealmDatabase.db,
            SportPushModel::class,
            "isZdSport == $0"
        ) as List<SportPushModel>
        AppLogger.log("输出positionposition=" + sportPushModels)
        // The adapter is kept on the activity so the item click listener can replace its data
        // after a selection.
        activity.sportPushAdapter = SportPushAdapter(R.layout.item_sport_push, sportPushModels)
        activity.sportPushAdapter?.openLoadAnimation(1)
        activity.mBind.sportPushRv.layoutManager = GridLayoutManager(activity, 4)
        activity.sportPushAdapter?.setOnItemClickListener(
            SportPushItemClickListener2(
                activity,
                sportPushModels,
                0
            )
        )
        activity.mBind.sportPushRv.adapter = activity.sportPushAdapter
    }
}

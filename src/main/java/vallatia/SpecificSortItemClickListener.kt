/*
 * Moves a tapped id between the activity's added and not-added lists. Type 0 handles the added
 * list: it removes the tapped id and stores its negated form among the not-added ids. Other types
 * do the reverse and store the absolute value among the added ids. Each branch then refreshes the
 * opposite list's adapter.
 */
package vallatia

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.dradanor.orunningplus.function.main.vallaTia.ManagerSpecificSortActivity
import logging.LogHelper
import res.StringRes
import kotlin.math.abs

class SpecificSortItemClickListener(val activity:ManagerSpecificSortActivity,val type:Int): OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
           0-> {

                // This path never removes the last remaining added item; tapping it only shows a
                // tip.
                if (adapter.data.size > 1) {
                    if (position >= 0) {
                        val id = adapter.data[position] as Int
                        adapter.remove(position)
                        activity.addedIds.remove(id)
                        // The id is negated by a string prefix, so id 7 is stored as -7. The abs
                        // call in the other branch turns -7 back into 7.
                        activity.notAddedIds.add("-$id".toInt())
                        val adapterB = activity.notAddedAdapter
                        adapterB?.notifyDataSetChanged()
                    } else {
                        LogHelper.logIntString(position, "position ")
                    }

                } else {
                    var toast = activity.getString(StringRes.last_one_tip)
                    activity.showToast(toast)
                }
            }
            else ->{
                if (position > -1) {
                    val id = adapter.data[position] as Int
                    //加入到已添加list中，移除要添加list
                    adapter.remove(position)
                    activity.notAddedIds.remove(id)
                    activity.addedIds.add(abs(id))
                    val adapterA = activity.addedAdapter
                    adapterA?.notifyDataSetChanged()
                }
            }
        }


    }
}

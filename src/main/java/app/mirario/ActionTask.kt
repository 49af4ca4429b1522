package app.mirario

import android.view.View
import app.today.TodayData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.function.main.miraRio.ManagerSpecificMoveActivity
import res.StringRes
import kotlin.math.abs

/**
 * A tap on a card of the card editor moves it across the hidden title: a shown card goes to the
 * top of the hidden cards, a hidden one to the end of the shown cards. One card always stays shown.
 */
class ActionTask(private val activity: ManagerSpecificMoveActivity, private val kind: Int) :
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        with(activity) {
            if (position <= mode || position >= allItems.size || position == listCount) return
            val type = allItems[position].type
            if (type > 0) {
                if (selectedItems.size < 2) {
                    showToast(getString(StringRes.last_one_tip))
                    return
                }
                allItems.removeAt(position)
                listCount -= 1
                allItems.add(listCount + 1, TodayData(-type, ""))
            } else {
                allItems.removeAt(position)
                allItems.add(listCount, TodayData(abs(type), ""))
                listCount += 1
            }
            selectedItems.clear()
            hiddenItems.clear()
            for (i in 1 until listCount) selectedItems.add(allItems[i].type)
            for (i in listCount + 1 until allItems.size) hiddenItems.add(allItems[i].type)
            this.adapter?.notifyDataSetChanged()
        }
    }
}

/*
 * Binds a list of child tasks and keeps, for each task and date, a history record of whether its
 * checkbox is ticked. convert reads year, month, day and historyList, so these must be set before
 * rows bind. Each row takes the record from historyList with the same taskId, or builds a new
 * unsaved one for the adapter's date. Ticking a checkbox saves that record and fires
 * changeCallback. saveHistoryOpen does the same for the stored record of selectedId on that date.
 */
package com.dradanor.orunningplus.function.childTask

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.just.agentweb.R
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.ChildTaskBean
import com.dradanor.orunningplus.bean.ChildTaskHistoryBean
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.vicpin.krealmextensions.save
import com.vicpin.krealmextensions.queryFirst
import java.util.ArrayList

internal class TaskAdapter(layoutResId: Int, data: ArrayList<ChildTaskBean>) :
    BaseQuickAdapter<ChildTaskBean, BaseViewHolder>(layoutResId, data) {
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0
    var editable = false
    var selectedId: Long = 0
    var changeCallback: ((() -> Unit)?)? = null
    /**
     * Sets whether the checkbox is visible, not whether it is ticked.
     */
    var checked = true

    /**
     * Only the first record whose taskId matches a row is used for it.
     */
    val historyList = ArrayList<ChildTaskHistoryBean>()

    /**
     * Read once at construction. When it is null, the text colours come from the layout.
     */
    val colorModel: DataColorModel? = GeoLogUtils.getDispatcherType4.getColorModel()


    fun saveHistoryOpen(isOpen: Boolean) {
        // If there is no history for selectedId on the adapter's date, nothing is updated, but
        // changeCallback still fires.
        val taskHistory = ChildTaskHistoryBean().queryFirst {
            equalTo("taskId", selectedId).equalTo("year", year).equalTo("month", month).equalTo("day", day)
        }
        taskHistory?.isOpen = isOpen
        GeoLogUtils.logDebug("ChildTaskHistoryBean 2-》 $taskHistory")
        taskHistory?.save()

        changeCallback?.invoke()
    }

    override fun convert(helper: BaseViewHolder?, item: ChildTaskBean) {

        helper?.apply {
            (getView<View>(ViewIds.task_checkbox) as? Checkable)?.isChecked = false
            setText(ViewIds.tv_task_name, item.taskName)
            setText(ViewIds.tv_coin_number, item.coinNumber.toString())
            setVisible(ViewIds.iv_alarm, item.isOpenAlarm)
            setVisible(ViewIds.task_checkbox, checked)

            colorModel?.also {
                // An empty globalTextColor falls back to white. Any other value goes through
                // Color.parseColor.
                val tvColor =
                    if (it.globalTextColor == "" || TextUtils.isEmpty(it.globalTextColor)) Color.WHITE else Color.parseColor(
                        it.globalTextColor
                    )
                setTextColor(ViewIds.tv_task_name, tvColor)
                setTextColor(ViewIds.tv_coin_number, tvColor)
            }


            val taskId = item.id

            var taskHistory = historyList.filter { it.taskId == taskId }
            GeoLogUtils.logDebug("过滤list -》 $historyList+\n+$taskHistory")
            if (taskHistory.isNotEmpty()) {
                (getView<View>(ViewIds.task_checkbox) as? Checkable)?.isChecked = taskHistory[0].isOpen
                taskHistory[0]
            } else {
                // A new record gets a fresh id, the child_id preference as user (0 when unset) and
                // the adapter's date. It is stored only when the checkbox is clicked.
                ChildTaskHistoryBean().apply {
                    id = incrementaID()
                    isOpen = false
                    userId = SharedPrefsUtils.getInt("child_id", 0).toLong()
                    this.taskId = item.id
                    this.year = this@TaskAdapter.year
                    this.month = this@TaskAdapter.month
                    this.day = this@TaskAdapter.day
                }
            }.also { history ->
                getView<View>(ViewIds.task_checkbox).setOnClickListener { view ->
                    history.isOpen = (view as? Checkable)?.isChecked == true
                    history.save()
                    changeCallback?.invoke()
                }
            }
        }

    }
}

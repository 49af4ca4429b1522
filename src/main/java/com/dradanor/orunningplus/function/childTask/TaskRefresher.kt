package com.dradanor.orunningplus.function.childTask

import android.view.View
import com.dradanor.orunningplus.utils.GeoLogUtils
import event.EventMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date

/**
 * Loads the day's tasks off the main thread, then pushes them into the adapter and updates the
 * progress widgets. The code after withContext touches views, so the caller must resume on the UI
 * dispatcher.
 */
internal suspend fun TaskFragment.refreshTasks(
    selectedDate: Date,
    defaultDate: Calendar
) {
    withContext(Dispatchers.IO) { loadTasks(selectedDate, defaultDate) }

    val today = Date()
    // True when the selected date is now or earlier.
    taskAdapter.checked = today.compareTo(selectedDate) >= 0

    taskAdapter.historyList.clear()
    taskAdapter.historyList.addAll(selectedTasks)
    taskAdapter.setNewData(taskList)
    pageIndex = 0
    // These four fields are reused as counters: pageIndex is total coins, pageSize is coins of
    // opened tasks, selectedPosition is the task count and tabIndex is the opened-task count.
    pageSize = 0
    selectedPosition = 0
    tabIndex = 0

    for (position in taskList.indices) {
        // Each matching open history row counts once, so duplicate rows for one task count it
        // twice.
        for (history in selectedTasks) {
            if (history.isOpen && history.taskId == taskList[position].id) {
                pageSize += taskList[position].coinNumber
                tabIndex++
                GeoLogUtils.logDebug("输出s.isOpen==" + history.isOpen)
            }
        }
        pageIndex += taskList[position].coinNumber
        selectedPosition++
    }

    // Layout choice depends on total coins, not task count, so tasks worth 0 coins still show the
    // empty layout.
    if (pageIndex == 0) {
        mBind.noTaskLayout.visibility = View.VISIBLE
        mBind.taskLayout.visibility = View.GONE
    } else {
        mBind.noTaskLayout.visibility = View.GONE
        mBind.taskLayout.visibility = View.VISIBLE
    }
    mBind.taskProgress.setCenterStr(tabIndex.toString() + "/" + selectedPosition)
    mBind.coinProgress.setCenterStr(pageSize.toString() + "/" + pageIndex)
    // Tasks worth 5 and 10 coins with the second opened show "1/2" and "10/15", with percents 0.5
    // and about 0.67.
    mBind.taskProgress.setPercent(tabIndex * 1f / selectedPosition)
    mBind.coinProgress.setPercent(pageSize * 1f / pageIndex)
    // Posted as sticky, so subscribers that register later still receive it.
    app.callbacks.EventBus.getDefault().postSticky(
        EventMessage().apply { key = "children_task_reward_clrcle" })
}

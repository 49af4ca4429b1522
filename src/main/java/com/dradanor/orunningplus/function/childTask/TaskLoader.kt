/*
 * Rebuilds the fragment's task lists for one day and writes the day's tasks over BLE. Tasks for
 * the child id in shared preferences are filtered by a weekday mask into taskList. Realm history
 * rows are read as detached copies, and a query over the day's start and end times yields the
 * tasks to send. That set is sent as one leading command, then one command per task carrying
 * totals, a 1-based index, status and reminder time. Finally selectedTasks is replaced by the
 * history rows.
 */
package com.dradanor.orunningplus.function.childTask

import bleutils.ByteHexUtils
import com.dradanor.orunningplus.bean.ChildTaskBean
import com.dradanor.orunningplus.bean.ChildTaskHistoryBean
import com.dradanor.orunningplus.manager.DateRangeQuery
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.vicpin.krealmextensions.getRealmInstance
import com.vicpin.krealmextensions.query
import kotlin.jvm.internal.Ref
import app.lambdas.CallbackDispatcher
import java.util.Calendar
import java.util.Date

/**
 * Returns the result of addAll on selectedTasks, which is true only when the history query found
 * rows.
 */
internal fun TaskFragment.loadTasks(defaultDate: Date, selectedDate: Calendar): Boolean {
    val childId = SharedPrefsUtils.getInt("child_id", 0)
    val query = ChildTaskBean().query(WriteBlockingAction(childId, selectedDate))
    taskList.clear()
    GeoLogUtils.logDebug("查询任务：$query")
    for (bean in query) {
        val weekDate = bean.weekDateFlag ?: ""
        if (weekDate.isNotEmpty()) {
            // Date.day is the weekday, with Sunday as 0, so weekDateFlag is read as a string of
            // '1' and '0' characters indexed by weekday. A flag shorter than the index throws.
            if (weekDate[defaultDate.day].toString() == "1") {
                taskList.add(bean)
            }
        }
    }

    //获取任务子表
    val mHistoryList = ChildTaskHistoryBean().query(CallbackDispatcher(defaultDate, 15))
    val bleManger = ManagerHolder.getBleManager()

    val allHistoryBean = ChildTaskHistoryBean()
    // copyFromRealm detaches the rows so they can be read after the realm closes when use returns.
    val childTaskHistoryBean = allHistoryBean.getRealmInstance().use { realm ->
        realm.copyFromRealm(realm.where(allHistoryBean.javaClass).findAll())
    }
    val start = Ref.ObjectRef<Calendar>()
    start.element = Calendar.getInstance()
    start.element.set(Calendar.YEAR, DateUtils.getYear(defaultDate))
    start.element.set(Calendar.MONTH, DateUtils.getMonth(defaultDate))
    start.element.set(Calendar.DATE, DateUtils.getDay(defaultDate))
    // Only hour and minute are set, so the seconds and milliseconds of the current time stay in
    // both bounds.
    start.element[Calendar.HOUR_OF_DAY] = 0
    start.element[Calendar.MINUTE] = 0
    val end = Ref.ObjectRef<Calendar>()
    end.element = Calendar.getInstance()
    end.element.set(Calendar.YEAR, DateUtils.getYear(defaultDate))
    end.element.set(Calendar.MONTH, DateUtils.getMonth(defaultDate))
    end.element.set(Calendar.DATE, DateUtils.getDay(defaultDate))
    end.element[Calendar.HOUR_OF_DAY] = 23
    end.element[Calendar.MINUTE] = 59
    //日期范围搜索
    val task =
        ChildTaskBean().query(DateRangeQuery(childId, start, end))
    var totalCoin = 0
    var totalTaskSize = 0
    var taskName = "task"
    var taskStatus = 0
    var isOpenReminder = 0
    var reminderHour = 0
    var reminderMinute = 0
    var taskIndex = 0
    var taskAmount = 0
    var taskLength = 0
    GeoLogUtils.logDebug("输出=====+￥$task")
    // This leading command is built before the totals loop, so every counter is still 0 and the
    // name is still "task".
    if (task.isNotEmpty()) {
        val commandByteArray = ManagerHolder.getHealthManager().buildChildTaskCommand(
            taskIndex,
            totalCoin,
            taskAmount,
            taskAmount,
            taskStatus,
            isOpenReminder,
            reminderHour,
            reminderMinute,
            taskName
        )
        GeoLogUtils.logDebug("输出====" + ByteHexUtils.bytesToHex(commandByteArray) + "++￥" + task)
        bleManger.writeCommand(commandByteArray)
    }
    // With coins 5, 10 and 0, this gives totalTaskSize 3 and totalCoin 15, so every later command
    // carries those totals.
    for (bean in task) {
        totalCoin += bean.coinNumber
        totalTaskSize++
    }
    val userHistoryBean = ChildTaskHistoryBean()
    val childTaskHistoryBeans = userHistoryBean.getRealmInstance().use { realm ->
        val historyQuery = realm.where(userHistoryBean.javaClass)
        // Unlike childTaskHistoryBean, this list holds only rows for the current child, and it
        // alone decides taskStatus.
        historyQuery.equalTo("userId", SharedPrefsUtils.getInt("child_id", 0).toLong())
        realm.copyFromRealm(historyQuery.findAll())
    }
    for (bean in task) {
        // Status is reset for each task, so a task with no matching history row is sent as 0.
        taskStatus = 0

        for (s in childTaskHistoryBean) {
            if (s.taskId == bean.id) {
                isOpenReminder = if (bean.isOpenAlarm) 1 else 0
                reminderHour = DateUtils.getHour(bean.startDate)
                reminderMinute = DateUtils.getMinute(bean.startDate)
                GeoLogUtils.logDebug("输出======" + s + "+++" + bean + "+" + reminderHour + "￥" + reminderMinute + "+" + isOpenReminder)
            }
            GeoLogUtils.logDebug("输出=====" + s + "+++" + bean + "+" + reminderHour + "￥" + reminderMinute + "+" + isOpenReminder)
        }
        // Both branches take the reminder from the task itself, so every task sends its own alarm
        // flag and start time whether or not history exists.
        if (childTaskHistoryBean.none { it.taskId == bean.id }) {
            isOpenReminder = if (bean.isOpenAlarm) 1 else 0
            reminderHour = DateUtils.getHour(bean.startDate)
            reminderMinute = DateUtils.getMinute(bean.startDate)
        }
        GeoLogUtils.logDebug("输出childTaskHistoryBean====" + childTaskHistoryBean+" "+isOpenReminder+" "+reminderHour+" "+reminderMinute)



        // If several history rows match, the last one wins.
        for (history in childTaskHistoryBeans) {
            if (history.taskId == bean.id) {
                taskStatus = if (history.isOpen) 1 else 0
            }
        }
        // An empty or null name keeps the previous task's name, or "task" for the first one.
        if (bean.taskName != null && bean.taskName!!.isNotEmpty()) {
            taskName = bean.taskName!!
            taskLength = bean.taskName!!.length
        }
        // Incremented before building the command, so indexes sent are 1 through totalTaskSize.
        taskIndex++
        taskAmount = bean.coinNumber

        val commandByteArray = ManagerHolder.getHealthManager().buildChildTaskCommand(
            totalTaskSize,
            totalCoin,
            taskIndex,
            bean.coinNumber,
            taskStatus,
            isOpenReminder,
            reminderHour,
            reminderMinute,
            taskName
        )

        GeoLogUtils.logDebug(
            "任务同步：" + "amount=" + totalTaskSize + " totalCoin=" + totalCoin + " taskIndex=" + taskIndex + " taskAmount=" + bean.coinNumber +
                    " taskStatus=" + taskStatus + "isOpenReminder=" + isOpenReminder + "+reminderHour=" + reminderHour + " reminderMinute=" + reminderMinute + " taskLength=" + taskLength + " taskName=" + taskName + "++" + commandByteArray + "++" + ByteHexUtils.bytesToHex(
                commandByteArray
            )
        )
        bleManger.writeCommand(commandByteArray)
    }



    GeoLogUtils.logDebug("任务子表：$mHistoryList")
    selectedTasks.clear()
    return selectedTasks.addAll(mHistoryList)
}

/*
 * Shows a child's task list for one selected day, themed from the stored header colors and topped
 * by the parent's avatar. initView builds the adapter and listeners, sets topDate to now and loads
 * the list. The date picker, each tab and every onResume then call loadTasksForDate again, which
 * turns the day into a next-midnight cutoff and runs refreshTasks in the view's coroutine scope.
 * Tab clicks also hand off to TaskPageClickListener. Bus events either redraw the avatar or open a
 * reminder dialog about a task checkbox change. topDate and taskList, the list the adapter is
 * built over, are the state these paths share.
 */
package com.dradanor.orunningplus.function.childTask

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.PatriarchBean
import com.dradanor.orunningplus.bean.ChildTaskBean
import com.dradanor.orunningplus.bean.ChildTaskHistoryBean
import com.dradanor.orunningplus.databinding.FragmentChildTaskBinding
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import com.vicpin.krealmextensions.queryFirst
import event.EventMessage
import res.StringRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class TaskFragment: BaseFragment<FragmentChildTaskBinding>() {
    /**
     * Created in initView over taskList, so reading it before initView throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var taskAdapter: TaskAdapter
    val taskList = ArrayList<ChildTaskBean>()
    /**
     * Last tab picked; OnTaskClick writes it just before reloading the list.
     */
    var tabIndex: Int = 0
    var pageIndex: Int = 0
    var pageSize: Int = 0
    var selectedPosition: Int = 0
    val selectedTasks = ArrayList<ChildTaskHistoryBean>()

    /**
     * Day the list shows: now at initView, then whatever the date picker sets. onResume and tab
     * clicks reload with it, so it must be set by then.
     */
    lateinit var topDate: Date
    override fun getLayoutId(): Int = LayoutIds.fragment_child_task

    override fun initInjector() {
    }

    override fun initView() {
        // Registration here pairs with unregistering in onDestroy; while registered, onGetEvent
        // receives EventMessage posts.
        registerEventBus(this)
        updateAvatar()
        // The nav bar is recolored only when a nav color string is stored; Color.parseColor
        // expects forms such as #RRGGBB or #AARRGGBB.
        if (getNavBackColor1() != "") {
            @Suppress("DEPRECATION")
            mBind.navBackground?.setBackgroundColor(
                if (getNavBackColor1() == "" || TextUtils.isEmpty(
                        getNavBackColor1()
                    )
                ) Color.WHITE else Color.parseColor(getNavBackColor1()))
        }
        // Exactly two stored colors give a left-to-right gradient; a null list or any other size
        // falls to a flat color from the first entry.
        if (backGroundColorLists != null && backGroundColorLists?.size == 2) {
            val colors = IntArray(2)
            // An empty or null entry becomes white, so each end of the gradient always has a
            // color.
            colors[0] = if (backGroundColorLists?.get(0) == "" || TextUtils.isEmpty(
                    backGroundColorLists?.get(0)
                )
            ) Color.WHITE else Color.parseColor(backGroundColorLists?.get(0))
            colors[1] = if (backGroundColorLists?.get(1) == "" || TextUtils.isEmpty(
                    backGroundColorLists?.get(1)
                )
            ) Color.WHITE else Color.parseColor(backGroundColorLists?.get(1))
            val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            mBind.headerBackground.background = gradientDrawable
        } else {
            // With a null list the safe calls yield null, which TextUtils.isEmpty counts as empty,
            // so the header turns white.
            mBind.headerBackground.setBackgroundColor(
                if (backGroundColorLists?.get(0) == "" || TextUtils.isEmpty(
                        backGroundColorLists?.get(0)
                    )
                ) Color.WHITE else Color.parseColor(backGroundColorLists?.get(0)))
        }
        mBind.taskDateView.setListener(dateListener)
        // Tabs 0, 1 and 2 each get their own OnTaskClick carrying that index.
        mBind.firstTab.setOnClickListener(OnTaskClick(0))
        mBind.secondTab.setOnClickListener(OnTaskClick(1))
        mBind.thirdTab.setOnClickListener(OnTaskClick(2))


        topDate = Date()
        mBind.rvTasks.layoutManager = LinearLayoutManager(context)
        taskAdapter = TaskAdapter(
            LayoutIds.item_child_task,
            taskList
        )
        // Tapping a task row opens TaskSettingActivity on that task, the screen the add button
        // opens on a new ChildTaskBean.
        taskAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            // Rows that are not a ChildTaskBean are ignored; the bean travels as the "task" extra.
            if (item is ChildTaskBean) {
                val intent = Intent(context, TaskSettingActivity::class.java)
                intent.putExtra("task", item)
                startActivity(intent)
            }
        }
        taskAdapter.changeCallback = {
        }
        mBind.rvTasks.adapter = taskAdapter
        // Date.getYear counts from 1900 and getMonth from 0, so the adapter gets calendar-style
        // numbers: 1900 is added to the year, and a raw month of 0 becomes 1.
        val nowDate = Date()
        LogTags.log("taskAdapter 时间：${nowDate.year} ${nowDate.month} ${nowDate.date} ${nowDate}")
        val year = nowDate.year + 1900
        val month = nowDate.month + 1
        val day = nowDate.date
        taskAdapter.year = year
        taskAdapter.month = month
        taskAdapter.day = day
        // First load, run after the adapter is attached so the results have a list to show in.
        loadTasksForDate(topDate)
    }

    override fun lazyLoadData() {

    }

    override fun viewResume() {

    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus(this)
    }

    /**
     * Main-thread handler for EventMessage; only the two keys below act, and any other key falls
     * through the when.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onGetEvent(event: EventMessage) {
        when {
            event.key.equals("children_main_message") -> {
                // The data is cast straight to PatriarchBean, and the avatar is redrawn only when
                // that record has a name.
                val patriarchBean = event.data as PatriarchBean
                if (patriarchBean.name != null) {
                    updateAvatar()
                }
            }

            event.key.equals("TASK_CHECKBOX") -> {
                LogTags.log("输出ddtaskAdapter.getCheckBox()=${taskAdapter.checked}")
                // taskAdapter.checked picks the text: false gives the cancel wording, true the
                // completed wording; both dialogs share the reminder title and the cancel and OK
                // labels.
                if (!taskAdapter.checked) {
                    val commonDialog = getDialog(AppContextHolder.getAppContext().resources.getString(
                        StringRes.reminder), AppContextHolder.getAppContext().resources.getString(
                        StringRes.task_cancel_describe)).setNegtive(AppContextHolder.getAppContext().resources.getString(
                        StringRes.picture_cancel)).setPositive(AppContextHolder.getAppContext().resources.getString(
                        StringRes.ok))
                    commonDialog.setOnClickBottomListener(object : CommonDialog.OnClickBottomListener {
                        override fun onCancelClick() {
                        }

                        @SuppressLint("NotifyDataSetChanged")
                        override fun onOkClick() {
                        }

                    })
                    commonDialog.show(parentFragmentManager, "taskAdapter")

                } else {
                    val commonDialog = getDialog(AppContextHolder.getAppContext().resources.getString(
                        StringRes.reminder), AppContextHolder.getAppContext().resources.getString(
                        StringRes.task_completed_describe)).setNegtive(AppContextHolder.getAppContext().resources.getString(
                        StringRes.picture_cancel)).setPositive(AppContextHolder.getAppContext().resources.getString(
                        StringRes.ok))
                    commonDialog.setOnClickBottomListener(object : CommonDialog.OnClickBottomListener {
                        override fun onCancelClick() {
                            // Cancelling the completed-task dialog rebinds every row, so each row
                            // redraws from the adapter's data.
                            taskAdapter.notifyDataSetChanged()
                        }

                        @SuppressLint("NotifyDataSetChanged")
                        override fun onOkClick() {
                        }

                    })
                    commonDialog.show(parentFragmentManager, "taskAdapter")
                }
            }
        }
    }

    // A picked day becomes topDate, goes to the adapter and reloads the list (DateChangeListener).
    private val dateListener = object : DateSelectTodayView.onDateChageListener {
        override fun OnChage(date: Date) {
            DateChangeListener(this@TaskFragment).OnChage(date)
        }
    }

    /**
     * Its tabIndex parameter shadows the fragment's field, hence the qualified this@TaskFragment
     * when storing it.
     */
    inner class OnTaskClick(private val tabIndex: Int): View.OnClickListener {

        override fun onClick(view: View?) {
            this@TaskFragment.tabIndex = tabIndex
            // pageSize goes back to 0 before each tab's reload.
            pageSize = 0
            loadTasksForDate(topDate)
            // The tabs open the awards, a new task and the parent page.
            TaskPageClickListener(this@TaskFragment, tabIndex).onClick(view)
        }
    }

    /**
     * Builds the query's upper bound from date. For a date at 15:30, the calendar moves to the
     * next day and then to 00:00:00, so every time on that day falls before it.
     */
    fun loadTasksForDate(date: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // The first commit's TaskCalendar.of(date, 5, 1, 11, 0): the next day at 00:00, so the query
        // lists the tasks that start by the end of the date (a new task starts at the time it is made).
        calendar.add(Calendar.DATE, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        // viewLifecycleOwner exists only while the fragment has a view, so this must run between
        // onCreateView and onDestroyView; the launched work is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // The query and BLE sync run on IO inside refreshTasks; the views update back here.
            refreshTasks(date, calendar)
        }

    }

    override fun onResume() {
        super.onResume()
        // Requeries each time the fragment returns to the foreground, such as after
        // TaskSettingActivity closes, so the list reflects the stored tasks.
        loadTasksForDate(topDate)
    }
    /**
     * Stored selections "0" to "11" pick presets 01 to 12. A missing value defaults to "12", which
     * goes to the custom-avatar branch like any other unlisted string.
     */
    fun updateAvatar(){
        // Each call starts from the preset view, so an earlier custom avatar does not stay
        // visible.
        mBind.defaultAvatar.visibility = View.VISIBLE
        mBind.customAvatar.visibility = View.GONE
        when (SharedPrefsUtils.getString("avatar_selection", "12")) {
            "0" -> {
                mBind.defaultAvatar.setBackgroundResource(DrawableIds.portrait_preset01)
            }

            "1" -> {
                mBind.defaultAvatar.setBackgroundResource(DrawableIds.portrait_preset02)
            }

            "2" -> {
                mBind.defaultAvatar.setBackgroundResource(DrawableIds.portrait_preset03)
            }

            "3" -> {
                mBind.defaultAvatar.setBackgroundResource(DrawableIds.portrait_preset04)
            }

            "4" -> {
                mBind.defaultAvatar.setBackgroundResource(DrawableIds.portrait_preset05)
            }

            "5" -> {
                mBind.defaultAvatar.setBackgroundResource(DrawableIds.portrait_preset06)
            }

            "6" -> {
                mBind.defaultAvatar.setBackgroundResource(DrawableIds.portrait_preset07)
            }

            "7" -> {
                mBind.defaultAvatar.setBackgroundResource(DrawableIds.portrait_preset08)
            }

            "8" -> {
                mBind.defaultAvatar.setBackgroundResource(DrawableIds.portrait_preset09)
            }

            "9" -> {
                mBind.defaultAvatar.setBackgroundResource(DrawableIds.portrait_preset10)
            }

            "10" -> {
                mBind.defaultAvatar.setBackgroundResource(DrawableIds.portrait_preset11)
            }

            "11" -> {
                mBind.defaultAvatar.setBackgroundResource(DrawableIds.portrait_preset12)
            }

            else -> {
                // The empty query block takes the first stored PatriarchBean, or null when none is
                // stored.
                val patriarchBean = PatriarchBean().queryFirst {
                }
                mBind.defaultAvatar.visibility = View.GONE
                mBind.customAvatar.visibility = View.VISIBLE
                if (patriarchBean?.iconPath != null) {
                    // The photo loads only when the "name_path" flag is true; otherwise, and also
                    // when there is no icon path, preset 01 is shown.
                    if (SharedPrefsUtils.getBoolean("name_path", false)) {
                        val appContext = AppContextHolder.getAppContext()
                        // With the application context, Glide ties the request to the app's
                        // lifetime rather than to this fragment's.
                        Glide.with(appContext).load(patriarchBean.iconPath)
                            .into(mBind.customAvatar)
                    } else {
                        mBind.defaultAvatar.visibility = View.VISIBLE
                        mBind.customAvatar.visibility = View.GONE
                        mBind.defaultAvatar.setBackgroundResource(DrawableIds.portrait_preset01)
                    }
                } else {
                    mBind.defaultAvatar.visibility = View.VISIBLE
                    mBind.customAvatar.visibility = View.GONE
                    mBind.defaultAvatar.setBackgroundResource(DrawableIds.portrait_preset01)
                }
            }

        }

    }

}

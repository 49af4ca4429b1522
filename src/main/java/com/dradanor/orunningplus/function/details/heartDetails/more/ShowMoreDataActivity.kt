/*
 * Shows heart readings in a scrolling list and loads more when the user reaches its end. initData
 * reads the display type and starts the first load, and initView sets up the list, the
 * bottom-of-list scroll check, the date pattern and the theme colours. loadHeartData runs
 * HeartDataLoader on the IO dispatcher, then on the main thread either creates
 * NestedRecyclerViewAdapter over heartDataNew or refreshes it while keeping the scroll position.
 * The scroll listener and loadHeartData share isLoading and pendingLoads, which decide when
 * another load may start.
 */
package com.dradanor.orunningplus.function.details.heartDetails.more

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.just.agentweb.R
import com.dradanor.orunningplus.R as AppR
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityShowMoreDataBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import com.dradanor.orunningplus.utils.parseColorOrDefault
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowMoreDataActivity : BaseActivity<ActivityShowMoreDataBinding>() {
    /**
     * Last visible row, read just before a refresh so the list can scroll back to it afterwards.
     */
    private var lastVisiblePosition = 0
    /**
     * Creation time of the activity in seconds, set in initView from startDate; for example
     * 1700000000123 ms becomes 1700000000.
     */
    var startTime = 0L
    val heartDataList = arrayListOf<HeartDataGroup>()
    var startDate = Date()
    /**
     * Starts true, so scrolling cannot request a load until the first load started in initData has
     * finished on the main thread.
     */
    private var isLoading = true
    /**
     * Counts down the extra bottom-of-list scroll events needed before another load; each such
     * event lowers it after one second, and each finished load resets it to 3.
     */
    private var pendingLoads = 2
    /**
     * The adapter is given this list, so its contents are what the rows show and what
     * showLoadedStatus checks.
     */
    val heartDataNew = ArrayList<HeartData>()
    var timeFormat = "dd-MM-yyyy"
    var type = 1
    override fun getLayoutId(): Int {
        return AppR.layout.activity_show_more_data
    }

    override fun initData() {
        // Falls back to 1 when the intent carries no type, and the value is later passed to the
        // adapter.
        type = intent.getIntExtra("type", 1)
        loadHeartData()
    }

    override fun initInfo() {
    }

    override fun onClick(v: View) {
    }


    override fun initView() {
        initToolbar(
            mBind.includeToolbar,
            getString(AppR.string.healthy_data_show_more),
            true
        )
        startTime = startDate.time / 1000
        mBind.rvHeartData.layoutManager = LinearLayoutManager(this)

        mBind.rvHeartData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // 获取布局管理器
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                // 获取总的数据项数
                val totalItemCount = layoutManager.itemCount

                // 获取可视区域中最后 item 的位置
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                // 检查是否到底部
                if (totalItemCount > 0 && lastVisibleItemPosition >= totalItemCount - 1) {
                    AppLogger.logDebug("rvHeartData.addOnScrollListener :" + isLoading + "   " + pendingLoads)
                    // 满足条件，调用加载更多函数
                    if (!isLoading && pendingLoads < 1) {
                        // Set before the call, so further bottom scrolls take the countdown branch
                        // instead of starting a second concurrent load.
                        isLoading = true
                        loadHeartData()
                    } else {
                        // Each bottom-reaching callback schedules its own decrement, so after a
                        // reset to 3, three decrements must land before a later callback can load;
                        // the value can drop below zero.
                        lifecycleScope.launch {
                            delay(1000)
                            pendingLoads--
                        }
                    }
                }
            }
        })
        val sysTime: Int = SharedPrefsUtils.getInt(
            "time_format",
            3
        )
        // Maps the stored choice to a date pattern; for example 0 gives yyyy-MM-dd, and a missing
        // preference (3) gives dd-MM-yyyy.
        timeFormat = when (sysTime) {
            0 -> "yyyy-MM-dd"
            1 -> "yyyy-dd-MM"
            2 -> "MM-dd-yyyy"
            else -> "dd-MM-yyyy"
        }
        // Theme colours are applied only when the theme defines a global text colour.
        if (getThemeColor()?.globalTextColor != null) {
            mBind.tvEmptyData.setTextColor(getThemeColor()?.grayTextColor.parseColorOrDefault())
            // The toolbar keeps its layout colours only when hour mode is on and the theme is
            // white.
            if (!ThemeSettings.getHourMode() || getThemeColor()?.themeName != "white") {
                mBind.includeToolbar.tvTitle.setTextColor(getThemeColor()?.navTextColor.parseColorOrDefault())
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(getThemeColor()?.navBackColor.parseColorOrDefault())
            }
            // Two colours make a left-to-right gradient, and any other list uses its first entry
            // as a solid colour.
            if (getBackGroundColorLists() != null && getBackGroundColorLists()?.size == 2) {
                val colors = intArrayOf(
                    getBackGroundColorLists()?.get(0).parseColorOrDefault(),
                    getBackGroundColorLists()?.get(1).parseColorOrDefault()
                )
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.layoutBackground.background = gradientDrawable // 设置背景为动态创建的渐变色
            } else {
                mBind.layoutBackground.setBackgroundColor(getBackGroundColorLists()?.get(0).parseColorOrDefault())
            }
        }

        if (getThemeColor()?.navImageColor != "" && getThemeColor()?.themeName != "white") {
            val navImageColor = getThemeColor()?.navImageColor
            // Uses the theme's nav image colour when it is non-empty, otherwise white.
            mBind.includeToolbar.ivBack.setColorFilter(
                if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) {
                    Color.parseColor(navImageColor)
                } else {
                    ContextCompat.getColor(this, R.color.white)
                }
            )
        }
    }
    private fun loadHeartData() {
        val heartData = ArrayList<HeartData>()
        val macAddress = HealthDataManager.getCurrentAccountKey()
        // 在协程中执行耗时操作
        lifecycleScope.launch(Dispatchers.IO) {
            // 加载心率数据
            withContext(Dispatchers.IO) {
                // Runs on the IO dispatcher and completes before any UI work below starts.
                HeartDataLoader(
                    this@ShowMoreDataActivity,
                    macAddress,
                    heartData
                ).load()
            }
            AppLogger.logD("heartDataList : ", heartDataList)
            AppLogger.logD("heartDatanew : ", heartDataNew)
            // 切换到主线程更新UI
            launch(Dispatchers.Main) {
                // The first load creates the adapter; later loads only notify it, because it
                // already holds heartDataNew.
                if (mBind.rvHeartData.adapter == null) {
                    mBind.rvHeartData.adapter =
                        NestedRecyclerViewAdapter(
                            type,
                            heartDataNew
                        )
                } else {
                    // The position is read before notifyDataSetChanged and restored after it, so
                    // appended rows do not move the view.
                    lastVisiblePosition =
                        (mBind.rvHeartData.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    mBind.rvHeartData.adapter!!.notifyDataSetChanged()
                    mBind.rvHeartData.scrollToPosition(lastVisiblePosition)


                }
                isLoading = false
                // Cleared only after the UI update, so scroll events during a load cannot start
                // another one.
                pendingLoads = 3
            }
        }
    }


    /**
     * 显示加载完成的状态
     */
    fun showLoadedStatus() {
        // 如果心率数据列表不为空，则显示全部数据加载完成的提示
        if (heartDataNew.isNotEmpty()) {
            // Shows a toast when rows exist, otherwise reveals the empty-data text.
            ToastUtils.showShort(AppR.string.healthy_all_data_loading_completed)
        } else {
            // 如果为空，显示底部文本提示
            mBind.tvEmptyData.visibility = View.VISIBLE
        }
    }

}

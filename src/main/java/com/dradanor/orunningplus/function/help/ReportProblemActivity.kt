/*
 * Shows a list of report-a-problem entries that are fetched asynchronously and themed from the
 * current colour settings. initView sets up the toolbar and adapter and applies the theme colours.
 * It then launches a coroutine that collects the feedback text within a 10-second limit and
 * appends the results to the adapter. The activity is its own CoroutineScope backed by mainScope,
 * so cancelling it in onDestroy stops any request still running.
 */
package com.dradanor.orunningplus.function.help

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradanor.orunningplus.BuildConfig
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.ReportProblemData
import com.dradanor.orunningplus.databinding.ActivityAppReportProblemBinding
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import res.StringRes
import kotlin.coroutines.CoroutineContext

class ReportProblemActivity : BaseActivity<ActivityAppReportProblemBinding>(), CoroutineScope{

    companion object {
        const val mode = 0
    }

    override fun getLayoutId(): Int = LayoutIds.activity_app_report_problem


    override fun initView() {
        registerEventBus(this)

        initToolbar(mBind.includeToolbar, OSportApplication.appContext.getString(StringRes.help_reportproblem), true)
        val reportAdapter = ReportProblemAdapter(LayoutIds.item_app_report_problem)
        mBind.rvReportProblem.layoutManager = LinearLayoutManager(this)
        // The item click handler is empty; expanding rows is handled by the adapter's own header
        // listener.
        reportAdapter.setOnItemClickListener { adapter, view, position ->

        }
        if (getThemeColor()?.globalTextColor != null) {
            val isNightTheme = DateUtils.getThemeSettings().isNightTheme
            // A white theme keeps the default toolbar colours in night mode
            if (getThemeColor()?.themeName != "white" || !isNightTheme) {
                val navBackColor = getThemeColor()?.navBackColor
                // Empty or null nav colours fall back to plain Color.WHITE here, whereas the help
                // screen uses a white colour resource.
                mBind.includeToolbar.toolbarBackground.setBackgroundColor(
                    if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) Color.parseColor(navBackColor) else Color.WHITE
                )
                val navTextColor = getThemeColor()?.navTextColor
                mBind.includeToolbar.tvTitle.setTextColor(
                    if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(navTextColor) else Color.WHITE
                )
            }
            mBind.tvReportProblemHint.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            // The block after this one applies this tint again, and that later block also covers
            // themes whose globalTextColor is null.
            if (getThemeColor()?.navImageColor != ""&& getThemeColor()?.themeName != "white")
                mBind.includeToolbar.ivBack.setColorFilter(CommonUtils.parseColorOrDefault(getThemeColor()?.navImageColor))
            if (backGroundColorLists != null && backGroundColorLists?.size == 2) {
                val gd: GradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)),
                        CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                    )
                )
                mBind.backgroundView.background = gd
            } else {
                // With fewer or more than two colours the first entry is used as a solid
                // background, unless the theme name is the empty string.
                if (getThemeColor()?.themeName != "")
                    mBind.backgroundView.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
            }
        }
        if (getThemeColor()?.navImageColor != "" && getThemeColor()?.themeName != "white") {
            val navImageColor = getThemeColor()?.navImageColor
            mBind.includeToolbar.ivBack.setColorFilter(
                if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) Color.parseColor(navImageColor) else Color.WHITE
            )
        }
        // The adapter is attached before any data arrives, so the list starts empty and fills in
        // when the coroutine adds items.
        mBind.rvReportProblem.adapter = reportAdapter

        // Items are gathered into this list and passed to addData as one batch.
        val dataList = mutableListOf<ReportProblemData>()
        launch {
            try {
                //10秒超时
                withTimeout(10 * 1000) {
                    // getIssueFeedBackText(1) returns a flow; each emitted collection is copied
                    // into dataList, and dataList is then added to the adapter.
                    VeepooSDK.getIssueFeedBackText(1).collect {
                        cancel()
                        val dataList1 = it.toList()
                        for (item in dataList1) {
                            dataList.add(item)
                        }
                        reportAdapter.addData(dataList)
                    }

                }
            } catch (e: TimeoutCancellationException) {
                if (BuildConfig.DEBUG) {
                    AppLogger.logError("+++获取设备信息超时数据：${e.message}")
                }
            }
        }
    }

    override fun initData() {

    }

    override fun initInfo() {

    }

    override fun onClick(v: View) {}


    /**
     * Created together with the activity; coroutineContext delegates to it, so launch runs on the
     * main thread and shares the scope's lifetime.
     */
    val mainScope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    override fun onDestroy() {
        super.onDestroy()
        // Cancels mainScope's job through this CoroutineScope, so a pending feedback request does
        // not touch views after the screen is destroyed.
        cancel()
    }
}

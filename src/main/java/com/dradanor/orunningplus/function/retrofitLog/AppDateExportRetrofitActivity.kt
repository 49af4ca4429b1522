/*
 * Shows stored network request log records in a list, after colouring the toolbar and page
 * background from the current theme. initView registers for events and applies the theme colours.
 * It then attaches an AppDateExportRetrofitAdapter to the RecyclerView and launches a coroutine on
 * the activity's own main scope. That coroutine reads every RetrofitLogModel on the IO dispatcher
 * and hands the list to the adapter back on the main thread. onDestroy cancels the scope, so a
 * query still pending when the screen closes never reaches the adapter.
 */
package com.dradanor.orunningplus.function.retrofitLog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradanor.db.model.RetrofitLogModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityAppDateExportBinding
import com.dradanor.orunningplus.utils.DateUtils
import app.database.RealmDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import res.StringRes
import kotlin.coroutines.CoroutineContext

class AppDateExportRetrofitActivity: BaseActivity<ActivityAppDateExportBinding>(), CoroutineScope {
    /**
     * This main-dispatcher scope backs the CoroutineScope implementation, so bare launch calls
     * here start on the UI thread and share one job that onDestroy cancels.
     */
    private val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun getLayoutId(): Int {
        return LayoutIds.activity_app_date_export
    }

    override fun initData() {

    }

    override fun initInfo() {

    }

    override fun initView() {
        registerEventBus(this)
        initToolbar(mBind.includeToolbar,OSportApplication.context.getString(StringRes.log_record),true)

        // Theme colours apply only when the theme has a global text colour; otherwise the layout
        // keeps its defaults, apart from the back-icon tint applied further down.
        if (getThemeColor()?.globalTextColor != null){
            val b = DateUtils.getThemeSettings().isNightMode()
            val isNotWhiteTheme = getThemeColor()?.themeName != "white"

            val isInNightMode = b

            // The toolbar is recoloured unless the white theme is active in night mode; for
            // example, the white theme by day, or any other theme at any time, is still
            // recoloured.
            if (isNotWhiteTheme || !isInNightMode) {
                val navBackColor = getThemeColor()?.navBackColor
                // An empty or null colour string falls back to white; any other string goes to
                // Color.parseColor, which throws IllegalArgumentException on text it cannot parse.
                val themeBgColor: Int = if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) Color.parseColor(navBackColor!!) else Color.WHITE
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(themeBgColor)

                val navTextColor = getThemeColor()?.navTextColor
                val themeTvTitleColor: Int = if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(navTextColor!!) else Color.WHITE
                mBind.includeToolbar.tvTitle.setTextColor(themeTvTitleColor)
            }
            if (getThemeColor()?.navImageColor !=""){
                if (getThemeColor()?.themeName!="white"){
                    val navImageColor = getThemeColor()?.navImageColor
                    val imageColor = if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) Color.parseColor(navImageColor!!) else Color.WHITE
                    mBind.includeToolbar.ivBack.setColorFilter(imageColor)
                }
            }
            // Exactly two colour strings give a left-to-right gradient. Any other count uses a
            // flat colour from the first entry, or white when the list is null or empty.
            if (getBackGroundColorLists() != null && getBackGroundColorLists()?.size == 2) {
                val startColor = getBackGroundColorLists()?.get(0)
                val firstColor = if (startColor != "" && !TextUtils.isEmpty(startColor)) Color.parseColor(startColor!!) else Color.WHITE
                val endColor = getBackGroundColorLists()?.get(1)
                val itemColors = intArrayOf(firstColor, if (endColor != "" && !TextUtils.isEmpty(endColor)) Color.parseColor(endColor!!) else Color.WHITE)
                val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, itemColors)
                mBind.background.background = drawable

            } else {

                if (getThemeColor()?.themeName != "") {
                    val themeBgColor = getBackGroundColorLists()?.getOrNull(0)
                    val appCompatBackgroundColor = if (themeBgColor != "" && !TextUtils.isEmpty(themeBgColor)) Color.parseColor(themeBgColor!!) else Color.WHITE
                    mBind.background.setBackgroundColor(appCompatBackgroundColor)
                }
            }

        }
        // The back-icon tint is applied again outside the global-text-colour check. With no theme
        // at all, both checks pass (null differs from "" and from "white"), so the icon is tinted
        // white.
        if (getThemeColor()?.navImageColor !=""){
            if (getThemeColor()?.themeName!="white"){

                val navImageColor = getThemeColor()?.navImageColor
                mBind.includeToolbar.ivBack.setColorFilter(if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) Color.parseColor(navImageColor!!) else Color.WHITE)
            }
        }
        val appDateExportAdapter = AppDateExportRetrofitAdapter(LayoutIds.item_app_data_export_retrofit)
        mBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mBind.recyclerView.adapter = appDateExportAdapter
        launch {
            var data: List<RetrofitLogModel>? = null
            // 在IO线程查询全部请求日志
            withContext(Dispatchers.IO) {
                // Reads every stored request log with no filter or sort, so rows appear in
                // whatever order the query returns.
                data = RealmDatabase.db.query(RetrofitLogModel::class).find()
            }
            appDateExportAdapter.setNewData(data)
        }

    }
    override fun onClick(v: View) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope's job stops the log-query coroutine if it is still running, so
        // setNewData is not called on a closed screen.
        cancel()
    }
}

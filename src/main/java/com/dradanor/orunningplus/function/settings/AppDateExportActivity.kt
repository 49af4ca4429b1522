/*
 * Shows a screen that lists log entries in a RecyclerView and colours its toolbar and background
 * from the current theme. initView applies the colours, attaches an AppDateExportAdapter, and
 * starts LoadLogsCoroutine with that adapter on the activity's MainScope, to which the class
 * delegates CoroutineScope. onDestroy cancels that scope, so any loading still running stops once
 * the screen is gone. The activity also registers itself on the event bus at the start of
 * initView.
 */
package com.dradanor.orunningplus.function.settings

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityAppDateExportBinding
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import res.StringRes

class AppDateExportActivity : BaseActivity<ActivityAppDateExportBinding>(), CoroutineScope by MainScope() {
    override fun getLayoutId(): Int {
        return LayoutIds.activity_app_date_export
    }

    override fun initView() {
        registerEventBus(this)
        initToolbar(
            mBind.a,
            OSportApplication.appContext.getString(StringRes.log_record),
            true
        )
        // Theme colouring runs only when a theme with a global text colour is loaded; with none,
        // only the icon tint after this block can still run.
        if (getThemeColor()?.globalTextColor != null){
            var themeSettings = ThemeSettings
            var isWhiteTheme = DateUtils.instance().isWhiteTheme
            // The toolbar is recoloured unless the theme is named "white" and the white-theme flag
            // is also set.
            if (getThemeColor()?.themeName != "white" || !isWhiteTheme) {
                mBind.a.c.setBackgroundColor(
                    getThemeColor()?.navBackColor.let {
                        // A null or empty colour string falls back to white. Any other
                        // string goes to Color.parseColor, which throws on text it cannot parse.
                        if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it!!) else Color.WHITE
                    }
                )
                mBind.a.e.setTextColor(
                    getThemeColor()?.navTextColor.let {
                        if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it!!) else Color.WHITE
                    }
                )
            }
            if (getThemeColor()?.navImageColor != ""  && getThemeColor()?.themeName != "white"){
                mBind.a.a.setColorFilter(getThemeColor()?.navImageColor.let {
                    if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it!!) else Color.WHITE
                })
            }
            // A list of exactly two colours becomes a left-to-right gradient; any other size falls
            // through to a flat colour from the first entry.
            if ( getBackGroundColorLists() != null && getBackGroundColorLists()?.size ==2 ){
                var stateListDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                    getBackGroundColorLists()?.get(0).let {
                        if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it!!) else Color.WHITE
                    },
                    getBackGroundColorLists()?.get(1).let {
                        if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it!!) else Color.WHITE
                    })
                )
                mBind.b.background = stateListDrawable
            }else{
                // getOrNull keeps an empty or null list from throwing, and the missing first entry
                // resolves to white.
                if ( getThemeColor()?.themeName != "" ) {
                    mBind.b.setBackgroundColor(getBackGroundColorLists()?.getOrNull(0).let {
                        if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it!!) else Color.WHITE
                    })
                }
            }
        }
        // This runs whether or not a theme is loaded: with no theme, navImageColor is null, null
        // differs from "", and TextUtils.isEmpty(null) is true, so the icon is tinted white.
        if (getThemeColor()?.navImageColor != ""  && getThemeColor()?.themeName != "white"){
            mBind.a.a.setColorFilter(getThemeColor()?.navImageColor.let {
                if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it!!) else Color.WHITE
            })
        }

        // The adapter starts with an empty list and is handed to LoadLogsCoroutine, which launch
        // runs on the main dispatcher of MainScope.
        var adapter = AppDateExportAdapter(LayoutIds.item_app_data_export)
        mBind.c.layoutManager = LinearLayoutManager(this)
        mBind.c.adapter = adapter
        launch(block = LoadLogsCoroutine(adapter))
    }

    override fun initData() {
    }

    override fun initInfo() {

    }

    override fun onClick(v: View) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope after the base teardown, stopping the log-loading coroutine if it
        // has not finished.
        cancel()
    }


}

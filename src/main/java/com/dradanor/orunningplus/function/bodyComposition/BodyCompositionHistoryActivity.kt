/*
 * Builds a screen that lists body-composition records. initView first sets up the toolbar and
 * applies optional theme colours to the toolbar, page background and toolbar icons. It then loads
 * every Realm record whose mac equals ComponentUtilsAliases.h() and hands the list to
 * BodyCompositionHistoryAdapter in a vertical RecyclerView. The query runs only inside initView.
 * initData, onClick and initInfo are empty.
 */
package com.dradanor.orunningplus.function.bodyComposition

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.jieli.component.utils.ComponentUtilsAliases
import com.just.agentweb.R
import com.dradanor.db.model.BodyCompositionModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityBodyCompositionHistoryBinding
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.manager.StoredSettings
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils

import app.listener.ActivityClickListener

import app.mirario.ActionTask

import app.database.RealmDatabase

import res.StringRes

/**
 * Shows the stored body-composition records whose mac matches the key from ComponentUtilsAliases.h(), newest data
 * read once when the view is built.
 */
class BodyCompositionHistoryActivity : BaseActivity<ActivityBodyCompositionHistoryBinding>(){

    private val weightValue = SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)

    override fun getLayoutId(): Int = LayoutIds.activity_body_composition_history

    override fun initView() {

        // mBind is force-unwrapped throughout, so initView throws if the binding is not set before
        // it runs.
        initToolbar(mBind!!.includeToolbar, OSportApplication.appContext.getString(StringRes.weight_all_record), true)
        mBind!!.includeToolbar.ivRight.visibility = View.VISIBLE

        val themebean = getThemeColor()

        // Theme colouring runs only when the theme model has a globalTextColor; otherwise the
        // layout's own colours stay.
        if (themebean?.globalTextColor!=null){
            val isDark  = DateUtils.getInstance().isDarkMode()
            // The toolbar is recoloured unless the theme is "white" and dark mode is on. For
            // example, a white theme in light mode is recoloured, while a white theme in dark mode
            // keeps the defaults.
            if (themebean?.themeName != "white"||!isDark){
                // A null or empty navBackColor falls back to white; any other value goes through
                // Color.parseColor, which throws IllegalArgumentException on strings it cannot
                // parse.
                mBind!!.includeToolbar.toolbarLayout.setBackgroundColor(if(themebean?.navBackColor == "" || TextUtils.isEmpty(themebean?.navBackColor))Color.WHITE else Color.parseColor(themebean?.navBackColor))
                mBind!!.includeToolbar.tvTitle.setTextColor(if(themebean?.navTextColor == "" || TextUtils.isEmpty(themebean?.navTextColor))Color.WHITE else Color.parseColor(themebean?.navTextColor))
            }
            // Exactly two background colours give a left-to-right gradient; any other count uses
            // only the first entry as a flat colour. A null or empty entry falls back to
            // white.
            if (getBackGroundColorLists()!=null && getBackGroundColorLists()!!.size==2){
                val color = intArrayOf((if(getBackGroundColorLists()?.get(0) == "" || TextUtils.isEmpty(getBackGroundColorLists()?.get(0)))Color.WHITE else Color.parseColor(getBackGroundColorLists()?.get(0))),if(getBackGroundColorLists()?.get(1) == "" || TextUtils.isEmpty(getBackGroundColorLists()?.get(1)))Color.WHITE else Color.parseColor(getBackGroundColorLists()?.get(1)))
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, color)
                mBind!!.backgroundLayout.background = gradientDrawable
            }else{
                // When the list itself is null, the safe call yields null and the background falls
                // back to white.
                mBind!!.backgroundLayout.setBackgroundColor(if(getBackGroundColorLists()?.get(0) == "" || TextUtils.isEmpty(getBackGroundColorLists()?.get(0)))Color.WHITE else Color.parseColor(getBackGroundColorLists()?.get(0)))
            }
        }

        // A null navImageColor passes the first check (null is not ""), then falls back to
        // white in the expression below.
        if (getThemeColor()?.navImageColor!="" && getThemeColor()?.themeName!="white"){
            // The same navImageColor tints both the back icon and the right icon.
            mBind!!.includeToolbar.ivBack.setColorFilter(if(getThemeColor()?.navImageColor == "" || TextUtils.isEmpty(getThemeColor()?.navImageColor))Color.WHITE else Color.parseColor(getThemeColor()?.navImageColor))
            mBind!!.includeToolbar.ivRight.setColorFilter(if(getThemeColor()?.navImageColor == "" || TextUtils.isEmpty(getThemeColor()?.navImageColor))Color.WHITE else Color.parseColor(getThemeColor()?.navImageColor))
        }


        mBind!!.includeToolbar.ivRight.setOnClickListener(ActivityClickListener(this, 4))

        val history = StoredSettings.lock
        val bodycompositionKey = ComponentUtilsAliases.h()
        // The \$0 placeholder is bound to the mac key, and find() returns the matching results
        // synchronously on this thread.
        val bodyCompositions : List<BodyCompositionModel> = RealmDatabase.db.query(
            BodyCompositionModel::class,
            "mac == \$0",
            bodycompositionKey
        ).find()

        val historyAdapter = BodyCompositionHistoryAdapter(LayoutIds.item_body_composition_history,bodyCompositions)
        mBind!!.rvBodyCompositionHistory.setLayoutManager(LinearLayoutManager(this))
        mBind!!.rvBodyCompositionHistory.setAdapter(historyAdapter)
        // Row taps go to ActionTask, which is built with this activity.
        historyAdapter.setOnItemClickListener(ActionTask(this))
    }

    override fun initData() {

    }

    override fun onClick(v: View) {

    }

    override fun initInfo() {

    }
}

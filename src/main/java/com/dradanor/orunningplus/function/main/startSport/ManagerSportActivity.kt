/*
 * Lets the user pick sports, shown as two four-column grids of ManagerAdapter cells: saved codes
 * as positive Ints and the rest as negative ones. initView applies theme colours and routes the
 * toolbar action text to ActivityClickListener. initData reads the colon-separated order stored
 * under "SPORT_MODEL" and derives the unsaved codes from a fixed set of five. It then attaches
 * each list to its own adapter, with click listeners told apart by 0 or 1.
 */
package com.dradanor.orunningplus.function.main.startSport

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.listener.ActivityClickListener
import app.listeners.ManagerSportItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityManagerSportBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import res.StringRes

class ManagerSportActivity : BaseActivity<ActivityManagerSportBinding>() {

    /**
     * This holds positive codes in saved order. It is replaced in initData, so the adapter must be
     * built after that assignment to see the loaded list.
     */
    var selectedSports = arrayListOf<Int>()
    val unselectedIds = arrayListOf<Int>()
    /**
     * This is a working copy of the offered codes. initData removes the saved ones from it, and
     * what remains becomes the negative unselected list.
     */
    private val availableSports = arrayListOf(1, 2, 4, 5, 6) // 可选运动
    /**
     * Both adapters are assigned only in initData, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sportAdapter: ManagerAdapter
    lateinit var unselectedAdapter: ManagerAdapter

    override fun getLayoutId(): Int {
        return LayoutIds.activity_manager_sport
    }

    override fun initInfo() {

    }

    override fun initView() {
        initToolbar(mBind.a, getString(StringRes.motion_management), true)
        mBind.a.e.text =
            AppContextHolder.getAppContext().getResources()
                .getString(StringRes.reminders_save)
        mBind.a.e.setOnClickListener(ActivityClickListener(this, 17))

        // A null global text colour skips this whole theming block.
        when (getThemeColor()?.getGlobalTextColor()) {
            null -> {}

            else -> {
                // 状态栏
                val lazyHolder = ThemeSettings.getInstance()
                val b: Boolean = DateUtils.getInstance().getIsDarkMode()
                // Toolbar colours are applied unless the theme is "white" and dark mode is on. For
                // example, "white" with dark mode off still takes this branch.
                if (getThemeColor()?.getThemeName() != "white" || (b == false)) {
                    // Each toolbar colour falls back to the white resource when its string is null
                    // or empty. A non-empty string that Color.parseColor cannot read throws
                    // IllegalArgumentException.
                    val navBackColor = getThemeColor()?.getNavBackColor()
                    mBind.a.b.setBackgroundColor(
                        if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) Color.parseColor(navBackColor)
                        else ContextCompat.getColor(this, R.color.white)
                    )
                    val navTitleColor = getThemeColor()?.getNavTextColor()
                    mBind.a.d.setTextColor(
                        if (navTitleColor != "" && !TextUtils.isEmpty(navTitleColor)) Color.parseColor(navTitleColor)
                        else ContextCompat.getColor(this, R.color.white)
                    )

                    val navTextColor = getThemeColor()?.getNavTextColor()
                    mBind.a.e.setTextColor(
                        if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(navTextColor)
                        else ContextCompat.getColor(this, R.color.white)
                    )
                }

                mBind.d.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()?.getGlobalTextColor()
                    )
                )
                mBind.e.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()?.getGlobalTextColor()
                    )
                )
                val backGroundColorLists = getBackGroundColorLists()
                when {
                    // Exactly two colours give a left-to-right gradient. Any other count paints
                    // the first entry as a solid colour.
                    backGroundColorLists?.size == 2 -> {
                        val colors = intArrayOf(
                            CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                            CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                        )
                        val gradientDrawable =
                            GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                        mBind.f.setBackground(gradientDrawable)
                    }

                    else -> {

                        mBind.f.setBackgroundColor(

                            CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0))

                        )
                    }
                }
            }
        }
        // Only the exact empty string skips tinting. A null value still reaches the inner branch,
        // where TextUtils.isEmpty turns it into the white fallback.
        when (getThemeColor()?.getNavImageColor()) {
            "" -> {}

            else -> {
                when (getThemeColor()?.getThemeName()) {
                    "white" -> {}

                    else -> {
                        val navImageColor = getThemeColor()?.getNavImageColor()
                        mBind.a.a.setColorFilter(
                            if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) Color.parseColor(navImageColor)
                            else ContextCompat.getColor(this, R.color.white)
                        )

                    }
                }
            }

        }
    }

    override fun initData() {
        // The default "2:1:4:6:5" splits to [2, 1, 4, 6, 5]. Any entry that is not an integer,
        // including an empty stored string, makes toInt throw NumberFormatException.
        selectedSports = SharedPrefsUtils.getString("SPORT_MODEL", "2:1:4:6:5")
            .split(":")
            .map { it.toInt() }
            .toCollection(arrayListOf())
        // This removes by element, not by index. With the default order all five offered codes go,
        // so the unselected grid starts empty. With "2:1", [4, 5, 6] remain and become [-4, -5,
        // -6].
        selectedSports.forEach { availableSports.remove(it) }
        // 未选运动以负数保存
        availableSports.forEach { unselectedIds.add("-${it}".toInt()) }

        sportAdapter = ManagerAdapter(LayoutIds.item_manager_sport, selectedSports)
        sportAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        mBind.b.layoutManager = GridLayoutManager(this, 4)
        mBind.b.adapter = sportAdapter
        // DEFAULT_VALUE (0) marks this grid to the listener, and the unselected grid passes 1.
        sportAdapter.onItemClickListener = ManagerSportItemClickListener(this, DEFAULT_VALUE)

        unselectedAdapter = ManagerAdapter(LayoutIds.item_manager_sport, unselectedIds)
        unselectedAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        mBind.c.layoutManager = GridLayoutManager(this, 4)
        mBind.c.adapter = unselectedAdapter
        unselectedAdapter.onItemClickListener = ManagerSportItemClickListener(this, 1)
    }

    override fun onClick(view: View) {

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}

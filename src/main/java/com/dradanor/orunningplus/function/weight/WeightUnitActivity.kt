/*
 * Lets the user choose a weight unit (kg, lb or st) and save it. The current choice starts from
 * the CURR_UNIT_WEIGHT preference. initView themes the screen, marks that choice through
 * updateUnitViews, and attaches a WeightUnitClickListener to each unit row (codes 0, 1, 2) and to
 * the save text (code 3). unitType is a public var, and updateUnitViews redraws whatever value it
 * holds when called. saveUnit hands the new unit and the previously stored one to a WeightDbWriter
 * inside a blocking Realm write.
 */
package com.dradanor.orunningplus.function.weight

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.just.agentweb.R
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityWeightUnitBinding
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.StringUtil
import com.dradanor.orunningplus.utils.ThemeSettings
import app.database.RealmDatabase
import res.StringRes as StringIds
import userinfo.UserInfoQueries

class WeightUnitActivity : BaseActivity<ActivityWeightUnitBinding>() {

    /**
     * 0 means kg and 1 means lb; updateUnitViews draws any other value as st. The default is 0
     * when the preference is absent.
     */
    var unitType: Int = SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)
    companion object {
    // Only kg has a named constant; lb and st appear as the literals 1 and 2.
    const val UNIT_KG = 0
    }

    override fun getLayoutId() = LayoutIds.activity_weight_unit

    override fun initData() {}

    override fun initInfo() {}

    override fun initView() {
        // Theme colours apply only when the theme defines a global text colour, and blank colour
        // strings fall back to white.
        if (getThemeColor()?.globalTextColor != null) {
            val isDefaultStyle = ThemeSettings.getInstance().isDefaultStyle()
            if (getThemeColor()?.themeName != "white" || !isDefaultStyle){
                val navBackColor = getThemeColor()?.navBackColor
                getMBind().includeToolbar.toolbarLayout.setBackgroundColor(
                    if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) Color.parseColor(navBackColor) else Color.WHITE
                )

                val navTextColor = getThemeColor()?.navTextColor
                getMBind().includeToolbar.tvTitle.setTextColor(
                    if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(navTextColor) else Color.WHITE
                )
            }

            // For the white theme under com.dradanor.crivitwatch, only the save text and back icon
            // turn white; the toolbar background set above is left as it is.
            if (getThemeColor()?.themeName=="white" &&  packageName=="com.dradanor.crivitwatch"){
                getMBind().includeToolbar.tvRight.setTextColor(ContextCompat.getColor(AppContextHolder.getInstance(), R.color.white))
                getMBind().includeToolbar.ivBack.setColorFilter(ContextCompat.getColor(AppContextHolder.getInstance(), R.color.white))
            }else{
                val navTextColor = getThemeColor()?.navTextColor
                getMBind().includeToolbar.tvRight.setTextColor(
                    if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(navTextColor) else Color.WHITE
                )
            }

            getMBind().tvKg.setTextColor(StringUtil.parseColor(getThemeColor()?.globalTextColor))
            getMBind().tvLb.setTextColor(StringUtil.parseColor(getThemeColor()?.globalTextColor))
            getMBind().tvSt.setTextColor(StringUtil.parseColor(getThemeColor()?.globalTextColor))
            // Exactly two background colours make a left-to-right gradient. Any other count uses
            // only the first entry.
            if (getBackGroundColorLists()?.size == 2) {
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        StringUtil.parseColor(getBackGroundColorLists()?.get(0)),  // 按照数组顺序显示
                        StringUtil.parseColor(getBackGroundColorLists()?.get(1))
                    )
                )
                getMBind().layoutMain.background = gradientDrawable
            } else {
                getMBind().layoutMain.setBackgroundColor(
                    StringUtil.parseColor(
                        getBackGroundColorLists()?.get(0)
                    )
                )
            }

        }
        // With no theme at all, null passes both checks, so the back icon is tinted white.
        if (getThemeColor()?.navImageColor != "" && getThemeColor()?.themeName!="white") {
            val navImageColor = getThemeColor()?.navImageColor
            getMBind().includeToolbar.ivBack.setColorFilter(
                if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) Color.parseColor(navImageColor) else Color.WHITE
            )
        }
        // The unit read from preferences is marked before any row can be tapped.
        updateUnitViews()
        initToolbar(
            getMBind().includeToolbar,
            getString(StringIds.profile_unit),
            true
        )

        // Each row passes its unit code, while the save text gets code 3, which none of the rows
        // use.
        getMBind().rlKg.setOnClickListener(WeightUnitClickListener(this, UNIT_KG))
        getMBind().rlLb.setOnClickListener(WeightUnitClickListener(this,1))
        getMBind().rlSt.setOnClickListener(WeightUnitClickListener(this,2))
        getMBind().includeToolbar.tvRight.text = getString(StringIds.reminders_save)
        getMBind().includeToolbar.tvRight.setOnClickListener(WeightUnitClickListener(this, 3))
    }

    override fun onClick(v: View) {}

    /**
     * Exactly one row shows its selected icon with its unselected marker hidden, and the other two
     * show the marker instead. unitType is read at call time, so this must run again after
     * unitType changes. For example, unitType 5 falls to the else branch and marks st.
     */
    fun updateUnitViews(){
        when(unitType) {
            UNIT_KG -> {
                getMBind().ivKgSelected.visibility = View.VISIBLE
                getMBind().ivLbSelected.visibility = View.GONE
                getMBind().ivStSelected.visibility = View.GONE
                getMBind().vKgUnselected.visibility = View.GONE
                getMBind().vLbUnselected.visibility = View.VISIBLE
                getMBind().vStUnselected.visibility = View.VISIBLE
            }
            1 ->{
                getMBind().ivKgSelected.visibility = View.GONE
                getMBind().ivLbSelected.visibility = View.VISIBLE
                getMBind().ivStSelected.visibility = View.GONE
                getMBind().vKgUnselected.visibility = View.VISIBLE
                getMBind().vLbUnselected.visibility = View.GONE
                getMBind().vStUnselected.visibility = View.VISIBLE
            }
            else ->{
                getMBind().ivKgSelected.visibility = View.GONE
                getMBind().ivLbSelected.visibility = View.GONE
                getMBind().ivStSelected.visibility = View.VISIBLE
                getMBind().vKgUnselected.visibility = View.VISIBLE
                getMBind().vLbUnselected.visibility = View.VISIBLE
                getMBind().vStUnselected.visibility = View.GONE
            }
        }

    }




    /**
     * The cast fails if the query finds no user record. writeBlocking runs the writer
     * synchronously, so the write has finished when saveUnit returns. The writer receives the
     * record, the new unit i, the old unit and 0.
     */
    fun saveUnit(i: Int) {
            val userInfo = UserInfoQueries.findFirst(RealmDatabase.db) as UserInfoModel
            // The log's old value is the unit still stored, as the preference is written after this.
            RealmDatabase.db.writeBlocking(WeightDbWriter(userInfo, i, SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0), 0))
    }
}

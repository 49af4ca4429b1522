/*
 * Shows one day's blood glucose readings as a themed list. initView colours the toolbar,
 * background, date switcher and text views from the theme, then connects the date listener and
 * builds the list adapter over dataList. initData launches BloodGlucoseUpdateCoroutine for the day
 * passed in the intent, and dates picked later take the same path through
 * BloodGlucoseDateListener. Coroutines run in the activity's own MainScope, which onDestroy
 * cancels.
 */
package com.dradanor.orunningplus.function.details.bloodGlucose

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradanor.db.model.BloodGlucoseModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityBloodGlucoseDetailsBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import res.StringRes

class BloodGlucoseDetailsActivity : BaseActivity<ActivityBloodGlucoseDetailsBinding>() , CoroutineScope by MainScope() {
    lateinit var bloodGlucoseAdapter: BloodGlucoseAdapter
    /**
     * The adapter keeps the list it was constructed with, so reassigning this field alone does not
     * change what the adapter holds.
     */
    var dataList: MutableList<BloodGlucoseModel>? = ArrayList()
    /** The chart points of dataList, refilled by updateBloodGlucose. */
    val items = ArrayList<com.github.mikephil.charting.data.Entry>()
    /**
     * Both values are read once, when the activity is constructed. Together they decide which
     * background colour initView applies.
     */
    val isCustomTheme = DateUtils.getThemeManager().isRemoteThemeHomeCardColor()
    val isNightMode = SharedPrefsUtils.getBoolean("IS_NIGHT", false)
    val itemList = ArrayList<Any>()

    override fun getLayoutId() = LayoutIds.activity_blood_glucose_details

    override fun initInfo() {

    }

    override fun initView() {
        initToolbar(mBind.b, getString(StringRes.blood_glucose), true)
        val themeColor = getThemeColor()
        //变更主题色
        if (themeColor?.navBackColor != null) {
            // With a custom colour theme named white, the toolbar keeps its default colours.
            // Otherwise the title text and toolbar background follow navTextColor and
            // navBackColor, and become white when those are empty.
            if ((DateUtils.getThemeManager().isCustomThemeColor()
                    && themeColor.themeName == "white")
            ) {
                //白色主题，自定义
            } else {
                mBind.b.e.setTextColor(themeColor.navTextColor.let { if ("" == it || TextUtils.isEmpty(it)) Color.WHITE else Color.parseColor(it!!) })
                mBind.b.c.setBackgroundColor(themeColor.navBackColor.let { if ("" == it || TextUtils.isEmpty(it)) Color.WHITE else Color.parseColor(it!!) })
            }
            // The plain day theme uses the first entry of backGroundColorLists, while a remote
            // card theme or night mode uses navBackColor. A missing list or missing entry gives
            // null, which falls back to white.
            if (!isCustomTheme && !isNightMode) {
                mBind.d.setBackgroundColor(themeColor.backGroundColorLists?.getOrNull(0).let { if ("" == it || TextUtils.isEmpty(it)) Color.WHITE else Color.parseColor(it!!) })
            } else {
                //自定义
                mBind.d.setBackgroundColor(themeColor.navBackColor.let { if ("" == it || TextUtils.isEmpty(it)) Color.WHITE else Color.parseColor(it!!) })
            }
            // The date switcher labels and all of the text views below take navTextColor through
            // parseColorOrDefault.
            mBind.a.findViewById<ThemeTextView>(ViewIds.tv_date_switch_today).setTextColor(
                CommonUtils.parseColorOrDefault(themeColor.navTextColor)
            )
            mBind.a.findViewById<ThemeTextView>(ViewIds.tv_date_switch_time).setTextColor(
                CommonUtils.parseColorOrDefault(themeColor.navTextColor)
            )

            mBind.l.setTextColor(CommonUtils.parseColorOrDefault(themeColor.navTextColor))
            mBind.i.setTextColor(CommonUtils.parseColorOrDefault(themeColor.navTextColor))
            mBind.g.setTextColor(CommonUtils.parseColorOrDefault(themeColor.navTextColor))
            mBind.m.setTextColor(CommonUtils.parseColorOrDefault(themeColor.navTextColor))
            mBind.j.setTextColor(CommonUtils.parseColorOrDefault(themeColor.navTextColor))
            mBind.k.setTextColor(CommonUtils.parseColorOrDefault(themeColor.navTextColor))
            mBind.h.setTextColor(CommonUtils.parseColorOrDefault(themeColor.navTextColor))
            mBind.f.setTextColor(CommonUtils.parseColorOrDefault(themeColor.navTextColor))
            mBind.n.setTextColor(CommonUtils.parseColorOrDefault(themeColor.navTextColor))
        }
        // This block also runs when themeColor is null, because null is not equal to "". In that
        // case navImageColor is null, so every tint falls back to white.
        if (themeColor?.navImageColor != "") {
            if (themeColor?.themeName != "white") {
                mBind.b.a.setColorFilter(themeColor?.navImageColor.let { if ("" == it || TextUtils.isEmpty(it)) Color.WHITE else Color.parseColor(it!!) })
                mBind.a.findViewById<CircleImageView>(ViewIds.img_date_previous)
                    .setColorFilter(
                        themeColor?.navImageColor.let { if ("" == it || TextUtils.isEmpty(it)) Color.WHITE else Color.parseColor(it!!) })
                mBind.a.findViewById<CircleImageView>(ViewIds.img_date_next).setColorFilter(
                    themeColor?.navImageColor.let { if ("" == it || TextUtils.isEmpty(it)) Color.WHITE else Color.parseColor(it!!) })
            }
        }
        // Dates picked after the screen opens reload through the same update coroutine that
        // initData uses.
        mBind.a.listener = BloodGlucoseDateListener(this)
        mBind.e.layoutManager = LinearLayoutManager(this)
        // item_temp is the row layout the adapter binds into. The !! throws if dataList has been
        // set to null before this point.
        bloodGlucoseAdapter = BloodGlucoseAdapter(
            com.dradanor.orunningplus.LayoutIds.item_temp, dataList!!
        )
        bloodGlucoseAdapter.openLoadAnimation(4)
        mBind.e.adapter = bloodGlucoseAdapter
    }

    override fun initData() {
        // TodayDate is read as a millisecond timestamp. When the extra is absent, the current time
        // is used, so the screen opens on today.
        val intDate = intent.getLongExtra("TodayDate", Date().time)
        val date = Date(intDate)
        // Launched in MainScope, so the update starts on the main dispatcher.
        launch {
            BloodGlucoseUpdateCoroutine(this@BloodGlucoseDetailsActivity, date)
        }
    }

    override fun onClick(v: View) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown and cancels every coroutine still running in this scope,
        // including updates started by date changes.
        cancel()
    }
}

/*
 * Runs the onboarding step where the user picks a running stride on three wheels: an integer
 * wheel, a fractional wheel and a unit wheel. initView registers for events, sets up the progress
 * header, builds the wheels and then paints theme colours. viewResume and UPDATE_UNIT_SET events
 * rebuild the wheels. Each rebuild reads CURR_UNIT_HEIGHT to choose centimetre lists or feet/inch
 * lists, selects mHeightCM and mHeightDecimal where those lists hold them, and writes the shown
 * entries back into both fields. Selections then go to listeners that receive this fragment, the
 * item lists and a wheel index.
 */
package com.dradanor.orunningplus.function.welcome

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils

import androidx.core.content.ContextCompat

import app.welcome.UnitWheelListener
import app.welcome.RunStrideClickListener
import app.welcome.RunStrideWheelListener

import com.just.agentweb.R
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentStrideBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import com.dradanor.orunningplus.view.pickerView.adapter.ArrayWheelAdapter
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView
import event.EventMessage
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes

class RunStrideFragment : BaseFragment<FragmentStrideBinding>() {

    // 步幅整数部分
    @JvmField
    var mHeightCM: String = "100"

    // 步幅小数部分
    @JvmField
    var mHeightDecimal: String = ".0"

    /**
     * Read once when the fragment is built. When false, initView replaces the layout backgrounds
     * and header text colours with the custom theme values.
     */
    @JvmField
    val useDefaultTheme: Boolean = ThemeSettings.getInstance().getDefaultTagnet()

    @JvmField
    val mUser = HealthDataManager.mUser

    @JvmField
    var mStri: Float = 100f

    override fun getLayoutId(): Int = LayoutIds.fragment_stride

    override fun initInjector() {

    }

    override fun initView() {
        // Needed so onGetEvent receives unit changes; onDestroy undoes it.
        registerEventBus(this)
        mBind.g.text = OSportApplication.getContext().resources.getString(StringRes.running_stride)
        mBind.h.a.setImageResource(DrawableIds.progress_1_select)
        mBind.h.c.setTextColor(getBGGrayColor())
        mBind.h.d.setTextColor(getTextColor())
        mBind.h.b.setTextColor(getBGGrayColor())
        initWheelViews()
        // Theming applies only when a navigation background colour is configured; otherwise the
        // layout keeps its own colours.
        if (getNavBackColor1() != "") {
            if (!useDefaultTheme) {
                // A null list or an empty first entry falls back to white, so an empty string
                // never reaches Color.parseColor, which throws on unparseable input.
                val backgroundA = getBackGroundColorLists()?.get(0)
                mBind.a.setBackgroundColor(
                    if (backgroundA == "" || TextUtils.isEmpty(backgroundA))
                        ContextCompat.getColor(OSportApplication.getContext(), R.color.white)
                    else Color.parseColor(backgroundA)
                )
                val backgroundF = getBackGroundColorLists()?.get(0)
                mBind.f.setBackgroundColor(
                    if (backgroundF == "" || TextUtils.isEmpty(backgroundF))
                        ContextCompat.getColor(OSportApplication.getContext(), R.color.white)
                    else Color.parseColor(backgroundF)
                )
                val backgroundE = getBackGroundColorLists()?.get(0)
                mBind.e.setBackgroundColor(
                    if (backgroundE == "" || TextUtils.isEmpty(backgroundE))
                        ContextCompat.getColor(OSportApplication.getContext(), R.color.white)
                    else Color.parseColor(backgroundE)
                )
                // Header labels and the title turn white to stand out on the custom background; a
                // global text colour below can still override them.
                mBind.h.d.setTextColor(
                    ContextCompat.getColor(
                        OSportApplication.getContext(),
                        R.color.white
                    )
                )
                mBind.h.c.setTextColor(
                    ContextCompat.getColor(
                        OSportApplication.getContext(),
                        R.color.white
                    )
                )
                mBind.h.b.setTextColor(
                    ContextCompat.getColor(
                        OSportApplication.getContext(),
                        R.color.white
                    )
                )
                mBind.g.setTextColor(
                    ContextCompat.getColor(
                        OSportApplication.getContext(),
                        R.color.white
                    )
                )
            }
            // This runs after the block above, so a configured global text colour wins over the
            // white labels, and the background of view a is set again.
            if (getglobalTextColor1() != "") {
                mBind.g.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind.h.d.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind.h.c.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind.h.b.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
                // With exactly two background entries, view a gets a left-to-right gradient from
                // entry 0 to entry 1. With any other count, the first entry goes to
                // parseColorOrDefault as a solid fill.
                if (getBackGroundColorLists()?.size == 2) {
                    var colors = intArrayOf(
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1)))
                    var gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,//方向设置为从左到右变色
                        colors
                    )
                    mBind.a.background = gradientDrawable

                } else {

                    mBind.a.setBackgroundColor(
                        CommonUtils.parseColorOrDefault(
                            getBackGroundColorLists()?.get(0)
                        )
                    )
                }
            }
        }


        // Builds with either of two specific package names show a dedicated stride background
        // image on view b.
        var name = CommonUtils.getPackageName(OSportApplication.getContext())
        if(name=="com.example.brandone"||name=="com.example.brandtwo") {
            mBind.b.setBackgroundResource(DrawableIds.welcome_runningstride)
        }
    }

    override fun lazyLoadData() {
    }

    /**
     * Each resume rebuilds the wheels, selecting the stored stride fields where the lists hold them.
     */
    override fun viewResume() {
        AppLogger.Debug("viewResume")
        initWheelViews()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initView, so the bus stops delivering events to a destroyed
        // fragment.
        unRegisterEventBus(this)
    }

    // 单位设置变化后刷新滚轮
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        // Other event types are ignored.
        if (event.type == "UPDATE_UNIT_SET") {
            initWheelViews()
        }
    }

    /**
     * 初始化三个滚轮控件
     */
    fun initWheelViews() {

        // Views d and c share one listener class; the second argument tells the listener which
        // view was tapped.
        mBind.d.setOnClickListener(RunStrideClickListener(this, 0))
        mBind.c.setOnClickListener(RunStrideClickListener(this, 1))

        // 步幅cm
        val cmItemList = ArrayList<String>()

        // 步幅ft
        val ftItemList = ArrayList<String>()

        // 步幅in
        val inItemList = ArrayList<String>()

        //步幅小数部分
        val cmItemList2 = ArrayList<String>()


        // 121 centimetre values from 30 to 150, so index 70 is "100".
        for (i in 30..150) {
            cmItemList.add("$i")
        }

        for (i in 0..9) {
            cmItemList2.add(".$i")
        }

        // Feet run from 1' to 7' and inches from 0" to 11". In ft/in mode these replace the
        // integer and fractional lists.
        for (i in 1..7) {
            ftItemList.add("$i'")
        }

        for (i in 0..11) {
            inItemList.add("$i\"")
        }
        val unitItemList = arrayOf(
            OSportApplication.getContext().resources.getString(StringRes.sport_unit_cm),
            OSportApplication.getContext().resources.getString(StringRes.ftin)
        ).toList()

        // 设置滚轮控件的参数
        mBind.i.apply {
            // 文字距左右两边的距离
            setTextXOffset(10)
            // 设置项与项之间间距的大小
            setLineSpacingMultiplier(2.00f)
            dividerType = MyWheelView.DividerType.FILL
            setTextColorCenter(getIconColor());
        }
        val heightItemList: ArrayList<String>
        // CURR_UNIT_HEIGHT 0, which is also the default when unset, means centimetres; any other
        // value selects feet and inches.
        if (SharedPrefsUtils.getInt("CURR_UNIT_HEIGHT", 0) == 0) {
            // The stored mHeightCM is selected when listed; otherwise index 70 lands on "100"
            // because the list starts at 30, and mHeightCM takes that entry.
            mBind.i.setCurrentItem(indexOrDefault(cmItemList, mHeightCM, 70))
            heightItemList = cmItemList
        } else {
            // In ft/in mode a centimetre value such as "100" is not in ftItemList, so the wheel
            // falls back to index 0 and mHeightCM becomes "1'".
            mBind.i.setCurrentItem(indexOrDefault(ftItemList, mHeightCM, 0))
            heightItemList = ftItemList
        }
        // Writes the selected entry back, so the field holds a value from the list now shown,
        // whichever unit is active.
        mHeightCM = heightItemList[mBind.i.currentItem]
        mBind.i.adapter = ArrayWheelAdapter(heightItemList.toList())
        // The listener receives both integer lists and index 0 for this wheel. The fractional
        // wheel below gets the fractional lists and index 1.
        mBind.i.setOnItemSelectedListener(
            RunStrideWheelListener(
                this,
                cmItemList,
                ftItemList,
                0
            )
        )


        mBind.k.apply {
            // 文字距左右两边的距离
            setTextXOffset(10)
            // 设置项与项之间间距的大小
            setLineSpacingMultiplier(2.00f)
            dividerType = MyWheelView.DividerType.FILL
            setTextColorCenter(getIconColor());

        }

        // The stored mHeightDecimal is selected when listed; otherwise index 0, ".0" in cm mode
        // or 0" in ft/in mode, and mHeightDecimal takes that entry.
        val decimalItemList = if (SharedPrefsUtils.getInt("CURR_UNIT_HEIGHT", 0) == 0) cmItemList2 else inItemList
        // Same select-then-write-back steps as the integer wheel, applied to mHeightDecimal.
        mBind.k.setCurrentItem(indexOrDefault(decimalItemList, mHeightDecimal, 0))
        mHeightDecimal = decimalItemList[mBind.k.currentItem]
        mBind.k.adapter = ArrayWheelAdapter(decimalItemList.toList())

        mBind.k.setOnItemSelectedListener(
            RunStrideWheelListener(
                this,
                cmItemList2,
                inItemList,
                1
            )
        )

        mBind.j.apply {
            // 文字距左右两边的距离
            setTextXOffset(10)
            // 设置项与项之间间距的大小
            setLineSpacingMultiplier(2.00f)
            // Non-cyclic, so the two-item unit list does not wrap around.
            isCyclic = false
            dividerType = MyWheelView.DividerType.FILL
            setTextColorCenter(getIconColor());
        }

        // The unit wheel position mirrors CURR_UNIT_HEIGHT: item 0 is the centimetre label and
        // item 1 the ft/in label, matching the order of unitItemList.
        if (SharedPrefsUtils.getInt("CURR_UNIT_HEIGHT", 0) == 0) {
            mBind.j.setCurrentItem(0)
        } else {
            mBind.j.setCurrentItem(1)
        }

        mBind.j.adapter = ArrayWheelAdapter(unitItemList)

        // Unlike the other two wheels, this listener gets all four value lists, along with index
        // 2.
        mBind.j.setOnItemSelectedListener(
            UnitWheelListener(
                this,
                cmItemList,
                cmItemList2,
                ftItemList,
                inItemList,
                2
            )
        )
    }

    /**
     * Maps a missing value, for which indexOf returns -1, to the caller's default. For example,
     * "5'" in ftItemList gives 4, while "100" there gives the default.
     */
    private fun indexOrDefault(list: List<String>, value: String, default: Int): Int {
        val index = list.indexOf(value)
        return if (index >= 0) index else default
    }



}

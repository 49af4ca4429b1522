/*
 * Onboarding page for the user's height, built from three wheel pickers: a whole part (centimetres
 * 120..220 or feet 3'..7'), a fractional part (.0 to .9, or 0" to 11") and a unit wheel.
 * initWheelViews builds all three from scratch using the "CURR_UNIT_HEIGHT" preference, keeping
 * heightValue and decimalSuffix where they fit. The same call serves for first display, every
 * resume and each "UPDATE_UNIT_SET" event. That event arrives through the event bus, which
 * initView registers and onDestroy unregisters. Wheel choices go to HeightWheelListener and
 * UnitWheelListener, which receive the fragment and the value lists. initView also colours the
 * progress header and background, and the unit part of that theming reads the unit config rather
 * than the preference the wheels use.
 */
package com.dradanor.orunningplus.function.welcome

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.just.agentweb.R
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentHeightBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.pickerView.adapter.ArrayWheelAdapter
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView
import event.EventMessage
import app.welcome.UnitWheelListener
import app.welcome.HeightClickListener
import app.welcome.HeightWheelListener
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes

class HeightFragment : BaseFragment<FragmentHeightBinding>() {

    /**
     * The metric wheel starts on this value while it is within 120..220.
     */
    @JvmField var heightValue = "170"
    /**
     * Matches the first decimal entry ".0", the decimal wheel's default.
     */
    @JvmField var decimalSuffix = ".0"
    /**
     * Read once from the unit config at construction and used only for theming; the wheels read
     * the "CURR_UNIT_HEIGHT" preference instead.
     */
    val isMetric = DateUtils.getUnitConfig().isMetric()
    /**
     * Fetched when the fragment object is constructed, not when its view is built.
     */
    val userInfo: UserInfoModel = HealthDataManager.getInstance().getCurrentUser()
    var defaultHeight = 175f

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_height
    }

    override fun initInjector() {

    }

    override fun lazyLoadData() {

    }


    override fun initView() {
        // Pairs with unRegisterEventBus in onDestroy rather than with view teardown, so events are
        // delivered until the fragment itself is destroyed.
        registerEventBus(this)
        // Marks the first progress step as current and sets default header colours; the themed
        // branches below may override these colours.
        mBind.llProgressTip.ivP1.setImageResource(DrawableIds.progress_1_select)
        mBind.llProgressTip.tvPageTip.setTextColor(getBGGrayColor())
        mBind.llProgressTip.tvPageInfo.setTextColor(getTextColor())
        mBind.llProgressTip.tvPageSet.setTextColor(getBGGrayColor())
        initWheelViews()
        // An empty nav colour leaves the default colours just set in place.
        if (getNavBackColor1() == "") {

        } else {
            // When the unit config is not metric, the background takes the first colour or white,
            // using the same null-or-empty rule, and the header and next texts turn white: the
            // next text from the app's white_bg_color, the header texts from the imported
            // library's R.
            if (!isMetric) {
                mBind.ll.setBackgroundColor(
                    if (backGroundColorLists?.get(0) == "" || TextUtils.isEmpty(backGroundColorLists?.get(0))) Color.WHITE else Color.parseColor(
                        backGroundColorLists?.get(0)
                    )
                )
                mBind.tvNext.setTextColor(
                    ContextCompat.getColor(
                        AppContextHolder.getAppContext(),
                        ColorRes.white_bg_color
                    )
                )
                mBind.llProgressTip.tvPageInfo.setTextColor(
                    ContextCompat.getColor(
                        AppContextHolder.getAppContext(),
                        R.color.white
                    )
                )
                mBind.llProgressTip.tvPageTip.setTextColor(
                    ContextCompat.getColor(
                        AppContextHolder.getAppContext(),
                        R.color.white
                    )
                )
                mBind.llProgressTip.tvPageSet.setTextColor(
                    ContextCompat.getColor(
                        AppContextHolder.getAppContext(),
                        R.color.white
                    )
                )
            }
            // Runs after the non-metric block, so a non-empty global text colour overrides the
            // white texts set there and replaces the background set on ll.
            if (getglobalTextColor1() != "") {
                mBind.tvNext.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        getglobalTextColor1()
                    )
                )
                mBind.llProgressTip.tvPageInfo.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        getglobalTextColor1()
                    )
                )
                mBind.llProgressTip.tvPageTip.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        getglobalTextColor1()
                    )
                )
                mBind.llProgressTip.tvPageSet.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        getglobalTextColor1()
                    )
                )
                // Two background entries make a left-to-right gradient; any other size, or a null
                // list, paints entry 0 as a single colour.
                if (backGroundColorLists?.size == 2) {
                    val gd = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            CommonUtils.parseColorOrDefault(
                                backGroundColorLists?.get(
                                    0
                                )
                            ),
                            CommonUtils.parseColorOrDefault(
                                backGroundColorLists?.get(
                                    1
                                )
                            )
                        )
                    )
                    mBind.ll.background = gd
                } else {
                    mBind.ll.setBackgroundColor(
                        CommonUtils.parseColorOrDefault(
                            backGroundColorLists?.get(
                                0
                            )
                        )
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered after super.onDestroy, which ends the event delivery started in initView.
        unRegisterEventBus(this)
    }

    /**
     * Delivered on the main thread, where the wheel views can be rebuilt. Only the
     * "UPDATE_UNIT_SET" action triggers a rebuild; every other action is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        if (event.action == "UPDATE_UNIT_SET") {
            initWheelViews()
        }
    }

    /**
     * 设置身高选择器
     */
    fun initWheelViews() {
        // Listeners are set again on each rebuild. The index tells the shared listener class which
        // of the two unit labels was tapped.
        mBind.tvUnit.setOnClickListener(HeightClickListener(this, 0))
        mBind.tvUnitWeight.setOnClickListener(HeightClickListener(this, 1))
        //cm
        val wheelCmList = ArrayList<String>()
        // 101 entries, with "120" at index 0 and "170" at index 50.
        for (i in 120..220) {
            wheelCmList.add(i.toString())
        }
        //dot
        val dotList = ArrayList<String>()
        // Ten fractional entries, ".0" to ".9", so the default decimalSuffix ".0" sits at index 0.
        for (i in 0..9) {
            dotList.add(".$i")
        }
        //ft
        val wheelFtList = ArrayList<String>()
        // Five entries, "3'" to "7'"; index 4 is "7'".
        for (i in 3..7) {
            wheelFtList.add("$i'")
        }
        //in
        val wheelInList = ArrayList<String>()
        // Twelve entries, 0" to 11".
        for (i in 0..11) {
            wheelInList.add("$i\"")
        }
        // The order of these labels is the unit wheel's index: 0 for centimetres and 1 for feet
        // and inches, matching the currentItem chosen below.
        val units = arrayOf(
            AppContextHolder.getAppContext().getString(StringRes.sport_unit_cm),
            AppContextHolder.getAppContext().getString(StringRes.ftin)
        )
        val wheelUnitList = units.toList()//身高单位

        // The same text offset, line spacing, divider type and centre colour are applied to each
        // of the three wheels.
        mBind.wheelViewHeight.setTextXOffset(10)
        mBind.wheelViewHeight.setLineSpacingMultiplier(2f)


        mBind.wheelViewHeight.setDividerType(MyWheelView.DividerType.FILL)
        mBind.wheelViewHeight.setTextColorCenter(this.iconColor)

        val itemList: ArrayList<String>
        // A stored 0, or no stored value, selects centimetres; any other value selects feet. The
        // decimal and unit wheels below test the same preference.
        if (SharedPrefsUtils.getInt("CURR_UNIT_HEIGHT", 0) == 0) {//公制
            // The stored heightValue is selected when listed; otherwise index 50, "170", and
            // heightValue takes that entry.
            val cmIndex = wheelCmList.indexOf(heightValue)
            if (cmIndex < 0) heightValue = wheelCmList[50]
            mBind.wheelViewHeight.currentItem = if (cmIndex < 0) 50 else cmIndex
            itemList = wheelCmList
        } else {
            // Likewise in feet: the stored heightValue when listed, otherwise index 4, "7'".
            val ftIndex = wheelFtList.indexOf(heightValue)
            if (ftIndex < 0) heightValue = wheelFtList[4]
            mBind.wheelViewHeight.currentItem = if (ftIndex < 0) 4 else ftIndex
            itemList = wheelFtList

        }
        // The adapter receives a copy made by toList(), while the listener below receives the
        // original lists.
        mBind.wheelViewHeight.adapter = ArrayWheelAdapter(itemList.toList())
        // This listener gets both the centimetre and the feet lists whatever the current unit,
        // with 0 marking the whole-part wheel. The decimal wheel's listener gets the dot and inch
        // lists with 1.
        mBind.wheelViewHeight.setOnItemSelectedListener(
            HeightWheelListener(
                this,
                wheelCmList,
                wheelFtList,
                0
            )
        )

        mBind.wheelViewHeightDecimal.setTextXOffset(10)
        mBind.wheelViewHeightDecimal.setLineSpacingMultiplier(2f)

        mBind.wheelViewHeightDecimal.setDividerType(MyWheelView.DividerType.FILL)
        mBind.wheelViewHeightDecimal.setTextColorCenter(this.iconColor)
        val wheelDecimalList =
            if (SharedPrefsUtils.getInt("CURR_UNIT_HEIGHT", 0) == 0) {
                dotList
            } else { //英制
                wheelInList

            }
        // Worked case: after a switch from centimetres to feet, the default ".0" is not in the
        // inch list, so decimalSuffix becomes 0" and the wheel starts at index 0. Likewise a
        // heightValue of "170" is not among the feet entries and becomes "7'".
        val decimalIndex = wheelDecimalList.indexOf(decimalSuffix)
        if (decimalIndex < 0) decimalSuffix = wheelDecimalList[0]
        mBind.wheelViewHeightDecimal.currentItem = if (decimalIndex < 0) 0 else decimalIndex
        mBind.wheelViewHeightDecimal.adapter = ArrayWheelAdapter(wheelDecimalList.toList())
        mBind.wheelViewHeightDecimal.setOnItemSelectedListener(
            HeightWheelListener(
                this,
                dotList,
                wheelInList,
                1
            )
        )

        mBind.wheelViewHeightUnit.setTextXOffset(10)
        mBind.wheelViewHeightUnit.setLineSpacingMultiplier(2f)
        // Non-cyclic, so the two-entry unit list does not wrap around.
        mBind.wheelViewHeightUnit.setCyclic(false)

        mBind.wheelViewHeightUnit.setDividerType(MyWheelView.DividerType.FILL)
        mBind.wheelViewHeightUnit.setTextColorCenter(this.iconColor)
        if (SharedPrefsUtils.getInt("CURR_UNIT_HEIGHT", 0) == 0) {//公制
            mBind.wheelViewHeightUnit.currentItem = 0
        } else {
            mBind.wheelViewHeightUnit.currentItem = 1
        }

        mBind.wheelViewHeightUnit.adapter = ArrayWheelAdapter(wheelUnitList)
        // The unit wheel's listener receives the fragment and all four value lists, with 1 as its
        // index argument.
        mBind.wheelViewHeightUnit.setOnItemSelectedListener(
            UnitWheelListener(
                this, wheelCmList,
                dotList,
                wheelFtList,
                wheelInList,
                1
            )
        )
    }

    /**
     * Wheels are rebuilt on every resume, which picks up a unit set elsewhere. They keep the
     * stored height where it fits the unit, else they and the stored height go back to defaults.
     */
    override fun viewResume() {
        AppLogger.d("viewResume")
        initWheelViews()
    }
}

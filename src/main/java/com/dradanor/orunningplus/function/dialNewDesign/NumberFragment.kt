/*
 * Fragment page that themes its title bar and background from the colour settings BaseFragment
 * exposes, then fills two lists of ScaleItemDial entries. initView does the theming and wires the
 * back button. onStart rebuilds both lists on every start: a horizontal row of eight colour
 * swatches and a three-column grid of five number styles. Each list has its own DialScaleAdapter.
 * Taps go to a ScaleItemClickListener that holds that same list and adapter, with 0 for the colour
 * row and 1 for the number grid.
 */
package com.dradanor.orunningplus.function.dialNewDesign

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.listener.DispatchClickListener
import com.jieli.component.utils.ComponentUtils
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentDialDesignScaleBinding
import com.dradanor.orunningplus.utils.DateUtils
import res.StringRes

class NumberFragment : BaseFragment<FragmentDialDesignScaleBinding>() {
    /**
     * Theming runs only when getnavImageColor1() returns something other than an empty string.
     * Otherwise the layout keeps its own colours, and only the title text and back listener below
     * are set.
     */
    override fun initView() {
        if (getnavImageColor1() != "") {
            val isDarkMode = DateUtils.getInstance().isDarkMode()
            // The text colour is null when the theme is named "white" and dark mode is on, which
            // leaves the title and back icon as the layout draws them. Because plain let is used
            // rather than ?.let, the block also runs when getThemeColor() is null, and
            // TextUtils.isEmpty(null) then gives Color.WHITE.
            val globalTextColor =
                (if (
                    getThemeColor()?.themeName == "white" && isDarkMode) null
                else
                    getThemeColor()?.globalTextColor.let {
                        // A non-empty value must be a format Color.parseColor accepts, such as
                        // "#FF8800", since parseColor throws IllegalArgumentException otherwise.
                        if (it != "" && !TextUtils.isEmpty(it)) {
                            Color.parseColor(it)
                        } else {
                            Color.WHITE
                        }
                    })

            if (globalTextColor != null) {
                mBind.titleBar.tvTitle.setTextColor(globalTextColor)
                mBind.titleBar.ivBack.setColorFilter(globalTextColor)
            }
            // With exactly two background entries, a left-to-right GradientDrawable is built, and
            // each null or empty entry is replaced by white. For example, ["#000000", ""] gives
            // black fading to white. Any other size, or a null list, yields null and falls through
            // to the solid-colour branch below.
            val backGroundColor =
                if (getBackGroundColorLists()?.size
                        ?.equals(2) == true
                ) {
                    GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            if (getBackGroundColorLists()!![0]?.let {
                                    it != "" && !TextUtils.isEmpty(
                                        it
                                    )
                                } == true
                            ) {
                                Color.parseColor(getBackGroundColorLists()!![0])
                            } else {
                                Color.WHITE
                            },
                            if (getBackGroundColorLists()!![1]?.let {
                                    it != "" && !TextUtils.isEmpty(
                                        it
                                    )
                                } == true
                            ) {
                                Color.parseColor(getBackGroundColorLists()!![1])
                            } else {
                                Color.WHITE
                            }
                        )
                    )
                } else {
                    null
                }

            // The same drawable object is set on both views, so they share one instance.
            if (backGroundColor != null) {
                mBind.titleBar.toolbarBackground.background = backGroundColor
                mBind.bgView.background = backGroundColor
            } else {
                // Solid fallback: entry 0 when it is non-empty, else white. A null list also gives
                // white, because get(0) is reached through ?. and yields null. For ["#112233",
                // "#445566", "#778899"], both views become #112233.
                mBind.bgView.setBackgroundColor(
                    if (getBackGroundColorLists()?.get(0)?.let { it != "" && !TextUtils.isEmpty(it) } == true) {
                        Color.parseColor(getBackGroundColorLists()?.get(0))
                    } else {
                        Color.WHITE
                    }
                )
                mBind.titleBar.toolbarBackground.setBackgroundColor(
                    if (getBackGroundColorLists()?.get(0)?.let { it != "" && !TextUtils.isEmpty(it) } == true) {
                        Color.parseColor(getBackGroundColorLists()?.get(0))
                    } else {
                        Color.WHITE
                    }
                )
            }
        }

        // The title and back listener are set whether or not theming ran. The back press goes to a
        // DispatchClickListener built with this fragment and 13.
        mBind.titleBar.tvTitle.setText(StringRes.watchface_digital)
        mBind.titleBar.ivBack.setOnClickListener(
            DispatchClickListener(
                this,
                13
            )
        )
    }

    override fun viewResume() {

    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_dial_design_scale
    }

    override fun initInjector() {

    }

    override fun lazyLoadData() {

    }

    /**
     * Lists and adapters are rebuilt on every onStart, so each return to this page makes fresh
     * adapters and resets the colour selection to the first swatch.
     */
    override fun onStart() {
        super.onStart()
        // This is declared var because it is reassigned to a new list for the number grid.
        var scaleList: ArrayList<ScaleItemDial> = ArrayList()

        // color items leave the background and the last image slot at their defaults
        scaleList.add(
            ScaleItemDial(
                true,
                0,
                0,
                DrawableIds.dial_design_color_select,
                DrawableIds.dial_design_color_no,
                0,
                ComponentUtils.getColorCompat(OSportApplication.contextHolder, ColorRes.dial_design_no)
            )
        )
        // The remaining swatches start unselected with indices 1 to 7. Each pairs the shared
        // selection drawable with its own swatch image and resolved colour int.
        scaleList.add(
            ScaleItemDial(
                false,
                1,
                0,
                DrawableIds.dial_design_color_select,
                DrawableIds.dial_design_color_black,
                0,
                ContextCompat.getColor(AppContextHolder.appContext, ColorRes.dial_design_black)
            )
        )
        scaleList.add(
            ScaleItemDial(
                false,
                2,
                0,
                DrawableIds.dial_design_color_select,
                DrawableIds.dial_design_color_red,
                0,
                ContextCompat.getColor(AppContextHolder.appContext, ColorRes.dial_design_red)
            )
        )
        scaleList.add(
            ScaleItemDial(
                false,
                3,
                0,
                DrawableIds.dial_design_color_select,
                DrawableIds.dial_design_color_blue,
                0,
                ContextCompat.getColor(AppContextHolder.appContext, ColorRes.dial_design_blue)
            )
        )
        scaleList.add(
            ScaleItemDial(
                false,
                4,
                0,
                DrawableIds.dial_design_color_select,
                DrawableIds.dial_design_color_gree,
                0,
                ContextCompat.getColor(AppContextHolder.appContext, ColorRes.dial_design_gree)
            )
        )
        scaleList.add(
            ScaleItemDial(
                false,
                5,
                0,
                DrawableIds.dial_design_color_select,
                DrawableIds.dial_design_color_magenta,
                0,
                ContextCompat.getColor(AppContextHolder.appContext, ColorRes.dial_design_magenta)
            )
        )
        scaleList.add(
            ScaleItemDial(
                false,
                6,
                0,
                DrawableIds.dial_design_color_select,
                DrawableIds.dial_design_color_yellow,
                0,
                ContextCompat.getColor(AppContextHolder.appContext, ColorRes.dial_design_yellow)
            )
        )
        scaleList.add(
            ScaleItemDial(
                false,
                7,
                0,
                DrawableIds.dial_design_color_select,
                DrawableIds.dial_design_color_navyblue,
                0,
                ContextCompat.getColor(AppContextHolder.appContext, ColorRes.dial_design_navyblue)
            )
        )

        val colorAdapter = DialScaleAdapter(LayoutIds.item_dial_design_scale, scaleList)
        mBind.rvColor.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // The listener gets the same list instance and adapter as the RecyclerView, so it works on
        // the items being shown. The 0 tells this list apart from the number grid, which passes 1.
        colorAdapter.setOnItemClickListener(ScaleItemClickListener(scaleList, colorAdapter, 0))
        mBind.rvColor.adapter = colorAdapter

        // Reassigning the variable leaves the colour adapter and its listener holding the first
        // list, so the number styles go into a separate list.
        scaleList = java.util.ArrayList()

        // Number styles use the five-argument constructor. None is preselected, indices run 0 to
        // 4, and each pairs the common background and selection drawables with its own style
        // image.
        scaleList.add(
            ScaleItemDial(
                false,
                0,
                DrawableIds.dial_design_round_scale_item_bg,
                DrawableIds.dial_design_round_scale_item_select,
                DrawableIds.dial_design_round_number_type0
            )
        )
        scaleList.add(
            ScaleItemDial(
                false,
                1,
                DrawableIds.dial_design_round_scale_item_bg,
                DrawableIds.dial_design_round_scale_item_select,
                DrawableIds.dial_design_round_number_type1
            )
        )
        scaleList.add(
            ScaleItemDial(
                false,
                2,
                DrawableIds.dial_design_round_scale_item_bg,
                DrawableIds.dial_design_round_scale_item_select,
                DrawableIds.dial_design_round_number_type2
            )
        )
        scaleList.add(
            ScaleItemDial(
                false,
                3,
                DrawableIds.dial_design_round_scale_item_bg,
                DrawableIds.dial_design_round_scale_item_select,
                DrawableIds.dial_design_round_number_type3
            )
        )
        scaleList.add(
            ScaleItemDial(
                false,
                4,
                DrawableIds.dial_design_round_scale_item_bg,
                DrawableIds.dial_design_round_scale_item_select,
                DrawableIds.dial_design_round_number_type4
            )
        )


        val numberRoundAdapter = DialScaleAdapter(LayoutIds.item_dial_design_scale, scaleList)
        // Three columns lay the five styles out as a row of three and a row of two.
        mBind.rvNumber.layoutManager = GridLayoutManager(activity, 3)
        numberRoundAdapter.setOnItemClickListener(ScaleItemClickListener(scaleList, numberRoundAdapter, 1))
        mBind.rvNumber.adapter = numberRoundAdapter
    }
}

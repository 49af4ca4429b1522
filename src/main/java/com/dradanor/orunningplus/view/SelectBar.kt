/*
 * A three-segment selector (left, center, right) built on RelativeLayout. Tapping a segment
 * reports its index, 0, 1 or 2, to the registered OnClickListener, then restyles the segments so
 * only the tapped one has the green drawable and colorprimary text. The attribute-set constructor
 * inflates the layout, binds the segments, applies the theme and wires the clicks. The
 * context-only constructor just loads colors, so its segment fields stay null and every null-safe
 * call on them does nothing. themeColor() may replace colorprimary and colorblack, and showView
 * uses whatever values they hold at tap time.
 */
package com.dradanor.orunningplus.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.ColorDrawableIds
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.view.them.ThemeTextView

class SelectBar : RelativeLayout {
    /**
     * This is the selector's own listener type, not View.OnClickListener; it is set either
     * directly or through the chaining setter below.
     */
    var onClickListener: OnClickListener? = null

    /**
     * 主题颜色
     */
    val themeColor = AppLogger.dispatcherType4.colorModel
    var colorGreen = 0
        private set
    /**
     * This is the text color of the selected segment: the colorPrimary resource, or navBackColor
     * (white if that is empty) once the theme applies.
     */
    var colorprimary = 0
    /**
     * This is the text color of unselected segments: the white_date_text_color resource unless the
     * theme's globalTextColor replaces it.
     */
    var colorblack = 0
    var left: ThemeTextView? = null
    var center: ThemeTextView? = null
    var reight: ThemeTextView? = null
    var bg: LinearLayout? = null


    /**
     * Throws if context is null, because of the non-null assertion.
     */
    constructor(context: Context?, attributeSet: AttributeSet) : super(context!!, attributeSet) {
        colorGreen = ComponentUtilsAliases.b(OSportApplication.contextHolder, ColorRes.icon_green_color)
        colorprimary = ComponentUtilsAliases.b(OSportApplication.contextHolder, ColorRes.colorPrimary)
        colorblack = ComponentUtilsAliases.b(OSportApplication.contextHolder, ColorRes.white_date_text_color)
        // Inflating with this as root attaches the layout as children, so findViewById searches
        // inside the selector. Inside apply the receiver is a View, so the label makes sure left
        // refers to this class's field.
        View.inflate(context, LayoutIds.view_select_bar, this).apply {
            this@SelectBar.left = findViewById(ViewIds.tv_left)
            center = findViewById(ViewIds.tv_center)
            reight = findViewById(ViewIds.tv_right)
            bg = findViewById(ViewIds.sb_bg)
        }

        // Called only after the segments are bound, because it writes to them and to the colors
        // showView uses later.
        themeColor()

        // The listener is notified before the segments are restyled, so it runs while the previous
        // selection's styling is still showing.
        left?.setOnClickListener {
            onClickListener?.onClick(0)
            showView(0)
        }
        center?.setOnClickListener {
            onClickListener?.onClick(1)
            showView(1)
        }
        reight?.setOnClickListener {
            onClickListener?.onClick(2)
            showView(2)
        }
    }

    fun setText(leftText: String, centerText: String, reightText: String) {
        this.left?.text = leftText
        this.center?.text = centerText
        this.reight?.text = reightText
    }

    /**
     * An overload that takes the selector's own listener type and returns the view so calls can be
     * chained.
     */
    fun setOnClickListener(onClickBottomListener: OnClickListener?): RelativeLayout {
        onClickListener = onClickBottomListener
        return this
    }

    /**
     * Takes string resource ids instead of text; each bound segment is passed to OneLineHelpers.q
     * together with its id.
     */
    fun setText(leftText: Int, centerText: Int, reightText: Int) {
        this.left?.let { com.veepoo.protocol.OneLineHelpers.q(OSportApplication.contextHolder, leftText, "getString(...)", it) }
        this.center?.let { com.veepoo.protocol.OneLineHelpers.q(OSportApplication.contextHolder, centerText, "getString(...)", it) }
        this.reight?.let { com.veepoo.protocol.OneLineHelpers.q(OSportApplication.contextHolder, reightText, "getString(...)", it) }
    }

    /**
     * Any index outside 0 to 2 leaves everything unchanged. For example, showView(1) gives center
     * the green line drawable and colorprimary text, while left and right get gray drawables and
     * colorblack text.
     */
    private fun showView(index: Int) {
        when (index) {
            0 -> {
                left?.setBackgroundResource(ColorDrawableIds.shape_button_left_green)
                center?.setBackgroundResource(ColorDrawableIds.shape_button_line_gray)
                reight?.setBackgroundResource(ColorDrawableIds.shape_button_reight_gray)
                left?.setTextColor2(colorprimary)
                center?.setTextColor2(colorblack)
                reight?.setTextColor2(colorblack)
            }
            1 -> {
                left?.setBackgroundResource(ColorDrawableIds.shape_button_left_gray)
                center?.setBackgroundResource(ColorDrawableIds.shape_button_line_green)
                reight?.setBackgroundResource(ColorDrawableIds.shape_button_reight_gray)
                left?.setTextColor2(colorblack)
                reight?.setTextColor2(colorblack)
                center?.setTextColor2(colorprimary)
            }
            2 -> {
                left?.setBackgroundResource(ColorDrawableIds.shape_button_left_gray)
                center?.setBackgroundResource(ColorDrawableIds.shape_button_line_gray)
                reight?.setBackgroundResource(ColorDrawableIds.shape_button_reight_green)
                left?.setTextColor2(colorblack)
                center?.setTextColor2(colorblack)
                reight?.setTextColor2(colorprimary)
            }
        }
    }

    /**
     * Builds the view in code with no inflation, so left, center, reight and bg remain null.
     */
    constructor(context: Context?) : super(context!!) {
        colorGreen = ComponentUtilsAliases.b(OSportApplication.contextHolder, ColorRes.icon_green_color)
        colorprimary = ComponentUtilsAliases.b(OSportApplication.contextHolder, ColorRes.colorPrimary)
        colorblack = ComponentUtilsAliases.b(OSportApplication.contextHolder, ColorRes.white_date_text_color)
    }

    /**
     * 应用主题颜色
     */
    fun themeColor() {
        // Nothing changes when globalTextColor is null. Inside the block an empty string still
        // falls back to white, so "" gives Color.WHITE rather than a parsed color.
        if (themeColor?.globalTextColor != null) {
            left?.setTextColor(
                when {
                    themeColor?.globalTextColor.isNullOrEmpty() -> {
                        Color.WHITE
                    }
                    else -> {
                        Color.parseColor(themeColor?.globalTextColor)
                    }
                }
            )

            center?.setTextColor(
                when {
                    themeColor?.globalTextColor.isNullOrEmpty() -> {
                        Color.WHITE
                    }
                    else -> {
                        Color.parseColor(themeColor?.globalTextColor)
                    }
                }
            )


            reight?.setTextColor(
                when {
                    themeColor?.globalTextColor.isNullOrEmpty() -> {
                        Color.WHITE
                    }
                    else -> {
                        Color.parseColor(themeColor?.globalTextColor)
                    }
                }
            )


            // navBackColor is checked on its own, so a theme with a text color but no nav color
            // makes the selected text white.
            colorprimary = when {
                themeColor?.navBackColor.isNullOrEmpty() -> {
                    Color.WHITE
                }
                else -> {
                    Color.parseColor(themeColor?.navBackColor)
                }
            }


            colorblack = when {
                themeColor?.globalTextColor.isNullOrEmpty() -> {
                    Color.WHITE
                }
                else -> {
                    Color.parseColor(themeColor?.globalTextColor)
                }
            }

            // Only the left segment's text color is set here; all backgrounds stay as inflated
            // until the first tap calls showView.
            left?.setTextColor2(colorprimary)
        }
    }

    /**
     * position is 0 for left, 1 for center and 2 for right, matching the indices given to
     * showView.
     */
    interface OnClickListener {
        fun onClick(position: Int)
    }
}

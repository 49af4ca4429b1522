/*
 * Shows the controls for a dial element's direction and related options: a horizontal colour list,
 * arrangement and battery orientation buttons, and sections the host shows or hides. initView
 * first applies the theme's text colour and background to the screen and toolbar, then builds the
 * colour list and wires the buttons to DirectionClickListener instances that hold this fragment
 * and a number. The host sets elementType, the callbacks and onTextChanged and turns sections on
 * through the setShow methods, while directionSelection, batterySelection and iconHidden are kept
 * here as plain fields. The visibility setters and updateSwitchViews work on mBind, so they act on
 * the views the binding holds.
 */
package com.dradanor.orunningplus.function.dialNewDesign

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dial.DialElementType
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentDialDesignElementDirectionBinding
import com.dradanor.orunningplus.utils.ThemeSettings
import com.dradanor.orunningplus.utils.parseColorOrDefault

class DirectionFragment : BaseFragment<FragmentDialDesignElementDirectionBinding>() {
    var callback1: CustomDialActivityCallback? = null
    var callback2: CustomDialActivityCallback? = null
    var callback3: CustomDialActivityCallback? = null
    var callback4: CustomDialActivityCallback? = null
    var callback5: CustomDialActivityCallback? = null
    var callback6: CustomDialActivityCallback? = null

    /** Told the text of the dial's text field after each edit (EditTextWatcher kind 3). */
    var onTextChanged: ((android.text.Editable?) -> Unit)? = null

    /** The chosen arrangement (0 vertical, 1 horizontal) and battery orientation (0 standing, 1 lying). */
    var directionSelection = 0
    var batterySelection = 0

    /** True while the battery or weather icon is hidden (the icon switch is on). */
    var iconHidden = false

    /** Holds the icon switch's state ([DispatchListener][com.dravelio.callback.DispatchListener] kind 17). */
    fun applySwitchState(checked: Boolean) {
        iconHidden = checked
    }

    /**
     * The battery orientation buttons choose how the icon lies, so they take taps only while the
     * icon is shown.
     */
    fun updateSwitchViews(checked: Boolean) {
        mBind.a.isEnabled = !checked
        mBind.c.isEnabled = !checked
    }

    companion object {
        /**
         * A new list is built on every call, so callers never share item state. Indices run 0 to 7
         * in list order. Only item 0 takes true as its first argument and the "no" drawable as its
         * image. All eight share dial_design_color_select as the selection mark.
         */
        fun createDialDesignItems(): ArrayList<DialDesignItem> {
            var item0: DialDesignItem? = null
            var item1: DialDesignItem? = null
            var item2: DialDesignItem? = null
            var item3: DialDesignItem? = null
            val item4: DialDesignItem?
            var item5: DialDesignItem? = null
            var item6: DialDesignItem? = null
            var item7: DialDesignItem? = null

            val pointerColor = DrawableIds.dial_design_color_no
            val backColor = DrawableIds.dial_design_color_select
            // Item 0 passes the select mark fourth and the "no" drawable fifth, the same positions
            // the other items fill with dial_design_color_select and their colour drawable; the
            // last argument is the matching colour resource passed through ComponentUtilsAliases.b
            // with the application context.
            item0 = DialDesignItem(true, 0, 0, backColor, pointerColor, 0, ComponentUtilsAliases.b(OSportApplication.contextHolder, ColorRes.dial_design_no))

            item1 = DialDesignItem(false, 1, 0, DrawableIds.dial_design_color_select, DrawableIds.dial_design_color_black, 0, ComponentUtilsAliases.b(OSportApplication.contextHolder, ColorRes.dial_design_black))

            item2 = DialDesignItem(false, 2, 0, DrawableIds.dial_design_color_select, DrawableIds.dial_design_color_red, 0, ComponentUtilsAliases.b(OSportApplication.contextHolder, ColorRes.dial_design_red))

            item3 = DialDesignItem(false, 3, 0, DrawableIds.dial_design_color_select, DrawableIds.dial_design_color_blue, 0, ComponentUtilsAliases.b(OSportApplication.contextHolder, ColorRes.dial_design_blue))

            item4 = DialDesignItem(false, 4, 0, DrawableIds.dial_design_color_select, DrawableIds.dial_design_color_gree, 0, ComponentUtilsAliases.b(OSportApplication.contextHolder, ColorRes.dial_design_gree))

            item5 = DialDesignItem(false, 5, 0, DrawableIds.dial_design_color_select, DrawableIds.dial_design_color_magenta, 0, ComponentUtilsAliases.b(OSportApplication.contextHolder, ColorRes.dial_design_magenta))

            item6 = DialDesignItem(false, 6, 0, DrawableIds.dial_design_color_select, DrawableIds.dial_design_color_yellow, 0, ComponentUtilsAliases.b(OSportApplication.contextHolder, ColorRes.dial_design_yellow))

            item7 = DialDesignItem(false, 7, 0, DrawableIds.dial_design_color_select, DrawableIds.dial_design_color_navyblue, 0, ComponentUtilsAliases.b(OSportApplication.contextHolder, ColorRes.dial_design_navyblue))
            return arrayListOf(
                item0, item1, item2, item3, item4, item5, item6, item7
            )
        }
    }

    /**
     * Set in initView, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var dialAdapter: DialScaleAdapter
    /** The element whose direction controls are shown. */
    var elementType : DialElementType = DialElementType.DIAL
    private var dialType = 0
    private var dialStyle = 0

    /**
     * Nothing is done on resume or lazy load; all setup happens in initView.
     */
    override fun viewResume() {

    }

    override fun lazyLoadData() {

    }

    override fun initView() {
        // The theme work runs only when getnavImageColor1() gives a non-empty string; otherwise
        // the layout's own colours stay.
        if (getnavImageColor1() != "") {
            val isLightStatusBar = ThemeSettings.getInstance().lightStatusBar
            // Text and the toolbar icon take the theme's global text colour except under the
            // "white" theme with a light status bar, where they keep the layout colours.
            if (!(getThemeColor()?.themeName == "white" && isLightStatusBar)) {
                mBind.k.tvTitle.setTextColor(parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.k.a.setColorFilter(parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.e.setTextColor(parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.u.setTextColor(parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.g.setTextColor(parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.d.setTextColor(parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.q.setTextColor(parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.b.setTextColor(parseColorOrDefault(getThemeColor()?.globalTextColor))
            }

            // Two background colours give a left-to-right gradient; one GradientDrawable object is
            // set on both the screen and the toolbar, so the two views share its state.
            if (getBackGroundColorLists()?.size == 2) {
                // Each end falls back to white when its entry is null or empty; a non-empty string
                // that Color.parseColor cannot read throws IllegalArgumentException.
                val startColor =
                    if ((getBackGroundColorLists()?.get(0) != "") && !TextUtils.isEmpty(
                            getBackGroundColorLists()?.get(
                                0
                            )
                        )
                    ) Color.parseColor(
                        getBackGroundColorLists()?.get(0)
                    ) else Color.WHITE
                val endColor =
                    if ((getBackGroundColorLists()?.get(1) != "") && !TextUtils.isEmpty(
                            getBackGroundColorLists()?.get(
                                1
                            )
                        )
                    ) Color.parseColor(
                        getBackGroundColorLists()?.get(1)
                    ) else Color.WHITE
                //创建一个渐变色的Drawable对象
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor)
                )
                mBind.f.background = gradientDrawable
                mBind.k.toolbarBackground.background = gradientDrawable

            } else {
                // Any other list size uses only entry 0; a null list makes get(0) null, which
                // passes the != "" test but fails TextUtils.isEmpty, so both views turn white.
                mBind.f.setBackgroundColor(if ((getBackGroundColorLists()?.get(0) != "") && !TextUtils.isEmpty(
                        getBackGroundColorLists()?.get(0)
                    )
                ) Color.parseColor(
                    getBackGroundColorLists()?.get(0)
                )
                else Color.WHITE)
                mBind.k.toolbarBackground.setBackgroundColor(if ((getBackGroundColorLists()?.get(0) != "") && !TextUtils.isEmpty(
                        getBackGroundColorLists()?.get(0)
                    )

                ) Color.parseColor(
                    (getBackGroundColorLists()?.get(0))
                )
                else Color.WHITE)
            }
        }

        // Each initView builds a fresh item list, and the same list object goes to both the
        // adapter and the click listener, so they see the same item states.
        val dialItemList = createDialDesignItems()
        dialAdapter = DialScaleAdapter(LayoutIds.item_dial_design_scale, dialItemList)
        mBind.s.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // Item clicks go to a SelectionAndCameraListener built with 18, the shared list and this
        // fragment.
        dialAdapter.setOnItemClickListener(com.jieli.jl_rcsp.tool.callback.SelectionAndCameraListener(18, dialItemList, this))
        mBind.s.adapter = dialAdapter

        // Each button gets its own DirectionClickListener holding this fragment and a distinct
        // number, 1 to 6 here and 0 for k.a.
        mBind.v.setOnClickListener(DirectionClickListener(this, 1))
        mBind.j.setOnClickListener(DirectionClickListener(this, 2))
        mBind.c.setOnClickListener(DirectionClickListener(this, 3))
        mBind.a.setOnClickListener(DirectionClickListener(this, 4))
        mBind.p.setOnClickListener(DirectionClickListener(this, 5))
        mBind.r.setOnClickListener(DirectionClickListener(this, 6))
        mBind.k.a.setOnClickListener(DirectionClickListener(this, 0))

    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_dial_design_element_direction
    }

    override fun initInjector() {
    }

    fun setShowBackgroundControl(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden section gives up its space in the layout.
        mBind.m.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setListVisible(isVisible: Boolean) {
        mBind.s.visibility = if (isVisible) VISIBLE else GONE
        // s and d are always shown or hidden together.
        mBind.d.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setShowAbreastControl(isVisible: Boolean) {
        mBind.l.visibility = if (isVisible) VISIBLE else GONE
    }
    fun setShowPositionControl(isVisible: Boolean) {
        mBind.n.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setShowSequenceControl(isVisible: Boolean) {
        mBind.o.visibility = if (isVisible) VISIBLE else GONE
    }

}

/*
 * Shows a custom watch-face screen with a horizontal row of eight colour swatches, two click
 * targets handled by DialClickListener, and a themed toolbar and background. initView registers
 * the activity on the event bus and onDestroy unregisters it, so send events reach it only while
 * it is alive. Send events drive the progress display a: progress events set its value, and the
 * end event hides it, shows a success or failure toast and closes the screen. The back key closes
 * the screen only while isSending is false.
 */
package com.dradanor.orunningplus.function.diaChildDesign

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jieli.component.utils.ComponentUtils
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityCustomDiaChildBinding
import com.dradanor.orunningplus.function.dialNewDesign.DialScaleAdapter
import com.dradanor.orunningplus.function.dialNewDesign.ScaleItemDial
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils

import app.callbacks2.DialClickListener
import app.callbacks2.DialPhotoListener
import res.StringRes

import event.EventMessage

import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DiaChildCustomActivity : BaseActivity<ActivityCustomDiaChildBinding>() {
    /**
     * Read only by onKeyUp. Nothing in this class sets it, so it stays false unless it is changed
     * from outside.
     */
    var isSending = false
    /**
     * This is registered as a property initializer because the Activity Result API requires
     * registration before the activity is started. Picked media is delivered to DialPhotoListener
     * along with this activity.
     */
    val photoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), DialPhotoListener(this))
    var selectedPath: String = ""
    override fun getLayoutId(): Int = LayoutIds.activity_custom_dia_child

    override fun initData() {
        // There are eight entries with indices 0 to 7, and only the first starts selected. Each
        // entry passes the same dial_design_color_select drawable, its own colour drawable, and a
        // colour resolved once from ColorRes.
        val items = arrayListOf<ScaleItemDial>(
            ScaleItemDial(true, 0, 0, DrawableIds.dial_design_color_select, DrawableIds.dial_design_color_no, 0, ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.dial_design_no)),
            ScaleItemDial(false, 1, 0, DrawableIds.dial_design_color_select, DrawableIds.dial_design_color_black, 0,ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.dial_design_black)),
            ScaleItemDial(false, 2, 0, DrawableIds.dial_design_color_select, DrawableIds.dial_design_color_red, 0,ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.dial_design_red)),
            ScaleItemDial(false, 3, 0, DrawableIds.dial_design_color_select, DrawableIds.dial_design_color_blue, 0,ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.dial_design_blue)),
            ScaleItemDial(false, 4, 0, DrawableIds.dial_design_color_select, DrawableIds.dial_design_color_gree, 0,ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.dial_design_gree)),
            ScaleItemDial(false, 5, 0, DrawableIds.dial_design_color_select, DrawableIds.dial_design_color_magenta, 0,ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.dial_design_magenta)),
            ScaleItemDial(false, 6, 0, DrawableIds.dial_design_color_select, DrawableIds.dial_design_color_yellow, 0,ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.dial_design_yellow)),
            ScaleItemDial(false, 7, 0, DrawableIds.dial_design_color_select, DrawableIds.dial_design_color_navyblue, 0,ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.dial_design_navyblue)),
        )

        val adapter: BaseQuickAdapter<ScaleItemDial, BaseViewHolder> =
            DialScaleAdapter(LayoutIds.item_dial_design_scale, items)
        mBind.g.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        adapter.setOnItemClickListener { adapter1: BaseQuickAdapter<*, *>?, v: View?, position: Int ->
            for (i in 0 until items.size) {
                items[i].isSelect = i == position
                // Every item, not only the tapped one, takes the tapped item's backgroundColor and
                // rinMargin. For example, tapping position 2 sets isSelect only on item 2, but
                // sets selectColor on all eight items to item 2's backgroundColor.
                items[i].selectColor = items[position].backgroundColor
                items[i].rinMargin = items[position].rinMargin
            }
            // A full refresh is needed because every row's fields may have changed, not just the
            // old and new selection.
            adapter.notifyDataSetChanged()
        }
        mBind.g.adapter = adapter
    }

    override fun initInfo() {

    }

    override fun initView() {
        // Paired with unregisterEventBus in onDestroy. onGetEvent receives events only between
        // these two calls.
        registerEventBus(this)
        initToolbar(mBind.d, getString(StringRes.custom_clockface), true)
        // e and b share DialClickListener and are told apart by the 0 and 1 passed in.
        mBind.e.setOnClickListener(DialClickListener(this, 0))
        mBind.b.setOnClickListener(DialClickListener(this, 1))
        var themeColor = getThemeColor()?.globalTextColor != null
        // The double negation reduces to themeColor being true. All theming below, up to the icon
        // tint, runs only when the theme defines globalTextColor.
        if (!themeColor.not()) {
            val bDark = DateUtils.getInstance().isDarkMode()
            // Toolbar colours are skipped when the theme is named white and dark mode is on.
            if ((getThemeColor()?.themeName == "white" && bDark).not()) {
                val _navigationBarBackColor = getThemeColor()?.navBackColor
                // A null or empty navBackColor falls back to white. A non-empty string that is not
                // a valid colour makes Color.parseColor throw IllegalArgumentException.
                mBind.d.c.setBackgroundColor(
                    if (_navigationBarBackColor != "" && TextUtils.isEmpty(_navigationBarBackColor)
                            .not()
                    )
                        Color.parseColor(_navigationBarBackColor)
                    else ContextCompat.getColor(this, R.color.white)
                )
                var toolbarTextColor = getThemeColor()?.navTextColor
                mBind.d.e.setTextColor(
                    if (toolbarTextColor != "" && TextUtils.isEmpty(toolbarTextColor).not()
                    ) Color.parseColor(toolbarTextColor)
                    else ContextCompat.getColor(this, R.color.white)
                ) //设置文本颜色  toolbar.
            }
            // A left-to-right gradient is used only when the list exists and has exactly two
            // entries. Any other case uses a solid colour from the first entry, and a null list
            // gives white.
            var isLinearGradient =
                getBackGroundColorLists() != null
            if (isLinearGradient) {
                isLinearGradient =
                    getBackGroundColorLists()?.size == 2
            }
            if (isLinearGradient) {
                val firstColor =
                    if (getBackGroundColorLists() != null) getBackGroundColorLists()
                        ?.get(0) else null
                val endColor =
                    if (getBackGroundColorLists() != null) getBackGroundColorLists()?.get(
                        1
                    ) else null
                // Each end of the gradient falls back to white on its own, so one missing colour
                // gives a fade between the other colour and white.
                val startPosition = if (firstColor != "" && TextUtils.isEmpty(firstColor)
                        .not()
                ) Color.parseColor(firstColor) else ContextCompat.getColor(this, R.color.white)
                val endPosition = if (endColor != "" && TextUtils.isEmpty(endColor)
                        .not()
                ) Color.parseColor(endColor) else ContextCompat.getColor(this, R.color.white)
                val colors = intArrayOf(startPosition, endPosition)
                val mDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    colors
                )
                mBind.f.background = mDrawable
            } else {
                val _toolBarBackColor = getBackGroundColorLists()?.get(0)
                mBind.f.setBackgroundColor(
                    if (_toolBarBackColor != "" && TextUtils.isEmpty(_toolBarBackColor)
                            .not()
                    ) Color.parseColor(_toolBarBackColor) else ContextCompat.getColor(this, R.color.white)
                )
            }
        }
        // This block runs even when globalTextColor is absent. d.a gets a colour filter whenever
        // navImageColor is set and the theme is not named white.
        if (getThemeColor()?.navImageColor != null && getThemeColor()?.themeName != "white"
        ) {
            val navImageColor = getThemeColor()?.navImageColor
            mBind.d.a.setColorFilter(
                if (navImageColor != "" && TextUtils.isEmpty(navImageColor).not()
                ) Color.parseColor(navImageColor) else ContextCompat.getColor(this, R.color.white)
            )
        }
    }

    override fun onClick(v: View) {

    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        // Event types not listed here are ignored.
        when (event.type) {
            "DIAL_SEND_START" -> {
                GeoLogUtils.logDebug("表盘推送开始")
            }
            "DIAL_SEND_PROGRESS" -> {
                // value must be an Int for this type; otherwise the cast throws
                // ClassCastException.
                val progress = event.value as Int
                GeoLogUtils.logDebug("表盘推送进度  1 $progress")
                mBind.a.setProgress(progress)
            }
            "DIAL_SEND_END" -> {
                mBind.a.visibility = View.GONE
                // value must be a Boolean here. The screen finishes whatever the result, so an end
                // event always closes it.
                val result = event.value as Boolean

                if (result) {
                    showToast(getString(StringRes.watchface_update_success))
                } else {
                    showToast(getString(StringRes.watchpusherror))
                }
                finish()
            }
        }
    }

    /**
     * The back key release is consumed. It leaves the screen unless isSending is true, in which case
     * the key is swallowed.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyUp(keyCode, event)
        if (!isSending) {
            finish()
        }
        return true
    }

    companion object {
        const val INITIAL_POSITION = 0
    }

}

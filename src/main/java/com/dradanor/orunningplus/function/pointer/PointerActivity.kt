/*
 * Drives the watch-hand screen: on creation it stores the current time in seconds, marks option
 * one as selected, passes true to bleManager.setPointerMode, and reads the "pointer_type" intent
 * extra. That type picks one of two flows. Type 1 hides the FAQ text, shows the
 * clock_pointer_connect_desc description and makes the back key return to MainActivity. Any other
 * type puts an image span on the title text's first full stop and makes the back key pass false to
 * setPointerMode. Theme colors from BaseActivity are applied when a global text color exists, and
 * showPopupWindow reuses the one PopupWindow field.
 */
package com.dradanor.orunningplus.function.pointer

import com.dradanor.orunningplus.utils.CommonUtils
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorDrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityPointerBinding
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import com.dradanor.orunningplus.utils.parseColorOrDefault
import app.helpers.SharedHelpers
import pointer.FaqSpan
import res.StringRes

class PointerActivity : BaseActivity<ActivityPointerBinding>() {

    /**
     * Replaced in initView by the "pointer_type" extra, which also defaults to 0; onKeyUp reads it
     * again, so the type chosen at start also decides how the back key behaves.
     */
    var pointerType = pointerTypeDefault

    var pointerMode = 1

    companion object {
        const val pointerTypeDefault = 0
    }

    /**
     * Created once with the activity: full screen width and content height. showPopupWindow
     * reconfigures this same instance on every call instead of building a new one.
     */
    val popupWindow = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun getLayoutId(): Int = LayoutIds.activity_pointer

    override fun initData() {
        // Milliseconds become whole seconds truncated to Int, e.g. 5_999 ms gives 5.
        val time = (SharedHelpers.nowMillis() / 1000).toInt()
        SharedPrefsUtils.putValue(time, "today_pointer_time")
    }

    override fun initInfo() {
    }

    override fun initView() {
        val deviceType = ManagerHolder.settingsManager.deviceSettings.deviceType
        // An exact string match on the device type hides the dial view and both options and shows
        // a tip instead.
        if ("DEVICE_POINTER" == deviceType) {
            mBind.devicePointerTip.visibility = View.VISIBLE
            mBind.clockPointerView.visibility = View.GONE
            mBind.pointerOptionTwo.visibility = View.GONE
            mBind.pointerOptionOne.visibility = View.GONE
        }

        // These steps run on every entry whatever the device type: option one is selected,
        // "whether_is_clockwise_not" is stored as true, and pointer mode is enabled.
        mBind.pointerOptionOne.isSelected = true
        mBind.pointerOptionTwo.isSelected = false
        SharedPrefsUtils.putValue(true, "whether_is_clockwise_not")
        ManagerHolder.bleManager.setPointerMode(true)
        pointerType = intent.getIntExtra("pointer_type", 0)
        // Type 1 also stores "pointer_homing" as true, and the span code below is skipped for it.
        if (pointerType == 1) {
            mBind.faqTextView.visibility = View.GONE
            mBind.connectDescText.text =
                AppContextHolder.getContext().resources.getString(StringRes.clock_pointer_connect_desc)
            SharedPrefsUtils.putValue(true, "pointer_homing")
        }
        // For types other than 1 this title string, not the description resource, becomes the text
        // of connectDescText once a span is added.
        val onlyText1 =
            AppContextHolder.getContext().resources.getString(StringRes.clock_pointer_connect_title)

        // 定义要查找的字符串
        val searchString = "."

        // 查找字符位置
        var index = onlyText1.indexOf(searchString)

        // Looks for the ASCII full stop first and falls back to the full-width "。". Only the first
        // match is used. If neither mark is found, connectDescText keeps whatever text it already
        // had. Type 1 keeps the description set above.
        if (pointerType == 1) {
            // The type 1 description stays as set above.
        } else if (index == -1) {
            val searchString1 = "。"
            index = onlyText1.indexOf(searchString1)
            if (index != -1) {
                // Despite its name, imageSize is the exclusive end of the span, so the span covers
                // exactly the matched mark; e.g. "Tap。" gives index 3 and range [3, 4).
                val imageSize = index + 1
                val spannableString = SpannableStringBuilder(onlyText1)
                spannableString.setSpan(
                    FaqSpan(this),
                    index,
                    imageSize,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )

                // 设置图片
                val imageSpan = ImageSpan(
                    BitmapFactory.decodeResource(
                        resources,
                        ColorDrawableIds.pointer_faq
                    )
                )
                // Both spans share the range, so the decoded pointer_faq bitmap is drawn in place
                // of the punctuation character.
                spannableString.setSpan(
                    imageSpan, index, imageSize, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                // 将文本设置到 connectDescText
                mBind.connectDescText.text = spannableString
                // LinkMovementMethod lets the TextView pass taps to clickable spans inside its
                // text; without it, tap handling on the spans would not run.
                mBind.connectDescText.movementMethod = LinkMovementMethod.getInstance()
            }
        } else {
            // The ASCII full stop was found first, so the same one-character span is built at that
            // index.
            val imageSize = index + 1
            val spannableString = SpannableStringBuilder(onlyText1)
            spannableString.setSpan(
                FaqSpan(this),
                index,
                imageSize,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            // 设置图片
            val imageSpan = ImageSpan(
                BitmapFactory.decodeResource(
                    resources,
                    ColorDrawableIds.pointer_faq
                )
            )
            spannableString.setSpan(
                imageSpan, index, imageSize, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            // 将文本设置到 connectDescText
            mBind.connectDescText.text = spannableString
            mBind.connectDescText.movementMethod = LinkMovementMethod.getInstance()
        }

        LogUtils.logDebug("输出type==$pointerType")
        // Theming runs only when a global text color exists, and header and text colors are
        // skipped for the "white" theme in dark mode.
        if (themeColor?.globalTextColor != null) {
            //设置导航栏背景颜色、文字颜色
            if (!(ThemeSettings.dayStatus.isDarkTheme && themeColor?.themeName == "white")) {
                mBind.headerBackground.setBackgroundColor(CommonUtils.parseColorOrDefault(themeColor?.navBackColor))
                mBind.titleText.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.navTextColor))
                mBind.subtitleText.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
                mBind.connectDescText.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
                mBind.faqTextView.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            }
            // Two entries give a left-to-right gradient. A null or empty entry falls back to
            // white, e.g. ["", "#000000"] goes from white to black.
            if (backGroundColorLists?.size == 2) {
                backGroundColorLists?.let {
                    val colors = intArrayOf(
                        if (it[0] == "" || it[0].isNullOrEmpty()) ContextCompat.getColor(this, R.color.white) else Color.parseColor(
                            it[0]
                        ),
                        if (it[1] == "" || it[1].isNullOrEmpty()) ContextCompat.getColor(this, R.color.white) else Color.parseColor(
                            it[1]
                        ),
                    )
                    val drawable = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT, colors
                    )

                    val background = drawable
                    mBind.gradientBackground.background = background
                }
            } else {
                // With any other list size, the first entry becomes a solid background, provided
                // the theme name is not empty.
                if (themeColor?.themeName != "") {
                    mBind.gradientBackground.setBackgroundColor(
                        if (backGroundColorLists?.get(0) == "" || backGroundColorLists?.get(
                                0
                            ).isNullOrEmpty()
                        ) ContextCompat.getColor(this, R.color.white) else Color.parseColor(
                            backGroundColorLists?.get(0)
                        )
                    )
                }
            }
        }
        mBind.titleText.text = AppContextHolder.getContext().resources.getString(StringRes.watchface_pointer)
        mBind.faqTextView.setOnClickListener{

        }
        mBind.buttonB.setOnClickListener{

        }
        mBind.buttonA.setOnClickListener{

        }
        mBind.pointerOptionTwo.setOnClickListener{

        }
        mBind.pointerOptionOne.setOnClickListener{

        }
        mBind.subtitleText.setOnClickListener{

        }
    }

    override fun onClick(v: View) {
    }

    override fun onKeyUp(keycode: Int, event: KeyEvent?): Boolean {
        // In type 1, back closes this screen and opens MainActivity. Otherwise back only turns
        // pointer mode off. Both paths still call the base handler.
        if (pointerType == 1) {
            if (keycode == KeyEvent.KEYCODE_BACK) {
                finish()
                startTo(MainActivity::class.java)
            }
        } else {
            if (keycode == KeyEvent.KEYCODE_BACK) {
                ManagerHolder.bleManager.setPointerMode(false)
            }
        }
        return super.onKeyUp(keycode, event);
    }

    /**
     * Each call inflates a fresh pop_pointer view and sets it as the content before the visibility
     * check, so the content is replaced even while the window is showing.
     */
    fun showPopupWindow(view: View) {

        //填充我们需要的布局，得到View对象
        val popMenuView = LayoutInflater.from(this).inflate(LayoutIds.pop_pointer, null)

        //完成PopupWindow配置
        popupWindow.apply {
            contentView = popMenuView
            // Outside touches together with focus let a tap outside the window or the back key
            // dismiss it.
            isOutsideTouchable = true
            isFocusable = true
            // With clipping disabled, the window may extend past the screen edges.
            isClippingEnabled = false
        }

        //将弹出菜单显示到view下方
        if (!popupWindow.isShowing) {
            // The window is anchored below the passed view, and it is only shown when not already
            // visible, so repeated calls do not re-show it.
            popupWindow.showAsDropDown(view)
            LogUtils.logDebug("输出popupView$popMenuView")
        }
        popupWindow.setOnDismissListener {
        }
    }
}

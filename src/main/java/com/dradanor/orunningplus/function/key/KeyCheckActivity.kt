/*
 * Shows a key-test screen that fills the key field with the value stored under TEST_KEY_VALUE,
 * then colors the toolbar, texts and body from the theme that BaseActivity supplies. All the work
 * happens in initView. Taps go to listener objects attached there, so onClick, initData and
 * initInfo stay empty. Most color steps call getThemeColor() again instead of reusing the local
 * themeColor, so each one reads whatever the base class returns at that moment.
 */
package com.dradanor.orunningplus.function.key

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import callback.ExitClickListener
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityKeyCheckBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import flavor.AppFlavor
import app.ui.listener.DispatchClickListener
import res.StringRes

class KeyCheckActivity : BaseActivity<ActivityKeyCheckBinding>() {
    companion object {
        const val DEFAULT_VALUE=0

        @JvmStatic
        fun onTestKeyClicked(view: View?) {
            SharedPrefsUtils.putValue("", "TEST_KEY_VALUE")
        }
    }

    override fun onClick(v: View) {

    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_key_check
    }

    override fun initView() {
        initToolbar(mBind.includeToolbar, getString(StringRes.key_test_check), true)
        // Title and register taps go to the listener objects created here, not to onClick; the
        // numbers are passed to those listeners unchanged.
        mBind.tvTitle.setOnClickListener(DispatchClickListener(this, 25))

        mBind.tvRegister.setOnClickListener (ExitClickListener(7))



        // The field is only overwritten when a stored value exists, so with nothing saved it keeps
        // whatever text the layout gives it.
        val k = SharedPrefsUtils.getString("TEST_KEY_VALUE", "")

        if (k.isNotEmpty()) {
            mBind.edKeyId.text = k
        }


        val themeColor = getThemeColor()
        // Every text and background color in this block needs both a theme and its
        // globalTextColor; without them the screen keeps its layout colors, except the back arrow,
        // which is handled after this block.
        if (themeColor!= null) {
            if (themeColor.globalTextColor != null) {
                val themeActive = ThemeSettings.getThemeState().isActive()
                // The toolbar keeps its default look only for the theme named white while
                // ThemeSettings reports the theme state active; a white theme with an inactive
                // state is still recolored.
                if (
                    !(getThemeColor()?.themeName == "white" && themeActive)
                ) {
                    // An empty or null nav color falls back to Color.WHITE; any other value goes
                    // straight to Color.parseColor, so it has to be a color string that method
                    // accepts, such as #RRGGBB.
                    val navTextColor = getThemeColor()?.navTextColor
                    mBind.includeToolbar.tvTitle.setTextColor(
                        if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(navTextColor) else Color.WHITE
                    )
                    val navBackColor = getThemeColor()?.navBackColor
                    mBind.includeToolbar.toolbarLayout.setBackgroundColor(
                        if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) Color.parseColor(navBackColor) else Color.WHITE
                    )
                }

                // For the build that AppFlavor matches against this package name, the title and
                // register texts are fixed to #ffffff instead of following globalTextColor.
                if (AppFlavor.matchesStoredAddress(OSportApplication.contextHolder, ThemeSettings.commonUtils, "com.dradanor.radleylondon")){
                    mBind.tvTitle.setTextColor(CommonUtils.parseColorOrDefault("#ffffff"))
                    mBind.tvRegister.setTextColor(CommonUtils.parseColorOrDefault("#ffffff"))
                }else{
                    mBind.tvTitle.setTextColor(
                        CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
                    )
                    mBind.tvRegister.setTextColor(
                        CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
                    )
                }

                // Text, link and hint colors of the key field all come from the same
                // globalTextColor, so hint and typed text share one color.
                mBind.edKeyId.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()?.globalTextColor
                    )
                )
                mBind.edKeyId.setLinkTextColor(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()?.globalTextColor
                    )
                )
                mBind.edKeyId.setHintTextColor(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()?.globalTextColor
                    )
                )

                //修改背景色
                if (getBackGroundColorLists() != null && (getBackGroundColorLists()?.size == 2)) {
                    // With exactly two entries the body gets a left-to-right gradient from entry 0
                    // to entry 1; any other count, for example three, uses entry 0 alone as a
                    // solid color.
                    val colors = intArrayOf(
                        CommonUtils.parseColorOrDefault(
                            getBackGroundColorLists()?.get(0)
                        ), CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                    )
                    val mGradientDrawable =
                        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                    mBind.rlMainBody.background = mGradientDrawable
                } else {
                    mBind.rlMainBody.setBackgroundColor(
                        CommonUtils.parseColorOrDefault(
                            getBackGroundColorLists()?.get(0)
                        )
                    )
                }
            }
        }



        // imgColor设置图片颜色
        if (getThemeColor()?.navImageColor != "") {
            // This step sits outside the theme check: with no theme at all, both safe calls yield
            // null, null differs from both strings, and the back arrow is tinted Color.WHITE.
            if (
                getThemeColor()?.themeName != "white"
            ) {
                val navImageColor = getThemeColor()?.navImageColor
                mBind.includeToolbar.ivBack.setColorFilter(
                    if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) Color.parseColor(navImageColor) else Color.WHITE
                )
            }
        }
    }

    override fun initData() {
    }

    override fun initInfo() {

    }
}

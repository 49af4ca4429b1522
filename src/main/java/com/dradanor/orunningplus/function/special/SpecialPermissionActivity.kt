/*
 * Shows the special-permission settings screen. It sets the toolbar title, passing true to
 * initToolbar, and then applies the theme colors. It styles the toolbar, the text and the
 * background as the shield screen does. It is driven by getThemeColor and getBackGroundColorLists
 * from BaseActivity, and its other hooks are empty.
 */
package com.dradanor.orunningplus.function.special

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.just.agentweb.R
import com.dradanor.orunningplus.R.string
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivitySpecialPermissionBinding
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.CommonUtils

class SpecialPermissionActivity : BaseActivity<ActivitySpecialPermissionBinding>() {
    override fun getLayoutId(): Int {
        return com.dradanor.orunningplus.R.layout.activity_special_permission
    }

    override fun initView() {
       initToolbar(mBind.a, getString(string.settings_special_permission), true)


        // Nothing is restyled unless the theme defines a global text color.
        if(getThemeColor()?.globalTextColor!=null){
            // The white theme with theming enabled keeps the toolbar's default colors.
            if(getThemeColor()?.themeName == "white"  && DateUtils.getInstance().isThemeEnabled() ){

            }else{

                // A null or empty nav text or background color falls back to the library's white
                // color resource.
                mBind.a.e.setTextColor(if (getThemeColor()?.navTextColor!=""&& !TextUtils.isEmpty(getThemeColor()?.navTextColor)){ Color.parseColor(getThemeColor()?.navTextColor)}else{ContextCompat.getColor(this, R.color.white)})
                mBind.a.c.setBackgroundColor(if (getThemeColor()?.navBackColor!=""&& !TextUtils.isEmpty(getThemeColor()?.navBackColor)){ Color.parseColor(getThemeColor()?.navBackColor)}else{ContextCompat.getColor(this, R.color.white)})

            }

            mBind.c.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))

            // Two background entries give a left-to-right gradient.
            if(getBackGroundColorLists()!=null && getBackGroundColorLists()?.size ==2){
                val colors = intArrayOf(
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                )

                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.b.background= gradientDrawable


            }else{
                // getOrNull gives null for an empty or null list, so parseColorOrDefault is called
                // with null instead of the list being indexed.
                mBind.b.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.getOrNull(0)))
            }

        }
        // A null theme still passes this check, and the icon is then tinted white.
        if(getThemeColor()?.navImageColor !="" ){
            if (getThemeColor()?.themeName != "white"){
                mBind.a.a.setColorFilter(if (getThemeColor()?.navImageColor!=""  && !TextUtils.isEmpty(getThemeColor()?.navImageColor)){ Color.parseColor(getThemeColor()?.navImageColor)}else{ContextCompat.getColor(this, R.color.white)})
            }
        }

    }

    override fun initData() {
    }

    override fun initInfo() {
    }

    override fun onClick(v: View) {

    }
}

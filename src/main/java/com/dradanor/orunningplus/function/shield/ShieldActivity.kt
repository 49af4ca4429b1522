/*
 * Shows a reminder screen, then restyles it from the current theme. If both the CompanyName and
 * CompanyUrl extras are non-empty, the shield_tip string is formatted with the name. The name's
 * span gets JalveToSpan, an underline and blue text. Tapping the text hands the URL to
 * GlobalDialog.needshowdialog. The other button ends the whole app process. Theme colors come from
 * getThemeColor and getBackGroundColorLists and tint the toolbar, both texts, the screen
 * background and the navigation icon. The other lifecycle hooks are left empty.
 */
package com.dradanor.orunningplus.function.shield

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.just.agentweb.R
import com.dradanor.orunningplus.R.string
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityShieldBinding
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.AppLogger
import jalveto.JalveToSpan
import kotlin.system.exitProcess

@Suppress("DEPRECATION")
class ShieldActivity : BaseActivity<ActivityShieldBinding>() {

    override fun getLayoutId(): Int {
        return com.dradanor.orunningplus.R.layout.activity_shield
    }

    override fun initView() {
        initToolbar(mBind.b, getString(string.reminder), false)

        // The company name arrives reversed in the intent extra
        val value = intent.getStringExtra("CompanyName")?.let { StringBuilder(it).reverse().toString() }
        val adress = intent.getStringExtra("CompanyUrl")
        AppLogger.logDebug("initView  CompanyName $value  CompanyUrl  $adress")
        if (null != value && value.isNotEmpty() && null != adress && adress.isNotEmpty()) {
            val tip = String.format(getString(string.shield_tip), value)
            val textView = mBind.d
            // indexOf finds only the first occurrence, so only that copy is styled. For example, a
            // 5-character name found at index 10 gives a span of 10 to 15.
            val start = tip.indexOf(value)
            val end = start + value.length
            AppLogger.logDebug("tip $tip   url  $value  start $start  end  $end")
            val style = SpannableString(tip)
            style.setSpan(JalveToSpan(this, value), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            style.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            style.setSpan(ForegroundColorSpan(Color.BLUE), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = style
            mBind.d.setOnClickListener {
                GlobalDialog.needshowdialog(adress, this@ShieldActivity)
            }
        }
        // killProcess stops the app's own process, and exitProcess(0) follows in case the call
        // returns.
        mBind.a.setOnClickListener {
            android.os.Process.killProcess(android.os.Process.myPid())
            exitProcess(0)
        }
        // Theme colors apply only when the theme has a global text color. Otherwise the layout's
        // own colors stay.
        if(getThemeColor()?.globalTextColor!=null){
            // With the white theme and theming enabled, the toolbar keeps its default colors.
            if(getThemeColor()?.themeName == "white"  && DateUtils.getInstance().isThemeEnabled() ){

            }else{

                // A null or empty nav color falls back to the library's white color resource.
                mBind.b.e.setTextColor(if (getThemeColor()?.navTextColor!=""&& !TextUtils.isEmpty(getThemeColor()?.navTextColor)){ Color.parseColor(getThemeColor()?.navTextColor)}else{ContextCompat.getColor(this, R.color.white)})
                mBind.b.c.setBackgroundColor(if (getThemeColor()?.navBackColor!=""&& !TextUtils.isEmpty(getThemeColor()?.navBackColor)){ Color.parseColor(getThemeColor()?.navBackColor)}else{ContextCompat.getColor(this, R.color.white)})

            }
            mBind.d.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.a.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))

            // Exactly two entries make a left-to-right gradient. Any other count uses the first
            // entry as a solid color.
            if(getBackGroundColorLists()!=null && getBackGroundColorLists()?.size ==2){
                val colors = intArrayOf(
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                )

                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.c.background= gradientDrawable


            }else{
                mBind.c.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
            }


        }

        // The check passes when the theme is null, since null is not "". The themeName test then
        // passes too, and the filter falls back to white because TextUtils.isEmpty(null) is true.
        if(getThemeColor()?.navImageColor !="" ){
            if (getThemeColor()?.themeName != "white"){
                mBind.b.a.setColorFilter(if (getThemeColor()?.navImageColor!=""  && !TextUtils.isEmpty(getThemeColor()?.navImageColor)){ Color.parseColor(getThemeColor()?.navImageColor)}else{ContextCompat.getColor(this, R.color.white)})
            }

        }


    }

    /**
     * All setup happens in initView, so the remaining hooks have nothing to do.
     */
    override fun initData() {
    }

    override fun initInfo() {
    }

    override fun onClick(v: View) {
    }




}

/*
 * Hosts the clock face screen and swaps in the dial fragment that suits the paired device.
 * initView registers for bus events and themes the header and backgrounds from stored colour
 * strings. It then sets the title and passes 30000 ms with a DispatchListener to timerTools.o. Two
 * channel packages also get the avatar header. A "dial_main_fragment_refresh" event calls
 * timerTools.p() and, if isRequest allows, runs refreshDialFragment, which picks the child
 * fragment by stored dial version and posts it through CallbackRunnable. "MAIN_REFRESH_VIEW"
 * clears isRequest so the next refresh builds again, and onDestroyView unregisters and calls
 * timerTools.p().
 */
package com.dradanor.orunningplus.function.main.clockface

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.work.impl.utils.SharedFunction
import app.util2.PackageUtils
import com.bumptech.glide.Glide
import timer.TimeoutTimer
import com.dravelio.callback.DispatchListener
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.PatriarchBean
import com.dradanor.orunningplus.databinding.FragmentDialContainerBinding
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.vicpin.krealmextensions.queryFirst
import app.dispatch.CallbackRunnable
import app.callbacks.Subscribe
import app.ui.listener.DispatchClickListener
import logging.LogHelper
import event.EventMessage
import org.greenrobot.eventbus.ThreadMode
import res.StringRes

class DialContainerFragment :BaseFragment<FragmentDialContainerBinding>(){

    /**
     * Assigned in initView, after the bus registration; onGetEvent checks isInitialized before
     * using it, onDestroyView does not.
     */
    lateinit var timerTools: TimeoutTimer
    /**
     * Set just before refreshDialFragment runs and cleared only by a MAIN_REFRESH_VIEW event, so
     * between the two, further refresh events build no new child fragment.
     */
    @JvmField
    var isRequest = false
    /**
     * Read once when the fragment is created; it selects the two channels whose white theme gets
     * colorPrimary for the title text.
     */
    @JvmField
    val channelPackage: String = PackageUtils.getPackageName(OSportApplication.contextHolder, DateUtils.NestedUtils)
    override fun getLayoutId(): Int {
        return LayoutIds.fragment_dial_container
    }

    override fun initInjector() {

    }

    override fun initView() {
        registerEventBus(this)
        // The whole theming block runs only when a nav back colour is stored; otherwise the layout
        // keeps its own colours. Every non-empty colour string goes through Color.parseColor,
        // which throws IllegalArgumentException on text it cannot parse, so stored values must be
        // in a form it accepts, such as "#FF8800".
        if (getNavBackColor1() != "") {
            // With the white theme mBind.c.c keeps its layout background; any other theme name,
            // and a null theme, gets the nav back colour.
            if (getThemeColor()?.getThemeName() != "white")
                mBind.c.c.setBackgroundColor(if (getNavBackColor1() == "" || TextUtils.isEmpty(getNavBackColor1())) AppContextHolder.getAppContext().resources.getColor(
                    com.just.agentweb.R.color.white) else Color.parseColor(getNavBackColor1()))
            // For the two named channels on the white theme the title uses colorPrimary; every
            // other case uses the stored nav text colour, or white when that is empty.
            if ((channelPackage == "com.dradanor.silvercrestwatch" && getThemeColor()?.getThemeName() == "white") ||
                (channelPackage == "com.dradanor.crivitwatch" && getThemeColor()?.getThemeName() == "white")) {
                val titleColor=ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.colorPrimary)
                mBind.c.e.setTextColor(titleColor)
            } else {
                val textColor =if (getnavTextColor1() == "" || TextUtils.isEmpty(getnavTextColor1())) AppContextHolder.getAppContext().resources.getColor(
                    com.just.agentweb.R.color.white) else Color.parseColor(getnavTextColor1())
                mBind.c.e.setTextColor(textColor)
            }
            // Exactly two entries give a left-to-right gradient from entry 0 to entry 1, each
            // empty entry replaced by white, and one GradientDrawable object is set on both
            // mBind.b and mBind.a. Example: ["#000000", ""] fades from black to white.
            if (getBackGroundColorLists()!=null&&getBackGroundColorLists()?.size==2){
                val gradientColor = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                        if (getBackGroundColorLists()?.get(0)
                                .equals("") || TextUtils.isEmpty(getBackGroundColorLists()?.get(0))
                        ) AppContextHolder.getAppContext().resources.getColor(
                            com.just.agentweb.R.color.white) else Color.parseColor(getBackGroundColorLists()?.get(0)),
                        if (getBackGroundColorLists()?.get(1)
                                .equals("") || TextUtils.isEmpty(getBackGroundColorLists()?.get(1))
                        ) AppContextHolder.getAppContext().resources.getColor(
                            com.just.agentweb.R.color.white) else Color.parseColor(getBackGroundColorLists()?.get(1))
                    )
                )
                mBind.b.background = gradientColor
                mBind.a.background = gradientColor
            }else{
                // Any size other than two uses only the first entry as a solid colour. A null or
                // empty list makes getOrNull(0) null, and that falls back to white.
                mBind.b.setBackgroundColor(
                    if (getBackGroundColorLists()?.getOrNull(0)
                            .equals("") || TextUtils.isEmpty(getBackGroundColorLists()?.getOrNull(0))
                    ) AppContextHolder.getAppContext().resources.getColor(
                        com.just.agentweb.R.color.white) else Color.parseColor(getBackGroundColorLists()?.getOrNull(0))
                )
                mBind.a.setBackgroundColor(
                    if (getBackGroundColorLists()?.getOrNull(0)
                            .equals("") || TextUtils.isEmpty(getBackGroundColorLists()?.getOrNull(0))
                    ) AppContextHolder.getAppContext().resources.getColor(
                        com.just.agentweb.R.color.white) else Color.parseColor(getBackGroundColorLists()?.getOrNull(0))
                )
            }
            // Unlike mBind.c.c, mBind.h gets the nav back colour whatever the theme name is.
            if (getNavBackColor1() != "") { mBind.h.setBackgroundColor(if (getNavBackColor1() == "" || TextUtils.isEmpty(getNavBackColor1())) AppContextHolder.getAppContext().resources.getColor(com.just.agentweb.R.color.white) else Color.parseColor(getNavBackColor1())) }
        }
        mBind.c.a.visibility = View.GONE
        mBind.c.e.text = getString(StringRes.main_clock_face)
        // timerTools is only built here, after registerEventBus at the start of initView; 30000L
        // is 30 seconds.
        timerTools = TimeoutTimer(8, false)
        timerTools.o(30000L, DispatchListener(this, 29))
        // Only these two package names show mBind.h in place of mBind.c.c and draw the avatar
        // right away; for other packages the avatar is redrawn only by a children_main_message
        // event.
        if (PackageUtils.getPackageName(OSportApplication.contextHolder, DateUtils.NestedUtils) == "com.dradanor.fitness4kids"||PackageUtils.getPackageName(OSportApplication.contextHolder, DateUtils.NestedUtils) == "com.abyxfit.abyxfitkiddo") {
            mBind.c.c.visibility=View.GONE
            mBind.h.visibility=View.VISIBLE
            refreshPortraitPreset()
        }
        mBind.d.setOnClickListener(DispatchClickListener(this,17))
    }

    override fun lazyLoadData() {

    }

    override fun viewResume() {}

    /**
     * timerTools is read without the isInitialized check used in onGetEvent, so this relies on
     * initView having assigned it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unRegisterEventBus(this)
        timerTools.p()
    }
    /**
     * Runs on the main thread. Events are routed by their type string, and any other type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onGetEvent(event: EventMessage) {
        when (event.type) {
            "dial_main_fragment_refresh" -> {
                // registerEventBus runs before timerTools is assigned in initView, so an event
                // handled in that gap would find the lateinit field unset; the check skips p() in
                // that case.
                if (this::timerTools.isInitialized) {
                    timerTools.p()
                }
                LogHelper.logBoolean("isRequestisRequest=",isRequest)
                // Two refresh events in a row give one refreshDialFragment call; the second only
                // logs isRequest as true.
                if(!isRequest){
                    isRequest=true
                    refreshDialFragment()
                }

            }
            "DIAL_KCT_SUPPORT" -> GeoLogUtils.logDebug("DIAL_OPLAYER_SUPPORT 收到更新通知！！！")
            "children_main_message" -> {              //儿童模式个人头像
                // event.data is cast without a check, so this event type must carry a
                // PatriarchBean; the avatar is redrawn only when its name is non-null.
                val dataFamily = event.data as PatriarchBean
                if (dataFamily.name != null) {
                    refreshPortraitPreset()
                }
            }
            "MAIN_REFRESH_VIEW"->{
                isRequest=false
            }
        }
    }


    /**
     * Dial version 1 or 2, or the crp_device_pair flag, selects ClockFaceFragmentIC. Anything else
     * selects MassiveDialFragment (built with no arguments), including the default 0.
     */
    fun refreshDialFragment() {
        val isSupport = SharedPrefsUtils.getInt("oplayer_device_dial_version", 0)
        // Visibility is switched even when the fragment is not added and no child fragment is
        // built.
        mBind.g.visibility = View.GONE
        mBind.a.visibility = View.VISIBLE
        GeoLogUtils.logDebug("DIAL_MAIN_FRAGMENT_REFRESH 收到更新通知！！！")
        // When not added, nothing is created, yet onGetEvent has already set isRequest, so later
        // refresh events are skipped until MAIN_REFRESH_VIEW arrives.
        if (isAdded) {
            val frg = if (isSupport == 1 || isSupport == 2 || SharedPrefsUtils.getBoolean("crp_device_pair",false)) {
                ClockFaceFragmentIC()
            } else {
                MassiveDialFragment()
            }
            // With a null activity nothing is posted; otherwise the chosen fragment is handed to
            // CallbackRunnable together with 27 and this fragment.
            activity?.runOnUiThread(CallbackRunnable(27, this, frg))
        }
    }
    fun refreshPortraitPreset() {
        // avatar_selection holds a string index: "0" to "11" map to portrait_preset01 to
        // portrait_preset12 (index plus one, so "4" gives preset05), each showing mBind.e and
        // hiding mBind.f. The default "12", like any other value, goes to the else branch.
        when (SharedPrefsUtils.getString("avatar_selection","12")) {
            "0" -> {
                mBind.e.setBackgroundResource(DrawableIds.portrait_preset01)
                mBind.e.visibility = View.VISIBLE
                mBind.f.visibility = View.GONE
            }
            "1" -> {
                mBind.e.setBackgroundResource(DrawableIds.portrait_preset02)
                mBind.e.visibility = View.VISIBLE
                mBind.f.visibility = View.GONE
            }
            "2" -> {
                mBind.e.setBackgroundResource(DrawableIds.portrait_preset03)
                mBind.e.visibility = View.VISIBLE
                mBind.f.visibility = View.GONE
            }
            "3" -> {
                mBind.e.setBackgroundResource(DrawableIds.portrait_preset04)
                mBind.e.visibility = View.VISIBLE
                mBind.f.visibility = View.GONE
            }
            "4" -> {
                mBind.e.setBackgroundResource(DrawableIds.portrait_preset05)
                mBind.e.visibility = View.VISIBLE
                mBind.f.visibility = View.GONE
            }
            "5" -> {
                mBind.e.setBackgroundResource(DrawableIds.portrait_preset06)
                mBind.e.visibility = View.VISIBLE
                mBind.f.visibility = View.GONE
            }
            "6" -> {
                mBind.e.setBackgroundResource(DrawableIds.portrait_preset07)
                mBind.e.visibility = View.VISIBLE
                mBind.f.visibility = View.GONE
            }
            "7" -> {
                mBind.e.setBackgroundResource(DrawableIds.portrait_preset08)
                mBind.e.visibility = View.VISIBLE
                mBind.f.visibility = View.GONE
            }"8" -> {
            mBind.e.setBackgroundResource(DrawableIds.portrait_preset09)
            mBind.e.visibility = View.VISIBLE
            mBind.f.visibility = View.GONE
        }"9" -> {
            mBind.e.setBackgroundResource(DrawableIds.portrait_preset10)
            mBind.e.visibility = View.VISIBLE
            mBind.f.visibility = View.GONE
        }"10" -> {
            mBind.e.setBackgroundResource(DrawableIds.portrait_preset11)
            mBind.e.visibility = View.VISIBLE
            mBind.f.visibility = View.GONE
        }"11" -> {
            mBind.e.setBackgroundResource(DrawableIds.portrait_preset12)
            mBind.e.visibility = View.VISIBLE
            mBind.f.visibility = View.GONE
        }
            else -> {
                // no preset chosen: show the stored avatar image, falling back to the first preset
                val queryAll = PatriarchBean().queryFirst(SharedFunction(23))
                mBind.e.visibility = View.GONE
                mBind.f.visibility = View.VISIBLE
                // The stored image is used only when the first PatriarchBean has an iconPath and
                // name_path is true; a null query result also lands in the preset01 branch, which
                // undoes the visibility set just above.
                if (queryAll?.iconPath != null && SharedPrefsUtils.getBoolean("name_path", false)) {
                    val mContext = AppContextHolder.getAppContext()
                    // Glide gets the application context, so this load follows the application's
                    // lifecycle rather than the fragment's.
                    Glide.with(mContext).load(queryAll.iconPath).into(mBind.f)
                } else {
                    mBind.e.visibility = View.VISIBLE
                    mBind.f.visibility = View.GONE
                    mBind.e.setBackgroundResource(DrawableIds.portrait_preset01)
                }
            }
        }

    }
}

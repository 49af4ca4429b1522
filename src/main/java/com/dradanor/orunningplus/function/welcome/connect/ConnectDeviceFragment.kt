/*
 * Sets up the connect-device screen in the welcome package. Two click targets go to
 * ConnectClickListener, and a three-label progress row is colored. Theme colors are applied once
 * in initView from the BaseFragment getters, and nothing is themed unless getNavBackColor1() is
 * non-empty. The non-default-theme branch paints first, and a non-empty getglobalTextColor1() then
 * overwrites those text and background colors. On every resume the fragment checks
 * BleDeviceManager and calls showWelecomNext when isConnected2 is true.
 */
package com.dradanor.orunningplus.function.welcome.connect

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import connectlisteners.ConnectClickListener
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentConnectDeviceBinding
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.ThemeSettings

class ConnectDeviceFragment : BaseFragment<FragmentConnectDeviceBinding>() {
    /**
     * Holds the isDefaultTheme() result, read once when the fragment is constructed; true skips
     * the non-default block in initView.
     */
    val connected: Boolean

    init {
        connected = ThemeSettings.getInstance().isDefaultTheme()
    }
    override fun getLayoutId(): Int {
        return LayoutIds.fragment_connect_device
    }

    override fun initView() {
        CommonUtils.startBlinkAnimation(mBind.c)
        // Both targets share one listener class, and only the second argument, 0 or 1, tells the
        // two clicks apart.
        mBind.d.setOnClickListener(ConnectClickListener(this,0))
        mBind.a.setOnClickListener(ConnectClickListener(this,1))
        // Alongside the progress_3_select drawable, one label gets getTextColor while the other
        // two get getBGGrayColor.
        mBind!!.g.a.setImageResource(DrawableIds.progress_3_select)
        mBind!!.g.c.setTextColor(getBGGrayColor())
        mBind!!.g.d.setTextColor(getBGGrayColor())
        mBind!!.g.b.setTextColor(getTextColor())

        //设置主题颜色
        if (getNavBackColor1() != "") {
            if (!connected) {
                // ?.get(0).let yields null when the list is null, and TextUtils.isEmpty treats
                // null and "" alike, so either case paints Color.WHITE; an entry of "#1E88E5"
                // paints that color.
                mBind!!.b.setBackgroundColor(getBackGroundColorLists()?.get(0).let {
                    if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else Color.WHITE
                })
                mBind!!.f.setTextColor(ContextCompat.getColor(
                    AppContextHolder.getAppContext(),
                    ColorRes.white_bg_color
                ))
                mBind!!.e.setTextColor(ContextCompat.getColor(
                    AppContextHolder.getAppContext(),
                    ColorRes.white_bg_color
                ))
                mBind!!.g.d.setTextColor(ContextCompat.getColor(
                    AppContextHolder.getAppContext(),
                    R.color.white
                ))
                mBind!!.g.c.setTextColor(ContextCompat.getColor(
                    AppContextHolder.getAppContext(),
                    R.color.white
                ))
                com.veepoo.protocol.OneLineHelpers.n(R.color.white, mBind!!.g.b)
            }

            // This block runs after the non-default block, so when both apply its colors replace
            // the white ones; for example, a list of ["#112233", "#445566"] first gets a solid
            // #112233 and then the gradient below.
            if (getglobalTextColor1() != "") {

                mBind!!.e.setTextColor(com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                ))
                mBind!!.f.setTextColor(com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                ))
                mBind!!.g.d.setTextColor(com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                ))
                mBind!!.g.c.setTextColor(com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                ))
                mBind!!.g.b.setTextColor(com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                ))

                // Exactly two entries give a left-to-right gradient from entry 0 to entry 1; any
                // other size, one or three alike, falls back to a solid color from entry 0 alone.
                if (getBackGroundColorLists() != null && (getBackGroundColorLists()!!.size == 2)) {

                    val colors = intArrayOf(
                        com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                        com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                    )
                    val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                    mBind!!.b.setBackground(gradientDrawable)
                } else {
                    mBind!!.b.setBackgroundColor(com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(
                        getBackGroundColorLists()?.get(0)
                    ))
                }

            }
        }
    }

    override fun lazyLoadData() {

    }

    override fun initInjector() {
    }

    /**
     * The check runs on every resume rather than once in initView, so a connection that became
     * active while the fragment was off screen is acted on when the user returns.
     */
    override fun onResume() {
        super.onResume()
        if (BleDeviceManager.instance.isConnected2){showWelecomNext()}
    }

    override fun viewResume() {
    }

}

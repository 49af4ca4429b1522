/*
 * Sets up the connect-success screen in the welcome package, whose single click target goes to
 * DispatchClickListener with code 2. Theming happens once in initView and needs a non-empty
 * getNavBackColor1(). The non-default-theme branch sets a solid background and passes
 * white_bg_color and one view to OneLineHelpers.n. A non-empty getglobalTextColor1() then recolors
 * only the background, leaving every text color as it was.
 */
package com.dradanor.orunningplus.function.welcome.connect

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import app.ui.listener.DispatchClickListener
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentConnectSuccessBinding
import com.dradanor.orunningplus.utils.ThemeSettings

class ConnectSuccessFragment : BaseFragment<FragmentConnectSuccessBinding>() {
    /**
     * Set from isDefaultTheme() at construction; true skips the non-default block in initView.
     */
    val connected: Boolean

    init {
        connected = ThemeSettings.getInstance().isDefaultTheme()
    }
    override fun getLayoutId(): Int {
        return LayoutIds.fragment_connect_success
    }

    override fun initView() {

        mBind.b.setOnClickListener(DispatchClickListener(this, 2))

        //设置主题颜色
        if (getNavBackColor1() != "") {
            if (!connected) {
                mBind!!.a.setBackgroundColor(getBackGroundColorLists()?.get(0).let {
                    if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else Color.WHITE
                })

                com.veepoo.protocol.OneLineHelpers.n(ColorRes.white_bg_color, mBind!!.c)

            }

            if (getglobalTextColor1() != "") {


                // Each entry is parsed inline with its own Color.WHITE fallback, so ["#FF0000",
                // ""] gives a gradient from red to white. A null list or a list of any other size
                // uses entry 0 alone, and a null list becomes white.
                if (getBackGroundColorLists() != null && (getBackGroundColorLists()!!.size == 2)) {

                    val colors = intArrayOf(
                        getBackGroundColorLists()?.get(0).let {
                            if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else Color.WHITE
                        },
                        getBackGroundColorLists()?.get(1).let {
                            if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else Color.WHITE
                        }
                    )

                    val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                    mBind!!.a.setBackground(gradientDrawable)
                } else {

                    mBind!!.a.setBackgroundColor(getBackGroundColorLists()?.get(0).let {
                        if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else Color.WHITE
                    })

                }

            }
        }
    }

    override fun lazyLoadData() {

    }

    override fun initInjector() {

    }

    override fun viewResume() {
    }
}

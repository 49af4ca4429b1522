/*
 * Shows the gender step of the welcome screens. Four views get GenderClickListener instances with
 * indices 0 to 3, and the progress header gets its step-one image and text colours. selectedGender
 * holds the gender value and starts at 0. When a navigation background colour is set, initView
 * recolours the texts and the background of a from the theme colours, in the same order as the
 * birthday step.
 */
package com.dradanor.orunningplus.function.welcome

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.welcome.GenderClickListener
import com.just.agentweb.R
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.databinding.FragmentGenderBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.ThemeSettings
import com.dradanor.orunningplus.utils.toColorInt

class GenderFragment : com.dradanor.orunningplus.base.BaseFragment<FragmentGenderBinding>(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_gender
    }

    override fun viewResume() {
    }

    override fun initInjector() {
    }

    var selectedGender: Int = 0

    /**
     * Unlike the birthday step, the user info here comes from getCurrentUserInfo. It and
     * useDefaultTheme are read once, when the fragment object is constructed.
     */
    val userInfo = HealthDataManager.getCurrentUserInfo()
    val useDefaultTheme = ThemeSettings.getInstance().isDefaultTheme()

    override fun initView() {
        // All four listeners share this fragment and differ only by their index, 0 to 3.
        mBind.c.setOnClickListener(GenderClickListener(this, 0))

        mBind.b.setOnClickListener(GenderClickListener(this, 1))

        mBind.e.setOnClickListener(GenderClickListener(this, 2))

        mBind.d.setOnClickListener(GenderClickListener(this, 3))

        // The header starts on the step-one progress image, with c and b in the grey colour and d
        // in the regular text colour, until any theme override below replaces them.
        mBind.g.a.setImageResource(DrawableIds.progress_1_select)
        mBind.g.c.setTextColor(getBGGrayColor())
        mBind.g.d.setTextColor(getTextColor())
        mBind.g.b.setTextColor(getBGGrayColor())

        if (getNavBackColor1() != "") {
            if (!useDefaultTheme) {
                // This falls back to white when the first list colour is null or empty.
                // Color.parseColor throws on a malformed colour string.
                mBind.a.setBackgroundColor(if (backGroundColorLists?.get(0) == "" || TextUtils.isEmpty(backGroundColorLists?.get(0))) ContextCompat.getColor(OSportApplication.contextHolder.getAppContext(), R.color.white) else Color.parseColor(backGroundColorLists?.get(
                    0
                )))

                mBind.f.setTextColor(
                    ContextCompat.getColor(
                        OSportApplication.contextHolder.getAppContext(),
                        ColorRes.white_bg_color
                    )
                )

                mBind.g.d.setTextColor(ContextCompat.getColor(OSportApplication.contextHolder.getAppContext(), R.color.white))
                mBind.g.c.setTextColor(ContextCompat.getColor(OSportApplication.contextHolder.getAppContext(), R.color.white))
                com.veepoo.protocol.OneLineHelpers.n(R.color.white, mBind.g.b)
            }

            // This runs after the white texts above, so a global text colour wins. The background
            // of a is replaced again here: by a left-to-right gradient when exactly two colours
            // are listed, otherwise by the first colour.
            if (getglobalTextColor1() != "") {
                mBind.f.setTextColor(getglobalTextColor1().toColorInt())
                mBind.g.d.setTextColor(getglobalTextColor1().toColorInt())
                mBind.g.c.setTextColor(getglobalTextColor1().toColorInt())
                mBind.g.b.setTextColor(getglobalTextColor1().toColorInt())
                if (backGroundColorLists?.size == 2) {
                    val gd = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(backGroundColorLists?.get(0).toColorInt(), backGroundColorLists?.get(1).toColorInt())
                    )
                    mBind.a.background = gd
                } else {
                    mBind.a.setBackgroundColor(backGroundColorLists?.get(0).toColorInt())
                }
            }
        }
    }

    override fun onClick(v: View) {
    }

    override fun lazyLoadData() {
    }
}

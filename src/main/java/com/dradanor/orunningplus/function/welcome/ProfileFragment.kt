/*
 * Collects the user's height, current weight, target weight and maximum weight on four ruler
 * views, and tints the screen with the active theme. The user record from HealthDataManager is
 * read once, when the fragment is constructed. initView registers click listeners for the start
 * and next buttons and a separate listener for each ruler, and each listener receives the
 * fragment. The four public string fields hold the default values, and their declared initial
 * values apply unless other code changes them. Colours pass through
 * CommonUtils.parseColorOrDefault, and a gradient is used only when the background list has
 * exactly two entries.
 */
package com.dradanor.orunningplus.function.welcome

import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import app.welcome.ProfileClickListener
import app.welcome.ProfileRulerFirstListener
import app.welcome.ProfileRulerFourthListener
import app.welcome.ProfileRulerSecondListener
import app.welcome.ProfileRulerThirdListener
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentProfileBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.AppUtils
import com.dradanor.orunningplus.utils.CommonUtils

class ProfileFragment : BaseFragment<FragmentProfileBinding>() {
    /**
     * Fetched during construction, before initView runs. The gender check below therefore uses
     * whatever record existed at that moment.
     */
    val userInfo: UserInfoModel = HealthDataManager.getUserInfo()
    private val isDarkTheme = AppUtils.getThemeSettings().isDefaultTheme()


    override fun getLayoutId() = LayoutIds.fragment_profile

    override fun initInjector() {}

    override fun viewResume() {}


    /**
     * Default selections stored as strings: height 170, weight 60, target weight 60 and maximum
     * weight 100.
     */
    var height = "170"
    var weight = "60"
    var targetWeight = "60"
    var maxWeight = "100"


    override fun initView() {
        // The start and next buttons share one listener class, told apart by the index: 0 for
        // start and 1 for next.
        mBind?.tvStart?.setOnClickListener(ProfileClickListener(this, 0))
        mBind?.tvNext?.setOnClickListener(ProfileClickListener(this, 1))
        // For gender 0, the height and weight strings are reset to the same defaults they already
        // hold. Only the starting scales of the height ruler (17F) and the target-weight ruler
        // (12F) are actually changed.
        if (userInfo.gender == 0) {
            height = "170"
            weight = "60"
            mBind?.rvHeight?.setFirstScale(17F)
            mBind?.rvTargetWeight?.setFirstScale(12F)
        }
        // Each ruler has its own listener class. Every listener is built from this fragment.
        mBind?.rvHeight?.setOnChooseResulterListener(ProfileRulerFirstListener(this))
        mBind?.rvTargetWeight?.setOnChooseResulterListener(ProfileRulerSecondListener(this))
        mBind?.rvWeight?.setOnChooseResulterListener(ProfileRulerThirdListener(this))
        mBind?.rvMaxWeight?.setOnChooseResulterListener(ProfileRulerFourthListener(this))
        // Theme colouring runs only when navBackColor1 is not the empty string. The solid
        // backgrounds are applied only when isDarkTheme is false.
        if (navBackColor1 != "") {
            if (!isDarkTheme) {
                mBind?.viewTop?.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
                mBind?.vwStart?.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
                mBind?.llRule1?.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
                mBind?.llRule2?.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
            }
            // Text and ruler colours need a non-empty global text colour. The title background
            // below sits inside this same check, so it is skipped when the global text colour is
            // empty.
            if (getglobalTextColor1() != "") {
                mBind?.tvHeight?.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind?.tvTargetWeight?.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind?.tvWeight?.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind?.tvMaxWeight?.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind?.rlTop?.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
                // Each ruler gets the same seven colours in the same order. The first is
                // transparent and the fourth is icon_green_color. The sixth is the global text
                // colour, and the remaining four are the gray text colour.
                mBind?.rvHeight?.setAllColor(
                    ContextCompat.getColor(OSportApplication.getContext(), ColorRes.transparent_color),
                    CommonUtils.parseColorOrDefault(getgrayTextColor1()),
                    CommonUtils.parseColorOrDefault(getgrayTextColor1()), ContextCompat.getColor(OSportApplication.getContext(), ColorRes.icon_green_color),
                    CommonUtils.parseColorOrDefault(getgrayTextColor1()),
                    CommonUtils.parseColorOrDefault(getglobalTextColor1()),
                    CommonUtils.parseColorOrDefault(getgrayTextColor1())
                )
                mBind?.rvTargetWeight?.setAllColor(
                    ContextCompat.getColor(OSportApplication.getContext(), ColorRes.transparent_color),
                    CommonUtils.parseColorOrDefault(getgrayTextColor1()),
                    CommonUtils.parseColorOrDefault(getgrayTextColor1()), ContextCompat.getColor(OSportApplication.getContext(), ColorRes.icon_green_color),
                    CommonUtils.parseColorOrDefault(getgrayTextColor1()),
                    CommonUtils.parseColorOrDefault(getglobalTextColor1()),
                    CommonUtils.parseColorOrDefault(getgrayTextColor1())
                )

                mBind?.rvWeight?.setAllColor(
                    ContextCompat.getColor(OSportApplication.getContext(), ColorRes.transparent_color),
                    CommonUtils.parseColorOrDefault(getgrayTextColor1()),
                    CommonUtils.parseColorOrDefault(getgrayTextColor1()), ContextCompat.getColor(OSportApplication.getContext(), ColorRes.icon_green_color),
                    CommonUtils.parseColorOrDefault(getgrayTextColor1()),
                    CommonUtils.parseColorOrDefault(getglobalTextColor1()),
                    CommonUtils.parseColorOrDefault(getgrayTextColor1())
                )


                mBind?.rvMaxWeight?.setAllColor(
                    ContextCompat.getColor(OSportApplication.getContext(), ColorRes.transparent_color),
                    CommonUtils.parseColorOrDefault(getgrayTextColor1()),
                    CommonUtils.parseColorOrDefault(getgrayTextColor1()), ContextCompat.getColor(OSportApplication.getContext(), ColorRes.icon_green_color),
                    CommonUtils.parseColorOrDefault(getgrayTextColor1()),
                    CommonUtils.parseColorOrDefault(getglobalTextColor1()),
                    CommonUtils.parseColorOrDefault(getgrayTextColor1())
                )
                // With exactly two entries, such as ["#FFFFFF", "#000000"], the title gets a
                // left-to-right gradient from white to black. Any other size paints the title with
                // the first entry as a solid colour.
                if (backGroundColorLists != null && backGroundColorLists?.size == 2) {
                    val colors2 = intArrayOf(
                        CommonUtils.parseColorOrDefault((backGroundColorLists?.get(0))),
                        CommonUtils.parseColorOrDefault((backGroundColorLists?.get(1)))
                    ) //int[]颜色数组
                    val gradientDrawable2 = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors2)
                    mBind?.utsSkinRlTitle?.background = gradientDrawable2
                } else {
                    mBind?.utsSkinRlTitle?.setBackgroundColor(CommonUtils.parseColorOrDefault((backGroundColorLists?.get(0))))
                }
            }
        }
    }

    override fun lazyLoadData() {}


}

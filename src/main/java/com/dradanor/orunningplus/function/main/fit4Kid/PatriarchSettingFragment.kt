/*
 * A settings page that recolors its labels and header from the theme and binds a click handler to
 * each row. It shows or hides rows based on feature flags, the package name, configured URLs and
 * Google Fit state. All of this happens in initView, and the lazy-load and resume hooks do
 * nothing. Row taps go to PatriarchSettingClickListener, built with this fragment and an index
 * from 0 to 9, each used once. The two document rows go to PatriarchFragmentTargetClickListener
 * with their URL. The in-app message switch starts from a stored preference and reports changes to
 * TaskDispatcher.
 */
package com.dradanor.orunningplus.function.main.fit4Kid

import android.graphics.drawable.GradientDrawable
import android.view.View
import app.util2.PackageUtils
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentSettingPatriarchBinding
import com.dradanor.orunningplus.function.googleFit.GoogleFitHelper
import com.dradanor.orunningplus.manager.TaskDispatcher
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.patriarch.action.PatriarchFragmentTargetClickListener
import app.patriarch.action.PatriarchSettingClickListener

class PatriarchSettingFragment : BaseFragment<FragmentSettingPatriarchBinding>() {
    override fun getLayoutId() : Int =  LayoutIds.fragment_setting_patriarch

    override fun initInjector() {}

    override fun initView() {
        val globalTextColor = getThemeColor().globalTextColor
        // Used by both the package-name lookup and the privacy-policy URL below.
        val commonUtils = DateUtils.commonUtils
        // Theme coloring runs only when globalTextColor is set. Otherwise every label keeps its
        // layout color and g's background is left alone.
        if (globalTextColor != null) {
            mBind.u.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor().globalTextColor))
            mBind.x.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor().globalTextColor))
            mBind.y.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor().globalTextColor))
            mBind.B.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor().globalTextColor))
            mBind.s.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor().globalTextColor))
            mBind.t.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor().globalTextColor))
            mBind.G.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor().globalTextColor))
            mBind.D.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor().globalTextColor))
            mBind.c.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor().globalTextColor))
            mBind.E.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor().globalTextColor))
            mBind.H.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor().globalTextColor))
            mBind.F.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor().globalTextColor))
            mBind.C.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor().globalTextColor))
            mBind.w.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor().globalTextColor))
            mBind.v.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor().globalTextColor))
            mBind.A.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor().globalTextColor))
            mBind.z.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor().globalTextColor))
            mBind.C.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor().globalTextColor))
            mBind.s.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor().globalTextColor))
            val backGroundColorLists = getBackGroundColorLists()
            // Exactly two entries give a left-to-right gradient from entry 0 to entry 1. A null
            // list or any other size goes to the solid branch, which uses entry 0 only when
            // themeName differs from the empty string. So a null list with a non-empty theme name
            // passes null to parseColorOrDefault.
            if (backGroundColorLists != null && backGroundColorLists.size == 2
            ) {
                val s : IntArray =  intArrayOf(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1)))
                val colors = s
                val gd = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.g.background = gd
            } else {
                if (getThemeColor().themeName != "") {
                    mBind.g.setBackgroundColor(
                        CommonUtils.parseColorOrDefault(
                            getBackGroundColorLists()?.get(0)
                        )
                    )
                }
            }
        }
        // There are three outcomes for i. BMI on with any other package gives VISIBLE. BMI on with
        // the one excluded package leaves the layout's own visibility untouched. BMI off gives
        // GONE.
        val bmiOpen = DateUtils.isBmiOpen()
        val mPackageName: String = PackageUtils.getPackageName(
            OSportApplication.Companion,
            commonUtils
        )
        if (bmiOpen) {
            if (mPackageName != "com.dradanor.silvercrestwatch") {
                mBind.i.visibility = View.VISIBLE
            }
        } else {
            mBind.i.visibility = View.GONE
        }

        AppLogger.logDebug(
            "输出getBackGroundColorLists()?.get(0)=" + getBackGroundColorLists()?.get(0)
        )
        mBind.d.setOnClickListener(PatriarchSettingClickListener(this, 0))
        mBind.f.setOnClickListener(PatriarchSettingClickListener(this, 3))
        mBind.e.setOnClickListener(PatriarchSettingClickListener(this, 4))
        mBind.l.setOnClickListener(PatriarchSettingClickListener(this, 5))
        mBind.k.setOnClickListener(PatriarchSettingClickListener(this, 6))
        mBind.p.setOnClickListener(PatriarchSettingClickListener(this, 7))
        mBind.m.setOnClickListener(PatriarchSettingClickListener(this, 8))
        mBind.q.setOnClickListener(PatriarchSettingClickListener(this, 9))
        // The stored state is applied before the listener is attached, so this first isChecked
        // write does not reach TaskDispatcher. Swapping the two steps would fire the listener each
        // time the view is built. A missing preference reads as unchecked.
        mBind.r.isChecked = SharedPrefsUtils.getBoolean("is_open_in_app_message", false)
        mBind.r.setOnCheckedChangeListener(
            TaskDispatcher(
                13
            )
        )
        val privacyPolicyUrl = commonUtils.getPrivacyPolicyUrl()
        // An empty URL hides the row. The listener is still attached below, but a GONE view
        // receives no taps.
        if (privacyPolicyUrl == "") {
            mBind.n.visibility = View.GONE
        } else {
            mBind.n.visibility = View.VISIBLE
        }
        // Apart from the URL, the only difference between this listener and the user-notice one is
        // the trailing index, 0 here and 1 there.
        mBind.n.setOnClickListener(
            PatriarchFragmentTargetClickListener(
                this,
                privacyPolicyUrl, 0
            )
        )
        val userNoticeUrl = DateUtils.getUserNoticeUrl()
        if (userNoticeUrl == "") {
            mBind.o.visibility = View.GONE
        } else {
            mBind.o.visibility = View.VISIBLE
        }
        mBind.o.setOnClickListener(
            PatriarchFragmentTargetClickListener(
                this,
                userNoticeUrl,1
            )
        )

        // For row a: privacy display off gives GONE. Display on with Google Fit off gives VISIBLE.
        // Display on with Google Fit on gives VISIBLE only when firstCheck returns true and
        // used_health_connect_flag is false, so a stored true flag hides the row even when
        // firstCheck succeeds.
        val isOpenGoogleFit = DateUtils.isOpenGoogleFit()
        val showGoogleFitPrivacy = DateUtils.showGoogleFitPrivacy()
        GoogleFitHelper.getInstance()
        val googleFitIsInstallOrAvailable = GoogleFitHelper.firstCheck()
        val usedHealthConnect = SharedPrefsUtils.getBoolean("used_health_connect_flag", false)
        if (showGoogleFitPrivacy) {
            if (isOpenGoogleFit) {
                if (googleFitIsInstallOrAvailable && !usedHealthConnect) {
                    mBind.a.visibility = View.VISIBLE
                } else {
                    mBind.a.visibility = View.GONE
                }
            } else {
                mBind.a.visibility = View.VISIBLE
            }
        } else {
            mBind.a.visibility = View.GONE
        }
        // Row b follows the Google Fit flag alone, regardless of the privacy setting or the
        // installation check.
        if (isOpenGoogleFit) {
            mBind.b.visibility = View.VISIBLE
        } else {
            mBind.b.visibility = View.GONE
        }
        mBind.j.setOnClickListener(PatriarchSettingClickListener(this, 1))
        mBind.h.setOnClickListener(PatriarchSettingClickListener(this,2))
    }

    override fun lazyLoadData() {
    }

    override fun viewResume() {
    }
}

/*
 * Builds the device-connection screen. Two views dispatch to ConnectDeviceClickListener with
 * actions 0 and 1, view c blinks, and the other views take colors from the theme and the
 * background color list. Coloring is layered. A branch for the unsupported case sets b from the
 * first list color and f to white text. A later global-text-color branch then sets e and f text
 * and replaces b's background with a gradient or a solid color. isSupported is read once per
 * activity instance.
 */
package com.dradanor.orunningplus.function.main.fit4Kid

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityConnectDevicePatriarchBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import app.patriarch.action.ConnectDeviceClickListener

class PatriarchConnectDeviceActivity : BaseActivity<ActivityConnectDevicePatriarchBinding>() {


    companion object {
        const val DEFAULT_ACTION = 0
    }
    /**
     * Evaluated as a property initializer when the instance is created, so its value is fixed
     * before initView runs.
     */
    val isSupported = DateUtils.getConfig().isSupported()

    override fun initData() {

    }

    override fun initInfo() {

    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_connect_device_patriarch
    }

    override fun onClick(v: View) {

    }

    override fun initView() {
        mBind.d.setOnClickListener(ConnectDeviceClickListener(this, DEFAULT_ACTION))
        mBind.a.setOnClickListener(ConnectDeviceClickListener(this, 1))
        CommonUtils.startBlinkAnimation(mBind.c)
        // A null nav color also passes this check, because only the empty string is excluded.
        if (themeColor?.getNavBackColor()!="") {
            if (!isSupported) {
                mBind.b.setBackgroundColor(
                    if (getBackGroundColorLists()?.get(0) != "" &&
                        !TextUtils.isEmpty(getBackGroundColorLists()?.get(0))
                    ) {
                        Color.parseColor(getBackGroundColorLists()?.get(0))
                    } else {
                        ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white)
                    }
                )
                mBind.f.setTextColor(ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white))
                com.veepoo.protocol.OneLineHelpers.n(R.color.white, mBind.e)
            }
           // When this branch runs after the unsupported branch, it overwrites f's white text and
           // b's earlier background below. Those earlier settings survive only when the global
           // text color is empty.
           if (themeColor?.getGlobalTextColor()!="") {
                mBind.e.setTextColor(
                    CommonUtils.parseColorOrDefault(themeColor?.getGlobalTextColor())
                )
                mBind.f.setTextColor(
                    CommonUtils.parseColorOrDefault(themeColor?.getGlobalTextColor())
                )
               // A list of exactly two entries gives a left-to-right gradient from entry 0 at the
               // left edge to entry 1 at the right. A list with one or three entries takes the
               // solid branch and uses entry 0 only.
               if (getBackGroundColorLists() != null &&
                    getBackGroundColorLists()?.size == 2
                ) {
                    val gradientColors =
                        intArrayOf(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                            CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1)))
                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        gradientColors
                    )
                    mBind.b.background = gradientDrawable
                } else {
                    mBind.b.setBackgroundColor(
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0))
                    )
                }
            }
        }

    }
}

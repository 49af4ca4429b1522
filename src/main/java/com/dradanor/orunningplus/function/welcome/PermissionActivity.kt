/*
 * Styles a screen from the current theme and wires one click handler. initView gives many bound
 * text views the theme's global text colour, shows or hides three views depending on the Android
 * version, and paints a themed background on mBind.l. It then loads the launcher icon through
 * Glide and attaches a DispatchClickListener. BaseActivity supplies mBind, themeColor and
 * backGroundColorLists, and this class only fills in its hooks; initData, initInfo and onClick are
 * empty.
 */
package com.dradanor.orunningplus.function.welcome

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import app.ui.listener.DispatchClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityPermissionBinding
import com.dradanor.orunningplus.utils.CommonUtils
import imagetransform.IconTransformation

class PermissionActivity : BaseActivity<ActivityPermissionBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_permission

    override fun initData() {

    }

    override fun initInfo() {

    }

    override fun initView() {
        // The test is only against the empty string, so a null themeColor or a null
        // globalTextColor also passes and hands null to parseColorOrDefault.
        if (themeColor?.globalTextColor != "") {
            // Each view gets the same colour, parsed again for every call.
            mBind.b.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.t.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.i.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.h.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.z.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.w.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.n.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.m.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.v.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.u.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.k.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.j.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.g.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.f.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.x.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.w.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.s.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.r.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.q.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.o.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.y.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.d.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.c.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            // VERSION_CODES.S is API 31 (Android 12). These three views are visible only from that
            // level on. The branch sits inside the text-colour check, so it does not run when
            // globalTextColor is the empty string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mBind.q.visibility = View.VISIBLE
                mBind.o.visibility = View.VISIBLE
                mBind.p.visibility = View.VISIBLE
            }else{
                mBind.q.visibility = View.GONE
                mBind.o.visibility = View.GONE
                mBind.p.visibility = View.GONE
            }
            if (themeColor?.themeName != "") {
                // With exactly two entries, for example [c0, c1], the background is a
                // left-to-right gradient from c0 to c1. Any other count uses entry 0 as a solid
                // colour, so a third entry is ignored. A null list passes null to
                // parseColorOrDefault.
                if (backGroundColorLists != null && backGroundColorLists?.size == 2) {
                    val colors = intArrayOf(
                        CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)),
                        CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                    )

                    val gradientDrawable =
                        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                    mBind.l.background = gradientDrawable
                } else {
                    mBind.l.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
                }
            }
        }

        // Loads the launcher drawable into mBind.a with IconTransformation applied as the bitmap
        // transform.
        Glide.with(this)
            .load(R.drawable.ic_launcher)
            .apply(
                RequestOptions.bitmapTransform(IconTransformation())
            )
            .into(mBind.a)

        // This is the only click handler set here. It receives this activity and the code 1.
        mBind.e.setOnClickListener(DispatchClickListener(this, 1))
    }

    override fun onClick(v: View) {

    }

}

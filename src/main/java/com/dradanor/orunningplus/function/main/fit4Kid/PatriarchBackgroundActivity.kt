/*
 * Lets the user pick a background from twenty-two bound views, each wired to a
 * BackgroundClickListener that carries its own index. initView does all the work in one pass. It
 * applies theme colors first, then reads the Child_background extra, then wires the listeners,
 * then writes a debug log. The BaseActivity hooks initData, initInfo and onClick are left empty,
 * so behavior here comes only from initView and the listeners it installs.
 */
package com.dradanor.orunningplus.function.main.fit4Kid

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.just.agentweb.R
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityBackgroundPortraitPatriarchBinding
import com.dradanor.orunningplus.utils.AppLogger
import app.patriarch.action.BackgroundClickListener

class PatriarchBackgroundActivity : BaseActivity<ActivityBackgroundPortraitPatriarchBinding>() {
    /**
     * Starts at NO_SELECTION, which is 0, the same value that is passed to the listener on view v.
     */
    var backgroundIndex = NO_SELECTION

    companion object {
        const val NO_SELECTION = 0
    }
 /**
  * Holds 1 until initView replaces it with the Child_background intent extra, which also falls
  * back to 1 when the extra is absent.
  */
 var childBackground = 1
    override fun initData() {

    }

    override fun initInfo() {

    }
    override fun getLayoutId(): Int {
        return LayoutIds.activity_background_portrait_patriarch
    }

    override fun onClick(v: View) {

    }

    override fun initView() {
        // Theme colors apply only when a global text color exists. When it is null, w and x keep
        // their layout colors even if a nav back color is set.
        if (themeColor?.getGlobalTextColor()!=null) {
            // The != "" test and TextUtils.isEmpty together route both null and empty values to
            // white. For example, a null nav color passes the first test, but isEmpty(null) is
            // true, so ContextCompat white is used.
            mBind.w.setBackgroundColor(
                if (themeColor?.getNavBackColor()!="" &&
                    !TextUtils.isEmpty(themeColor?.getNavBackColor())
                ) {
                    Color.parseColor(themeColor?.getNavBackColor())
                } else {
                    ContextCompat.getColor(this, R.color.white)
                }
            )
            mBind.x.setTextColor(
                if (themeColor?.getGlobalTextColor()!="" &&
                    !TextUtils.isEmpty(themeColor?.getGlobalTextColor())
                ) {
                    Color.parseColor(themeColor?.getGlobalTextColor())
                } else {
                    ContextCompat.getColor(this, R.color.white)
                }
            )
        }
        childBackground = intent.getIntExtra("Child_background",1)
        // Across these 22 calls, every index from 0 to 21 is used exactly once, but not in call
        // order. For example, q gets 1, a gets 15 and v gets 0, so the index comes from this
        // mapping, not from the letters.
        mBind.v.setOnClickListener(BackgroundClickListener(this,0))
        mBind.a.setOnClickListener(BackgroundClickListener(this,15))
        mBind.b.setOnClickListener(BackgroundClickListener(this,5))
        mBind.c.setOnClickListener(BackgroundClickListener(this,6))
        mBind.d.setOnClickListener(BackgroundClickListener(this,7))
        mBind.e.setOnClickListener(BackgroundClickListener(this,8))
        mBind.f.setOnClickListener(BackgroundClickListener(this,9))
        mBind.g.setOnClickListener(BackgroundClickListener(this,10))
        mBind.h.setOnClickListener(BackgroundClickListener(this,12))
        mBind.i.setOnClickListener(BackgroundClickListener(this,13))
        mBind.j.setOnClickListener(BackgroundClickListener(this,14))
        mBind.k.setOnClickListener(BackgroundClickListener(this,16))
        mBind.l.setOnClickListener(BackgroundClickListener(this,17))
        mBind.m.setOnClickListener(BackgroundClickListener(this,18))
        mBind.n.setOnClickListener(BackgroundClickListener(this,19))
        mBind.o.setOnClickListener(BackgroundClickListener(this,20))
        mBind.p.setOnClickListener(BackgroundClickListener(this,21))
        mBind.q.setOnClickListener(BackgroundClickListener(this,1))
        mBind.r.setOnClickListener(BackgroundClickListener(this,2))
        mBind.s.setOnClickListener(BackgroundClickListener(this,3))
        mBind.t.setOnClickListener(BackgroundClickListener(this,4))
        mBind.u.setOnClickListener(BackgroundClickListener(this,11))
        AppLogger.logDebug(
            "输出backgroundcolor==+" + childBackground
        )
    }

}

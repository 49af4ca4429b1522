/*
 * A screen that colors its status bar and views from the night preference and the theme, depending
 * on the "Child_head" intent extra, and sends every tap to PatriarchAvatarClickListener. initView
 * reads the extra into childHead, which initInfo and initView both test. A value of 1 gives the
 * status-bar setup and the colorStatusBar background on B. Any other value lets the theme's
 * navBackColor color B. Twenty-seven views each get a listener built with this activity and a
 * distinct index from 0 to 26. A media-picker launcher is registered when the activity is
 * constructed and hands its result to DispatchingListener.
 */
package com.dradanor.orunningplus.function.main.fit4Kid

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.just.agentweb.R
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityHeadPortraitPatriarchBinding
import com.dradanor.orunningplus.function.regionMap.DispatchingListener
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.reminder.ViewHelper
import app.patriarch.action.PatriarchAvatarClickListener

class PatriarchHeadPortraitActivity : BaseActivity<ActivityHeadPortraitPatriarchBinding>() {
    /**
     * Starts at 1 and is overwritten from the intent in initView. A value of 1 selects the
     * status-bar setup and the fixed B background, and any other value selects the theme
     * background.
     */
    var childHead: Int = 1
    var maxRetryCount = 12

    companion object {
        const val defaultIndex = 0
    }

    override fun getLayoutId(): Int = LayoutIds.activity_head_portrait_patriarch


    /**
     * Registration happens in a field initializer, so it runs while the activity is being
     * constructed. The Activity Result API only allows registering before the activity reaches
     * STARTED, so moving this into a click handler would throw.
     */
    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), DispatchingListener(this, 28))



    override fun initInfo() {
        // The status-bar setup runs only when childHead is 1. The bar is black when the IS_NIGHT
        // preference is true and colorStatusBar otherwise, and a missing preference counts as
        // false.
        if (childHead == 1){
            DateUtils.initStatusBar(this)
            DateUtils.initStatusBarMode(this)
            DateUtils.setStatusBarColor(this, ContextCompat.getColor(AppContextHolder.getAppContext(), if (SharedPrefsUtils.getBoolean("IS_NIGHT", false)) R.color.black else ColorRes.colorStatusBar))
        }

    }

    override fun initData() {}
    /**
     * Fetched once when the activity object is constructed and not read again anywhere in this
     * class.
     */
    val userInfo: UserInfoModel = ViewHelper.getCurrentUserInfo()
    override fun initView() {
        // A missing extra yields 1, the same as the field default.
        childHead = intent.getIntExtra("Child_head", 1)
        // Theme colors apply only when the theme defines globalTextColor. A null theme skips the
        // branch through the safe calls.
        if (getThemeColor()?.globalTextColor != null) {
            if (childHead != 1) {
                val navBackColor = getThemeColor()?.navBackColor
                // A null or empty navBackColor falls back to the white resource. Otherwise a
                // string such as "#336699" is parsed, and a malformed string makes
                // Color.parseColor throw IllegalArgumentException.
                mBind.B.setBackgroundColor(
                    if (navBackColor == "" || TextUtils.isEmpty(
                            navBackColor
                        )
                    ) ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white) else Color.parseColor(
                        navBackColor!!
                    )
                )
            }
        }



        // Indexes are handed out in an order that differs from view order, so to change a view's
        // behavior, find its index here rather than counting positions. Together, the calls below
        // use each value from 0 to 26 exactly once.
        mBind.z.setOnClickListener(PatriarchAvatarClickListener(this, 22))
        mBind.y.setOnClickListener(PatriarchAvatarClickListener(this, 23))
        mBind.A.setOnClickListener(PatriarchAvatarClickListener(this, 24))
        if (getThemeColor()?.globalTextColor != null) {
            val globalTextColor = getThemeColor()?.globalTextColor
            mBind.C.setTextColor(
                if (globalTextColor == "" || TextUtils.isEmpty(
                        globalTextColor
                    )
                ) ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white) else Color.parseColor(
                    globalTextColor!!
                )
            )
        }
        // With childHead equal to 1, this replaces any color set on B above and leaves
        // colorStatusBar.
        if (childHead == 1){
            mBind.B.setBackgroundColor(ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.colorStatusBar))
        }
        mBind.C.setTextColor(
            if (TextUtils.isEmpty("#ffffff")) ContextCompat.getColor(
                AppContextHolder.getAppContext(),
                R.color.white
            ) else Color.parseColor("#ffffff")
        )

        mBind.a.setOnClickListener(PatriarchAvatarClickListener(this, 25))
        mBind.b.setOnClickListener(
            PatriarchAvatarClickListener(this, 9)
        )
        mBind.c.setOnClickListener(PatriarchAvatarClickListener(this, 14))
        mBind.d.setOnClickListener(
            PatriarchAvatarClickListener(this, 15)
        )
        mBind.e.setOnClickListener(
            PatriarchAvatarClickListener(
                this,
                16
            )
        )
        mBind.f.setOnClickListener(
            PatriarchAvatarClickListener(
                this,
                17
            )
        )
        mBind.g.setOnClickListener(
            PatriarchAvatarClickListener(
                this,
                18
            )
        )
        mBind.h.setOnClickListener(
            PatriarchAvatarClickListener(
                this,
                19
            )
        )
        mBind.i.setOnClickListener(
            PatriarchAvatarClickListener(
                this,
                20
            )
        )
        mBind.j.setOnClickListener(
            PatriarchAvatarClickListener(
                this,
                21
            )
        )
        mBind.k.setOnClickListener(PatriarchAvatarClickListener(this, 26))
        mBind.l.setOnClickListener(PatriarchAvatarClickListener(this, 0))
        mBind.m.setOnClickListener(PatriarchAvatarClickListener(this, 1))
        mBind.n.setOnClickListener(PatriarchAvatarClickListener(this, 2))
        mBind.o.setOnClickListener(PatriarchAvatarClickListener(this, 3))
        mBind.p.setOnClickListener(PatriarchAvatarClickListener(this, 4))
        mBind.q.setOnClickListener(PatriarchAvatarClickListener(this, 5))
        mBind.r.setOnClickListener(PatriarchAvatarClickListener(this, 6))
        mBind.s.setOnClickListener(PatriarchAvatarClickListener(this, 7))
        mBind.t.setOnClickListener(PatriarchAvatarClickListener(this, 8))
        mBind.u.setOnClickListener(
            PatriarchAvatarClickListener(this, 10)
        )
        mBind.v.setOnClickListener(PatriarchAvatarClickListener(this, 11))
        mBind.w.setOnClickListener(PatriarchAvatarClickListener(this, 12))
        mBind.x.setOnClickListener(PatriarchAvatarClickListener(this, 13))

    }

    override fun onClick(v: View) {}

}

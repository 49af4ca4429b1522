/*
 * Sets up a screen that applies the current theme colours to its bound views and paints view j
 * with either a solid colour or a two-colour gradient. It then shows one of four option sets,
 * chosen by the type of RoutePlanningHolder.planningBean, and stores that choice in sportType.
 * Taps on a, q, l, m, n and o all go to TrajectoryStepClickListener instances. initView registers
 * the activity on the event bus and onDestroy unregisters it, so those two calls must stay paired.
 */
package com.dradanor.orunningplus.function.trajectory

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityPlanningSaveSportTypeBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import event.EventMessage
import org.greenrobot.eventbus.ThreadMode
import planning.RoutePlanningHolder
import res.StringRes

class AutomaticPlanningSaveSportTypeActivity :
    BaseActivity<ActivityPlanningSaveSportTypeBinding>() {

    companion object {
        const val DEFAULT_TYPE = 0x00
    }

    /**
     * Exposed as a plain JVM field so Java code can read it directly; it starts at 0, and initView
     * overwrites it with 0, 1, 2 or 3 from the planning type, where 3 also covers a null
     * planningBean.
     */
    @JvmField var sportType = DEFAULT_TYPE

    override fun initData() {

    }

    override fun initInfo() {

    }

    override fun initView() {
        registerEventBus(this)
        if (themeColor?.globalTextColor != null) {
            val isNight = ThemeSettings.getInstance().isNight()
            // Theme colours are skipped only when the theme is named white and night mode is on; a
            // white theme by day, or any other theme at night, still gets them.
            if (themeColor?.themeName != "white" || !isNight) {
                mBind.k.setBackgroundColor(CommonUtils.parseColorOrDefault(themeColor?.navBackColor))
                mBind.p.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.navTextColor))
                mBind.t.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
                mBind.s.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
                mBind.u.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
                mBind.r.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            }
        }
        // A null navImageColor still passes the first test, because null differs from the empty
        // string, and then falls back to white. Color.parseColor throws IllegalArgumentException
        // for text it cannot parse, so any non-empty value must be a valid colour string.
        if (themeColor?.navImageColor != "" && themeColor?.themeName != "white") {
            val navigationColor = themeColor?.navImageColor?.let {
                if (it != "" && !TextUtils.isEmpty(it)) {
                    Color.parseColor(it)
                } else {
                    ContextCompat.getColor(this, R.color.white)
                }
            }
            mBind.a.setColorFilter(navigationColor ?: ContextCompat.getColor(this, R.color.white))
        }


        // Any size other than exactly two gives a solid colour: a one-item list uses its item, a
        // three-item list uses only its first, and a null or empty list gives white.
        if (backGroundColorLists == null || backGroundColorLists?.size != 2) {
            mBind.j.setBackgroundColor(backGroundColorLists?.getOrNull(0)?.let {
                if (it != "" && !TextUtils.isEmpty(it)) {
                    Color.parseColor(it)
                } else {
                    ContextCompat.getColor(this, R.color.white)
                }
            } ?: ContextCompat.getColor(this, R.color.white))
        } else {
            // With exactly two entries, each is parsed on its own, an empty or null entry becoming
            // white, and the two form a left-to-right gradient.
            val colors = intArrayOf(
                backGroundColorLists?.get(0)?.let {
                    if (it != "" && !TextUtils.isEmpty(it)) {
                        Color.parseColor(it)
                    } else {
                        ContextCompat.getColor(this, R.color.white)
                    }
                } ?: ContextCompat.getColor(this, R.color.white), backGroundColorLists?.get(1)?.let {
                    if (it != "" && !TextUtils.isEmpty(it)) {
                        Color.parseColor(it)
                    } else {
                        ContextCompat.getColor(this, R.color.white)
                    }
                } ?: ContextCompat.getColor(this, R.color.white)
            )
            val gradientDrawable =
                GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            mBind.j.background = gradientDrawable
        }

        // Each listener holds this activity and a distinct index: a gets 0, q gets 1, and l, m, n
        // and o below get 2 to 5.
        mBind.a.setOnClickListener(TrajectoryStepClickListener(this@AutomaticPlanningSaveSportTypeActivity, 0))
        mBind.p.text = AppContextHolder.getContext().resources.getString(StringRes.rp_route_type)
        mBind.q.setOnClickListener(TrajectoryStepClickListener(this@AutomaticPlanningSaveSportTypeActivity, 1))
        // Show the options matching the planned route's type; anything unknown falls back to type 3
        when (RoutePlanningHolder.planningBean?.type) {
            0 -> {
                mBind.b.visibility = View.VISIBLE
                mBind.d.visibility = View.GONE
                mBind.f.visibility = View.GONE
                mBind.h.visibility = View.GONE
                mBind.c.visibility = View.GONE
                mBind.e.visibility = View.VISIBLE
                mBind.g.visibility = View.VISIBLE
                mBind.i.visibility = View.VISIBLE
                sportType = DEFAULT_TYPE
            }
            1 -> {
                mBind.b.visibility = View.GONE
                mBind.d.visibility = View.VISIBLE
                mBind.f.visibility = View.GONE
                mBind.h.visibility = View.GONE
                mBind.c.visibility = View.VISIBLE
                mBind.e.visibility = View.GONE
                mBind.g.visibility = View.VISIBLE
                mBind.i.visibility = View.VISIBLE
                sportType = 1
            }
            2 -> {
                mBind.b.visibility = View.GONE
                mBind.d.visibility = View.GONE
                mBind.f.visibility = View.VISIBLE
                mBind.h.visibility = View.GONE
                mBind.c.visibility = View.VISIBLE
                mBind.e.visibility = View.VISIBLE
                mBind.g.visibility = View.GONE
                mBind.i.visibility = View.VISIBLE
                sportType = 2
            }
            else -> {
                mBind.b.visibility = View.GONE
                mBind.d.visibility = View.GONE
                mBind.f.visibility = View.GONE
                mBind.h.visibility = View.VISIBLE
                mBind.c.visibility = View.VISIBLE
                mBind.e.visibility = View.VISIBLE
                mBind.g.visibility = View.VISIBLE
                mBind.i.visibility = View.GONE
                sportType = 3
            }
        }

        mBind.l.setOnClickListener(TrajectoryStepClickListener(this@AutomaticPlanningSaveSportTypeActivity, 2))
        mBind.m.setOnClickListener(TrajectoryStepClickListener(this@AutomaticPlanningSaveSportTypeActivity, 3))
        mBind.n.setOnClickListener(TrajectoryStepClickListener(this@AutomaticPlanningSaveSportTypeActivity, 4))
        mBind.o.setOnClickListener(TrajectoryStepClickListener(this@AutomaticPlanningSaveSportTypeActivity, 5))
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_planning_save_sport_type
    }

    override fun onClick(v: View) {

    }

    @app.callbacks.Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initView, so the bus stops delivering EventMessage to
        // onGetEvent once the activity is destroyed.
        unregisterEventBus(this)
    }
}

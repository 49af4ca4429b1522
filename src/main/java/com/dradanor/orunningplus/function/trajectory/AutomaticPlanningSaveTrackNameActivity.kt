/*
 * Sets up a screen that themes its bound views, tints view a, and paints view b with a solid
 * colour or a two-colour gradient. It also sets title view e from StringRes.rp_route_name and
 * forwards taps on a and f to TrackNameClickListener with indices 0 and 1. The activity registers
 * on the event bus in initView and unregisters in onDestroy.
 */
package com.dradanor.orunningplus.function.trajectory

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityAutomaticPlanningSaveTrackNameBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import com.dradanor.orunningplus.LayoutIds
import event.EventMessage
import org.greenrobot.eventbus.ThreadMode
import res.StringRes

class AutomaticPlanningSaveTrackNameActivity : BaseActivity<ActivityAutomaticPlanningSaveTrackNameBinding>() {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun initData() {
        
    }

    override fun initInfo() {
        
    }

    override fun initView() {
        registerEventBus(this)
        if (themeColor?.globalTextColor != null) {
            val isNight = ThemeSettings.getInstance().isNight()
            // Colours are applied unless the theme is named white while night mode is on; views d
            // and c both take navBackColor, and g takes globalTextColor for both its hint and its
            // text.
            if (themeColor?.themeName != "white" || !isNight) {
                mBind.d.setBackgroundColor(CommonUtils.parseColorOrDefault(themeColor?.navBackColor))
                mBind.c.setBackgroundColor(CommonUtils.parseColorOrDefault(themeColor?.navBackColor))
                mBind.e.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.navTextColor))
                mBind.g.setHintTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
                mBind.g.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            }
        }
         // A null navImageColor passes this check, since null is not the empty string, and ends up
         // as white through the elvis fallback below.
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


        // Only a list of exactly two entries produces a gradient; any other size, null included,
        // uses the first entry if present, otherwise white.
        if (backGroundColorLists == null || backGroundColorLists?.size != 2) {
            mBind.b.setBackgroundColor(backGroundColorLists?.getOrNull(0)?.let {
                if (it != "" && !TextUtils.isEmpty(it)) {
                    Color.parseColor(it)
                } else {
                    ContextCompat.getColor(this, R.color.white)
                }
            } ?: ContextCompat.getColor(this, R.color.white))
        } else {
            // Each of the two entries falls back to white when it is empty or null, and
            // Color.parseColor throws IllegalArgumentException on any other unparseable string.
            val colors = intArrayOf(backGroundColorLists?.get(0)?.let {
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
            } ?: ContextCompat.getColor(this, R.color.white))
            val gradientDrawable =
                GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            mBind.b.background = gradientDrawable
        }

        // Both listeners receive this activity; the index, 0 for a and 1 for f, is what
        // distinguishes the two taps.
        mBind.a.setOnClickListener(TrackNameClickListener(this@AutomaticPlanningSaveTrackNameActivity, 0))
        mBind.e.text = AppContextHolder.getContext().resources.getString(StringRes.rp_route_name)
        mBind.f.setOnClickListener(TrackNameClickListener(this@AutomaticPlanningSaveTrackNameActivity, 1))

    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_automatic_planning_save_track_name
    }

    override fun onClick(v: View) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerEventBus call in initView, so the destroyed activity no longer
        // receives EventMessage events.
        unregisterEventBus(this)
    }

    @app.callbacks.Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {

    }

}

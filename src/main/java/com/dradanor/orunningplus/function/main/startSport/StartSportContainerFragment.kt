/*
 * Hosts a StartSportFragment in a child container, paints the fragment's two background views from
 * the theme colour list, and swaps in a fresh child when certain bus events arrive. initView
 * registers this fragment on the event bus and onDestroyView unregisters it, so onGetEvent only
 * runs while the view exists. viewResume posts its own event so other subscribers learn that the
 * sport screen is showing again.
 */
package com.dradanor.orunningplus.function.main.startSport

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils

import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentStartContainerBinding
import com.dradanor.orunningplus.utils.GeoLogUtils

import event.EventMessage

import app.callbacks.EventBus
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StartSportContainerFragment : BaseFragment<FragmentStartContainerBinding>() {

    /**
     * Used only for the first replace in initView; each event-driven rebuild creates a new
     * instance instead.
     */
    private val startSportFragment = StartSportFragment()

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_start_container
    }

    override fun initView() {
        registerEventBus(this)
        // Both background views get the same paint: exactly two list entries make a left-to-right
        // gradient, otherwise the first entry is a solid colour. A null or blank entry becomes
        // white; any other entry must be a format Color.parseColor accepts, or it throws.
        if (navBackColor1 != "") { //2个颜色  渐变背景  左右
            if (backGroundColorLists?.size == 2) {
                val colors = intArrayOf(if (backGroundColorLists?.get(0) == "" || TextUtils.isEmpty(
                        backGroundColorLists?.get(0)
                    )
                ) Color.WHITE else Color.parseColor(backGroundColorLists?.get(0)),
                    if (backGroundColorLists?.get(1) == "" || TextUtils.isEmpty(
                            backGroundColorLists?.get(1)
                        )
                    ) Color.WHITE else Color.parseColor(backGroundColorLists?.get(1)) )
                val gradient = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.viewBackground.background = gradient
                mBind.viewBackgroundBottom.background = gradient
            } else {
                mBind.viewBackground.setBackgroundColor(if (backGroundColorLists?.get(0) == "" || TextUtils.isEmpty(
                        backGroundColorLists?.get(0)
                    )
                ) Color.WHITE else Color.parseColor(backGroundColorLists?.get(0)))
                mBind.viewBackgroundBottom.setBackgroundColor(if (backGroundColorLists?.get(0) == "" || TextUtils.isEmpty(
                        backGroundColorLists?.get(0)
                    )
                ) Color.WHITE else Color.parseColor(backGroundColorLists?.get(0)))
            }


        }

        // commit is asynchronous, so the child is attached after initView returns.
        childFragmentManager.beginTransaction()
            .replace(ViewIds.start_fragment_container, startSportFragment)
            .commit()
    }

    override fun initInjector(){

    }

    override fun lazyLoadData(){

    }

    override fun onDestroyView() {
        super.onDestroyView()
        unRegisterEventBus(this)
    }

    /**
     * Sticky delivery means an event that was posted as sticky before registration still reaches
     * this handler when the fragment registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onGetEvent(eventMessage: EventMessage) {
        // Initialise, unit change and week-format change all rebuild the child from scratch so it
        // reloads with the new settings. commitAllowingStateLoss keeps the replace from throwing
        // if an event lands after the state has been saved. Any other event name is ignored.
        if (eventMessage.eventName.equals("event_initialize")) {
            childFragmentManager
                .beginTransaction()
                .replace(ViewIds.start_fragment_container, StartSportFragment())
                .commitAllowingStateLoss()
            GeoLogUtils.logDebug("输出EVENT_INITIALIZE")
        } else if (eventMessage.eventName.equals("event_change_unit") || eventMessage.eventName.equals("event_change_week_format")) {
            childFragmentManager
                .beginTransaction()
                .replace(ViewIds.start_fragment_container, StartSportFragment())
                .commitAllowingStateLoss()
        }
    }

    /**
     * Posted as a normal, non-sticky event, so only subscribers registered at this moment receive
     * it.
     */
    override fun viewResume() {
        val eventMessage = EventMessage()
        eventMessage.eventName = "event_sport_view_resume"
        EventBus.getDefault().post(eventMessage)
    }

}

/*
 * Runs the first-entry setup flow as a swipeable pager of six fragments and closes itself once a
 * PHYSIOLOGICAL_CYCLE_INIT event arrives on the event bus. initView subscribes this activity to
 * the bus and onDestroy unsubscribes it, so the subscription lasts as long as the activity. The
 * order of the fragments list is the page order handed to InitUserInfoAdapter.
 */
package com.dradanor.orunningplus.function.zennoVia.firstEntry

import android.graphics.Color
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.just.agentweb.R
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityInitUserInfoBinding
import com.dradanor.orunningplus.function.welcome.InitUserInfoAdapter
import com.dradanor.orunningplus.function.zennoVia.PhysiologicalCycleNoticeFragment
import com.dradanor.orunningplus.utils.AppLogger

import event.EventMessage

import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InitUserZennoViaActivity : BaseActivity<ActivityInitUserInfoBinding>(),
    ViewPager.OnPageChangeListener {

    /**
     * Filled once in initView and handed to the adapter, so adding or reordering entries changes
     * which pages appear and in what order.
     */
    val fragments = ArrayList<Fragment>()
    /**
     * Last position reported by onPageScrolled, which during a swipe is the left of the two
     * visible pages.
     */
    var currentPage = 0
    override fun getLayoutId(): Int {
        return LayoutIds.activity_init_user_info
    }

    override fun initView() {
        val packageName = packageName

        if(packageName == "com.dradanor.radleylondon"){
            mBind.tvTitle.visibility = View.VISIBLE
            if (getThemeColor()?.globalTextColor != null){
                // Each color falls back to white when the theme value is null or empty.
                mBind.tvTitle.setTextColor(if (getThemeColor()?.navTextColor !="" && !TextUtils.isEmpty(getThemeColor()?.navTextColor)) Color.parseColor(getThemeColor()?.navTextColor) else ContextCompat.getColor(this, R.color.white))
                mBind.tvTitle.setBackgroundColor(if (getThemeColor()?.navBackColor !="" && !TextUtils.isEmpty(getThemeColor()?.navBackColor)) Color.parseColor(getThemeColor()?.navBackColor) else ContextCompat.getColor(this, R.color.white))

            }
        }
        registerEventBus(this)
        fragments.add(PhysiologicalCycleFragment())
        fragments.add(PhysiologyMenstrualDaysFragment())
        fragments.add(PhysiologyMenstrualLongFragment())
        fragments.add(PhysiologicalCycleLastFragment())
        fragments.add(PhysiologicalCycleNoticeFragment())
        fragments.add(PhysiologyGoalsFragment())
        // A limit of 7 is above the six pages, so every fragment stays alive while paging.
        mBind.viewPager.offscreenPageLimit = 7
        mBind.viewPager.currentItem  = 0
        mBind.viewPager.setOnPageChangeListener(this)
        mBind.viewPager.setAdapter(InitUserInfoAdapter(supportFragmentManager, fragments))
    }

    override fun onClick(v: View) {
    }

    override fun initInfo() {
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        currentPage = position
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread; every other event type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        when (event.type) {
            "PHYSIOLOGICAL_CYCLE_INIT" ->{
                finish()
                AppLogger.logDebug("输出PHYSIOLOGICAL_CYCLE_INIT")
            }
        }
    }
}

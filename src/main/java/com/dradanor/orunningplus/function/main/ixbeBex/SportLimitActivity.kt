/*
 * Hosts a single history fragment in a ViewPager: initView puts it into the fragments list, and
 * the inner adapter reads its page count and pages straight from that list, so the list must be
 * filled before the adapter is attached.
 */
package com.dradanor.orunningplus.function.main.ixbeBex

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityIxbeBexBinding
import com.dradanor.orunningplus.function.main.ixbeBex.historySport.IxbeBexFragment

class SportLimitActivity : BaseActivity<ActivityIxbeBexBinding>() {
    val fragments = ArrayList<Fragment>()
    override fun getLayoutId(): Int {
        return LayoutIds.activity_limit_sport
    }
    override fun initData() {
    }

    override fun initInfo() {
    }

    override fun initView() {
        fragments.add(IxbeBexFragment())
        mBind.viewPager.adapter = ViewPagerAdapter(supportFragmentManager)
        mBind.viewPager.offscreenPageLimit = 1
    }
    override fun onClick(v: View) {
    }
    override fun onDestroy() {
        super.onDestroy()
        fragments.clear()
    }
    /**
     * Returning POSITION_NONE makes the pager treat every page as changed on a data-set refresh,
     * and taking item ids from each fragment's hashCode ties pages to fragment instances rather
     * than to positions.
     */
    inner class ViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        override fun getItemId(position: Int): Long {
            return fragments[position].hashCode().toLong()
        }
    }
}

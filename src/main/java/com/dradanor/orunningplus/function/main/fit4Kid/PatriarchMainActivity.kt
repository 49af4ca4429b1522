/*
 * An activity that hosts two fragment pages, a PatriarchFragment and the settings fragment, in a
 * pager, with a DispatchingListener handling navigation selection. initView first resets two
 * preferences, then colors the status bar and navigation from the night flag and theme. Only after
 * that does it fill fragments and attach the adapter, which reads that list for every count and
 * page lookup.
 */
package com.dradanor.orunningplus.function.main.fit4Kid

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityPatriarchBinding
import com.dradanor.orunningplus.function.regionMap.DispatchingListener
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils

class PatriarchMainActivity : BaseActivity<ActivityPatriarchBinding>() {
    companion object {
        const val defaultTab = 0
    }

    override fun getLayoutId(): Int = LayoutIds.activity_patriarch


    inner class ViewPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {

        /**
         * Ids come from the fragment instance's hash code, so each page's id is tied to its object
         * rather than to its position.
         */
        override fun getItemId(position: Int): Long {
            return fragments[position].hashCode().toLong()
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        /**
         * POSITION_NONE marks every page as changed on notifyDataSetChanged, so the pager rebuilds
         * all pages instead of keeping them in place.
         */
        override fun getItemPosition(o: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    override fun initInfo() {}

    override fun initData() {}
    override fun initView() {
        SharedPrefsUtils.preferencesLazy
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        // A stored TODAY_TYPE of 1 is rewritten to 3. A missing key reads as 3, so nothing is
        // written.
        if (SharedPrefsUtils.getInt("TODAY_TYPE", 3) == 1) {
            SharedPrefsUtils.putValue(3, "TODAY_TYPE")
        }
        DateUtils.initStatusBar(this)
        DateUtils.initStatusBarMode(this)
        DateUtils.setStatusBarColor(this, ContextCompat.getColor(AppContextHolder.getAppContext(), if (SharedPrefsUtils.getBoolean("IS_NIGHT", false)) R.color.black else ColorRes.colorStatusBar))
        mBind.a.setOnNavigationItemSelectedListener(
            DispatchingListener(
                this,
                29
            )
        )
        if (getThemeColor()?.globalTextColor != null) {
            AppLogger.logDebug("colorStatusBarcolorStatusBar")
            if (SharedPrefsUtils.getBoolean("IS_NIGHT", false)) {
                mBind.a.setBackgroundColor(ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.black))
            } else {
                mBind.a.setBackgroundColor(ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.colorStatusBar))
            }
            // A null tint list lets the icons draw in their own colors instead of a single tint.
            mBind.a.itemIconTintList = null
        }
        // The list must be filled before the adapter is attached, because getCount and getItem
        // read it. This order makes PatriarchFragment page 0 and the settings fragment page 1.
        fragments.add(PatriarchFragment())
        fragments.add(settingFragment)
        mBind.b.setAdapter(ViewPagerAdapter(supportFragmentManager))
        // With two fragments the limit is 2, which keeps every page attached while switching.
        mBind.b.setOffscreenPageLimit(fragments.size)
    }

    /**
     * Initialized when the activity is constructed, so it already exists when initView adds it,
     * even though it is declared further down.
     */
    val settingFragment: PatriarchSettingFragment = PatriarchSettingFragment()

    val fragments: ArrayList<Fragment> = ArrayList()

    override fun onClick(v: View) {}
}

/*
 * Builds a reminder settings screen that holds exactly one reminder page in a ViewPager, chosen
 * from the app brand and a stored flag. initView fills the shared fragments list before it creates
 * the adapter, and the inner adapter reads that list for its count, items and ids. onDestroy
 * empties the list. For one brand, a toolbar is also shown and tinted from the theme colors.
 */
package com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivitySettingsRemindBinding
import com.dradanor.orunningplus.function.main.limitRemind.LimitRemindFragment
import com.dradanor.orunningplus.function.main.remind.RemindFragment
import com.dradanor.orunningplus.function.main.textRemind.TextRemindFragment
import com.dradanor.orunningplus.utils.AppUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.util2.PackageUtils

class RemindSettingsActivity :
    BaseActivity<ActivitySettingsRemindBinding>() {

    override fun getLayoutId(): Int {
        return LayoutIds.activity_settings_remind
    }

    /**
     * Backing list that ViewPagerAdapter reads live, so it must be filled before the adapter is
     * set; getCount is just its size.
     */
    val fragments: ArrayList<Fragment> = ArrayList()

    inner class ViewPagerAdapter(manager: FragmentManager) :
        FragmentPagerAdapter(manager) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        // FragmentPagerAdapter uses this id to tag and find a fragment it has already added, so
        // each fragment instance gets its own id from its hash code.
        override fun getItemId(position: Int): Long {
            return fragments[position].hashCode().toLong()
        }

        // POSITION_NONE makes the pager drop and re-request every page on notifyDataSetChanged
        // instead of keeping the old ones.
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }
    override fun initView() {

        val currAppName: String =
            PackageUtils.getAppBrand(OSportApplication.contextHolder, AppUtils.commonUtils)

        val isLimitSmart = currAppName == "com.timeproducts.limitsmart"

        // Exactly one fragment is added. The limitsmart brand gets LimitRemindFragment. Otherwise
        // TextRemindFragment is used when text_alarm_clock is true, and RemindFragment when that
        // flag is false or unset.
        if (isLimitSmart) {
            fragments.add(LimitRemindFragment())
        } else {
            //判断是否是文字定时报时提醒
            val isHavaText: Boolean =
                SharedPrefsUtils.getBoolean("text_alarm_clock", false)
            if (isHavaText) {
                fragments.add(TextRemindFragment())
            } else {
                fragments.add(RemindFragment())
            }

        }

        if (currAppName == "com.dradanor.radleylondon") {
            mBind.toolbar.visibility = View.VISIBLE
            // The toolbar is tinted only when globalTextColor is set, yet the colors it takes come
            // from navTextColor and navBackColor.
            if (themeColor?.globalTextColor != null) {
                val navText: TextView = mBind.toolbar
                navText.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.navTextColor))

                val navBackground: View = mBind.toolbar
                navBackground.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        themeColor?.navBackColor
                    )
                )
            }
        }

        mBind.pager.adapter = ViewPagerAdapter(supportFragmentManager)
        mBind.pager.offscreenPageLimit = 1


    }

    override fun initInfo() {
    }

    override fun initData() {
    }

    override fun onClick(v: View) {
    }

    override fun onDestroy() {
        super.onDestroy()
        fragments.clear()
    }
}

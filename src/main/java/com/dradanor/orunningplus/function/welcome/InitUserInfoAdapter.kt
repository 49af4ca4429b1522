/*
 * Serves a prebuilt list of fragments to a ViewPager by position, with the page count equal to the
 * list size.
 */
package com.dradanor.orunningplus.function.welcome

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class InitUserInfoAdapter(manager: FragmentManager, datas: ArrayList<Fragment>) :
    FragmentStatePagerAdapter(manager) {
    /**
     * Refers to the caller's list itself, not a copy.
     */
    private lateinit var mFragmentList: ArrayList<Fragment>

    init {
        this.mFragmentList = datas
    }

    /**
     * Returns the same stored instance for a given position every time.
     */
    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    /**
     * Only delegates to the base class.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position)
    }
}

/*
 * Pager adapter that serves the caller's fragment list by position, so page count and order follow
 * that list. A null fm fails at construction through the !! unwrap.
 */
package com.dradanor.orunningplus.function.dialNewDesign

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList

class PagerAdapterMain(fm: FragmentManager?, val fragments: ArrayList<Fragment>) :
    FragmentPagerAdapter(fm!!) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}

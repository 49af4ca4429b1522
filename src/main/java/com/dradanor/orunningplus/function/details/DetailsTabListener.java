/*
 * Tab-strip listener that keeps DetailsActivity's ViewPager in step with the selected tab. While
 * firstLaunch is set, a selection clears it, builds the fragments through addFragments and
 * refreshes the pager adapter; every selection then jumps the pager to the tab's index without
 * animation.
 */
package com.dradanor.orunningplus.function.details;

import androidx.viewpager.widget.PagerAdapter;

import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.view.navigationtabstrip.NavigationTabStrip;

public final class DetailsTabListener implements NavigationTabStrip.OnTabStripSelectedIndexListener {
    public final DetailsActivity activity;

    public DetailsTabListener(DetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override
    public void onEndTabSelected(String title, int index) {
        DetailsActivity thisVar = this.activity;
        if ( thisVar.firstLaunch ) {
            AppLogger.logDebug("页面切换 未准备");

            // Clearing the flag before building ensures the fragments are added only once, even
            // across later selections.
            thisVar.firstLaunch = false;
            AddFragmentsCoroutineKt.addFragments(thisVar);

            PagerAdapter mSportPagerAdapter = thisVar.getMBind().e.getAdapter();
            if ( mSportPagerAdapter != null ) {
                mSportPagerAdapter.notifyDataSetChanged();
            }
        }

        AppLogger.logDebug("页面切换 title " + title + "  Int " + index + " ");

        thisVar.getMBind().e.setCurrentItem(index, false);
    }

    @Override
    public void onStartTabSelected(String title, int index) {
    }
}

/*
 * SelectBar listener that switches LimitDetailsActivity's ViewPager to the clicked index. While
 * getShowBackButton() is true, a click clears that flag, fills the pager through populateFragments
 * and refreshes the adapter; each click then logs the toolbar title with the index and jumps to
 * that page without animation.
 */
package com.dradanor.orunningplus.function.details.limit;

import androidx.viewpager.widget.PagerAdapter;

import com.dradanor.orunningplus.databinding.ActivityLimitDetailsBinding;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.LogTags;
import com.dradanor.orunningplus.view.SelectBar;

public final class LimitTabSelectListener implements SelectBar.OnClickListener {
    public final LimitDetailsActivity activity;


    public LimitTabSelectListener(LimitDetailsActivity limitActivity) {
        this.activity = limitActivity;
    }

    @Override
    public final void onClick(int i) {
        LimitDetailsActivity thisVar = this.activity;
        if ( thisVar.getShowBackButton() ) {
            String str = LogTags.TAG;
            AppLogger.logDebug("页面切换 未准备");

            // Resetting the flag first keeps later clicks from populating the fragments again.
            thisVar.setShowBackButton(false);
            LimitDetailsActivity.populateFragments(thisVar);

            PagerAdapter pagerAdapter = (((ActivityLimitDetailsBinding) thisVar.getMBind()).viewPager).getAdapter();
            if ( pagerAdapter != null ) {
                pagerAdapter.notifyDataSetChanged();
            }
        }

        String str = LogTags.TAG;
        AppLogger.logDebug("页面切换 title " + thisVar.getToolbarTitle() + "  Int " + i + " ");

        ((ActivityLimitDetailsBinding) thisVar.getMBind()).viewPager.setCurrentItem(i, false);
    }
}

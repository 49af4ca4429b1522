/*
 * Scrolls the triathlon details page to a section when a navigation-strip tab finishes being
 * selected. It works through the activity's binding, fetched with getMBind and cast to
 * ActivitySportDetailsBinding.
 */
package com.dradanor.orunningplus.function.details.sportDetails;

import com.dradanor.orunningplus.base.BaseActivity;
import com.dradanor.orunningplus.databinding.ActivitySportDetailsBinding;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.LogTags;
import com.dradanor.orunningplus.view.navigationtabstrip.NavigationTabStrip;

public final class SportTriathlonDetailsTabListener implements NavigationTabStrip.OnTabStripSelectedIndexListener {
    public final SportTriathlonDetailsActivity activity;

    public SportTriathlonDetailsTabListener(SportTriathlonDetailsActivity sportTriathlonDetailsActivity) {
        this.activity = sportTriathlonDetailsActivity;
    }

    @Override // com.dradanor.orunningplus.view.navigationtabstrip.NavigationTabStrip.OnTabStripSelectedIndexListener
    public final void onEndTabSelected(String str, int i) {
        String tag = LogTags.TAG;
        AppLogger.logDebug("页面切换 title " + str + "  Int " + i + " ");
        BaseActivity baseActivity = this.activity;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    ((ActivitySportDetailsBinding) baseActivity.getMBind()).R.scrollTo(0, ((ActivitySportDetailsBinding) baseActivity.getMBind()).s.getTop());
                    return;
                }
                // Positions other than 0 to 2 leave the page where it is.
                return;
            }
            ((ActivitySportDetailsBinding) baseActivity.getMBind()).R.scrollTo(0, ((ActivitySportDetailsBinding) baseActivity.getMBind()).o.getTop());
            return;
        }
        ((ActivitySportDetailsBinding) baseActivity.getMBind()).R.fullScroll(33);
    }

    @Override // com.dradanor.orunningplus.view.navigationtabstrip.NavigationTabStrip.OnTabStripSelectedIndexListener
    public final void onStartTabSelected(String str, int i) {
    }
}

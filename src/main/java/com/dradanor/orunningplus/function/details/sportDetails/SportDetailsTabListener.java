/*
 * Moves the sport details page to a section when a tab of the navigation strip finishes being
 * selected. The tab position decides the scroll target, and the start-of-selection callback does
 * nothing.
 */
package com.dradanor.orunningplus.function.details.sportDetails;

import com.dradanor.orunningplus.base.BaseActivity;
import com.dradanor.orunningplus.databinding.ActivitySportDetailsBinding;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.LogTags;
import com.dradanor.orunningplus.view.navigationtabstrip.NavigationTabStrip;

public final class SportDetailsTabListener implements NavigationTabStrip.OnTabStripSelectedIndexListener {
    public final SportDetailsActivity activity;

    public SportDetailsTabListener(SportDetailsActivity sportDetailsActivity) {
        this.activity = sportDetailsActivity;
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
                // Any other position, including a negative one, only logs.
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

/*
 * Scrolls the limit details screen to the section matching the tab the user lands on: tab 0
 * returns to the top, tabs 1 and 2 jump to the tops of the second and third sections, and any
 * other index only logs. Only the end of a selection acts; the start callback is empty.
 */
package com.dradanor.orunningplus.function.details.ixbeBexDetails;

import com.dradanor.orunningplus.databinding.ActivitySportLimitDetailsBinding;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.LogTags;
import com.dradanor.orunningplus.view.navigationtabstrip.NavigationTabStrip;

public final class SportLimitTabListener implements NavigationTabStrip.OnTabStripSelectedIndexListener {
    public final SportLimitDetailsActivity activity;

    public SportLimitTabListener(SportLimitDetailsActivity sportLimitDetailsActivity) {
        this.activity = sportLimitDetailsActivity;
    }

    @Override
    public final void onStartTabSelected(String str, int i) {
    }

    @Override
    public final void onEndTabSelected(String str, int i) {
        String tag = LogTags.TAG;
        AppLogger.logDebug("页面切换 title " + str + "  Int " + i + " ");
        // fullScroll(33) uses View.FOCUS_UP, so tab 0 goes to the very top rather than to a
        // section's offset.
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    ((ActivitySportLimitDetailsBinding) this.activity.getMBind()).scrollView.scrollTo(0, ((ActivitySportLimitDetailsBinding) this.activity.getMBind()).thirdSection.getTop());
                }
            } else {
                ((ActivitySportLimitDetailsBinding) this.activity.getMBind()).scrollView.scrollTo(0, ((ActivitySportLimitDetailsBinding) this.activity.getMBind()).secondSection.getTop());
            }
        } else {
            ((ActivitySportLimitDetailsBinding) this.activity.getMBind()).scrollView.fullScroll(33);
        }
    }
}

/*
 * Switches the custom dial screen between its two tab panels when the tab strip reports a finished
 * selection. Index 0 shows firstTabLayout and hides secondTabLayout, index 1 does the reverse, and
 * any other index changes nothing. Only the end-of-selection callback acts; the start callback is
 * empty.
 */
package com.dradanor.orunningplus.function.dialNewDesign;

import android.view.View;
import com.dradanor.orunningplus.databinding.ActivityNewCustomDialBinding;
import com.dradanor.orunningplus.utils.AppConstants;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.view.navigationtabstrip.NavigationTabStrip;

public final class DialTabSelectionListener implements NavigationTabStrip.OnTabStripSelectedIndexListener {
    public final CustomDialActivity activity;

    public DialTabSelectionListener(CustomDialActivity customDialActivity) {
        this.activity = customDialActivity;
    }

    @Override // com.dradanor.orunningplus.view.navigationtabstrip.NavigationTabStrip.OnTabStripSelectedIndexListener
    public final void onEndTabSelected(String title, int index) {
        if (index != 0) {
            if (index != 1) {
                return;
            }
            // Each branch sets both panels, so exactly one is visible afterwards whatever the
            // state before. GONE also removes the hidden panel's layout space.
            String tag = AppConstants.TAG;
            AppLogger.logDebug("选择1");
            ((ActivityNewCustomDialBinding) this.activity.getMBind()).secondTabLayout.setVisibility(View.VISIBLE);
            ((ActivityNewCustomDialBinding) this.activity.getMBind()).firstTabLayout.setVisibility(View.GONE);
            return;
        }
        String tag = AppConstants.TAG;
        AppLogger.logDebug("选择0");
        ((ActivityNewCustomDialBinding) this.activity.getMBind()).secondTabLayout.setVisibility(View.GONE);
        ((ActivityNewCustomDialBinding) this.activity.getMBind()).firstTabLayout.setVisibility(View.VISIBLE);
    }

    @Override // com.dradanor.orunningplus.view.navigationtabstrip.NavigationTabStrip.OnTabStripSelectedIndexListener
    public final void onStartTabSelected(String title, int index) {
    }
}

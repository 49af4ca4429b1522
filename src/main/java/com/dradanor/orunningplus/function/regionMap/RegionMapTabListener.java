/*
 * Switches RegionMapActivity between its two tabs when a tab selection ends. For each of the two
 * handled indexes it sets showingLocal, reloads the map list with the same flag, and shows one of
 * the two tab layouts while hiding the other. Events at the start of a selection are ignored.
 */
package com.dradanor.orunningplus.function.regionMap;

import android.view.View;
import com.dradanor.orunningplus.databinding.ActivityRegionMapBinding;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.LogTags;
import com.dradanor.orunningplus.view.navigationtabstrip.NavigationTabStrip;

public final class RegionMapTabListener implements NavigationTabStrip.OnTabStripSelectedIndexListener {
    public final RegionMapActivity activity;

    public RegionMapTabListener(RegionMapActivity regionMapActivity) {
        this.activity = regionMapActivity;
    }

    @Override // com.dradanor.orunningplus.view.navigationtabstrip.NavigationTabStrip.OnTabStripSelectedIndexListener
    public final void onEndTabSelected(String title, int i) {
        RegionMapActivity regionMapActivity = this.activity;
        // Index 0 shows the first layout and index 1 the second. Any other index changes nothing.
        if (i == 0) {
            String tag = LogTags.TAG;
            AppLogger.debug("选择0");
            // showingLocal is set before loadRegionMaps runs, so its read of showingLocal sees the new
            // value.
            regionMapActivity.showingLocal = true;
            regionMapActivity.loadRegionMaps(true);
            ((ActivityRegionMapBinding) regionMapActivity.getMBind()).firstTabLayout.setVisibility(View.VISIBLE);
            ((ActivityRegionMapBinding) regionMapActivity.getMBind()).secondTabLayout.setVisibility(View.GONE);
            return;
        }
        if (i != 1) {
            return;
        }
        String tag2 = LogTags.TAG;
        AppLogger.debug("选择1");
        // Tab 1 sets showingLocal to false before calling loadRegionMaps(false), the same order
        // used for tab 0.
        regionMapActivity.showingLocal = false;
        regionMapActivity.loadRegionMaps(false);
        ((ActivityRegionMapBinding) regionMapActivity.getMBind()).firstTabLayout.setVisibility(View.GONE);
        ((ActivityRegionMapBinding) regionMapActivity.getMBind()).secondTabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Left empty, so all tab switching depends on onEndTabSelected being called.
     */
    @Override // com.dradanor.orunningplus.view.navigationtabstrip.NavigationTabStrip.OnTabStripSelectedIndexListener
    public final void onStartTabSelected(String title, int i) {
    }
}

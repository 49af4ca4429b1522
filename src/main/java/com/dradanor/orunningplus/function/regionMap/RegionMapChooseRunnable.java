/*
 * Runs one of several UI updates on RegionMapChooseActivity, picked by the $r8$classId given at
 * construction. Value 0 shows the offline_map_device_space_lack text and ends the loading state, 2
 * only shows the sports_push_success text, and 1 or any other value only ends the loading state.
 */
package com.dradanor.orunningplus.function.regionMap;

import com.dradanor.orunningplus.OSportApplication;

import res.StringRes;

public final class RegionMapChooseRunnable implements Runnable {
    public final int $r8$classId;
    public final RegionMapChooseActivity activity;

    public RegionMapChooseRunnable(RegionMapChooseActivity regionMapChooseActivity, int i) {
        this.$r8$classId = i;
        this.activity = regionMapChooseActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                int defaultvalue = RegionMapChooseActivity.DEFAULT_VALUE;
                RegionMapChooseActivity regionMapChooseActivity = this.activity;
                regionMapChooseActivity.showToast(com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.offline_map_device_space_lack, "getString(...)"));
                // Loading is dismissed and touch is re-enabled after the toast, the same pair that
                // branch 1 and the default branch run.
                regionMapChooseActivity.dismissLoading();
                regionMapChooseActivity.setTouchEnabled(true);
                return;
            case 1:
                int defaultvalue2 = RegionMapChooseActivity.DEFAULT_VALUE;
                RegionMapChooseActivity regionMapChooseActivity2 = this.activity;
                regionMapChooseActivity2.dismissLoading();
                regionMapChooseActivity2.setTouchEnabled(true);
                return;
            case 2:
                int defaultvalue3 = RegionMapChooseActivity.DEFAULT_VALUE;
                // This branch leaves the loading dialog and the touch state as they are.
                this.activity.showToast(com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.sports_push_success, "getString(...)"));
                return;
            // Covers every value except 0, 1 and 2, with the same steps as branch 1.
            default:
                int defaultvalue4 = RegionMapChooseActivity.DEFAULT_VALUE;
                RegionMapChooseActivity regionMapChooseActivity3 = this.activity;
                regionMapChooseActivity3.dismissLoading();
                regionMapChooseActivity3.setTouchEnabled(true);
                return;
        }
    }
}

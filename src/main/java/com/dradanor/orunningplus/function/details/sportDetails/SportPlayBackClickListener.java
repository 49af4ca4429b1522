/*
 * Serves the replay and back buttons of the sport playback screen. Index 0 restarts the track
 * replay, and every other index runs the back logic built on the activity's playing and
 * backPressed flags.
 */
package com.dradanor.orunningplus.function.details.sportDetails;

import android.view.View;

import com.huawei.hms.maps.HuaweiMap;
import com.dradanor.orunningplus.ColorDrawableIds;
import com.dradanor.orunningplus.databinding.ActivitySportPlayBackBinding;
import app.device.TelephonyUtils;

public final class SportPlayBackClickListener implements View.OnClickListener {
    public final int index;
    public final SportPlayBackActivity activity;

    public SportPlayBackClickListener(SportPlayBackActivity sportPlayBackActivity, int i) {
        this.index = i;
        this.activity = sportPlayBackActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SportPlayBackActivity sportPlayBackActivity = this.activity;
        switch (this.index) {
            case 0:
                // Restart the playback on whichever map is available
                sportPlayBackActivity.setPlaying(true);
                Object cache = TelephonyUtils.Companion;
                TelephonyUtils.getSharedInstance().clear();
                ((ActivitySportPlayBackBinding) sportPlayBackActivity.getMBind()).b.setVisibility(View.GONE);
                ((ActivitySportPlayBackBinding) sportPlayBackActivity.getMBind()).c.setBackgroundResource(ColorDrawableIds.bg_gradient_transparent_bottom);
                // The Google map is checked first, so when both maps exist only onTrackMapReady
                // runs and the Huawei map is not replayed.
                com.google.android.gms.maps.GoogleMap trackData = sportPlayBackActivity.trackData;
                if (trackData != null) {
                    sportPlayBackActivity.onTrackMapReady(trackData);
                    return;
                }
                HuaweiMap huaweiMap = sportPlayBackActivity.huaweiMap;
                if (huaweiMap != null) {
                    sportPlayBackActivity.onMapReady(huaweiMap);
                    return;
                }
                return;
            default:
                // A press during a replay, or after a stop, only sets the flags. The activity
                // finishes only when both flags (playing, backPressed) are false, and nothing in this
                // listener clears backPressed.
                if (!sportPlayBackActivity.getPlaying() && !sportPlayBackActivity.getBackPressed()) {
                    sportPlayBackActivity.finish();
                    return;
                } else {
                    sportPlayBackActivity.setBackPressed(true);
                    sportPlayBackActivity.setPlaying(false);
                    return;
                }
        }
    }
}

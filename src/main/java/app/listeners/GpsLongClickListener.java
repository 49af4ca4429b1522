/*
 * Reacts to the long-press progress control on the GPS sport screen. onProgress shows the progress
 * layout while the press goes on, and onCancel hides it. onFinish decides what happens to the
 * session: one that is too short shows a warning dialog, one with no result while the BLE device
 * is disconnected shows disconnect tips, and any other is saved and state 1 is sent to the device.
 */
package app.listeners;

import android.view.View;
import com.dradanor.orunningplus.base.BaseActivity;
import com.dradanor.orunningplus.databinding.ActivityGpsSportBinding;
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity;
import com.dradanor.orunningplus.manager.BleDeviceManager;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.view.gpsClickView.LongClickProgressView;

import errors.ErrorLogger;

/**
 * @see LongClickProgressView.OnLongClickStateListener
 */
public final class GpsLongClickListener implements LongClickProgressView.OnLongClickStateListener {
    public final GpsSportActivity activity;
    
    public GpsLongClickListener(GpsSportActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onCancel() {
        GpsSportActivity a = this.activity;
        AppLogger.logDebug("运动结束 totalStep  $");
        ((ActivityGpsSportBinding) a.getMBind()).controlLayout.progressLayout.setVisibility(View.GONE);
    }
    
    @Override
    public final void onFinish() {
        final GpsSportActivity a = this.activity;
        try {
            AppLogger.logDebug("运动结束 totalStep  " + a.totalStep);
            // 距离和时长都过短时不保存
            if (a.totalDistance < 0.1 && a.elapsedTime < 180) a.showTooShortDialog();
            else {
                if (!a.hasResult && !BleDeviceManager.getInstance().isConnected()) {
                    GpsSportActivity.Companion.showDisconnectTips(a);
                } else {
                    a.reminderShown = true;
                    a.saveSportRecord();
                    BleDeviceManager.getInstance().sendSportState(1);
                }
            }
            // When isWearing is false, the early return skips the last line of the method, so the
            // progress layout keeps its current visibility.
            if (!a.isWearing) {
                AppLogger.logError("投屏指令不可用");
                return;
            }
        } catch (Exception e) {
            // A failure while saving is only logged, and the progress layout is still hidden
            // afterwards.
            e.printStackTrace();
            ErrorLogger.logException("数据保存出错  ", e);
        }
        ((ActivityGpsSportBinding) a.getMBind()).controlLayout.progressLayout.setVisibility(View.GONE);
    }
    
    @Override
    public final void onProgress(final float progress) {
        final BaseActivity a = this.activity;
        // Any progress shows the layout, and a progress of
        // exactly 0 hides it again.
        if (((ActivityGpsSportBinding) a.getMBind()).controlLayout.progressLayout.getVisibility() != View.VISIBLE) {
            ((ActivityGpsSportBinding) a.getMBind()).controlLayout.progressLayout.setVisibility(View.VISIBLE);
        }
        
        if (progress == 0.0f) {
            ((ActivityGpsSportBinding) a.getMBind()).controlLayout.progressLayout.setVisibility(View.GONE);
        }
    }
}

/*
 * Reacts to taps in the sport push list of SportPushActivity. A tap moves the adapter's selection
 * and enables the push button. It then copies the tapped item's binUrl and numeric modelId into
 * the activity as its address and sport count limit. run lets the same object restore the push
 * controls on the UI thread while a push is in progress.
 */
package com.dradanor.orunningplus.function.sportPush;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.dradanor.db.model.SportPushModel;
import com.dradanor.orunningplus.utils.ActivityCallback;

import app.debug.BleLogHelper;

import java.util.List;

public final class SportPushItemClickListener implements OnItemClickListener, ActivityCallback {
    public final SportPushActivity activity;

    public SportPushItemClickListener(SportPushActivity sportPushActivity) {
        this.activity = sportPushActivity;
    }


    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        BleLogHelper.logIntString(position, "点击下标：");
        SportPushActivity sportPushActivity = this.activity;
        ZdSportPushAdapter zdSportPushAdapter = sportPushActivity.zdSportPushAdapter;
        if (zdSportPushAdapter != null) {
            int oldPosition = zdSportPushAdapter.getSelectedPosition();
            zdSportPushAdapter.setSelectedPosition(position);
            // Both the old and the new row are redrawn, since the selected position changed for
            // each of them.
            zdSportPushAdapter.notifyItemChanged(oldPosition);
            zdSportPushAdapter.notifyItemChanged(position);
        }
        sportPushActivity.getMBind().pushButton.setEnabled(true);
        sportPushActivity.getMBind().pushButton.setSelected(true);
        BaseQuickAdapter baseQuickAdapter2 = sportPushActivity.zdSportPushAdapter;
        List items = baseQuickAdapter2 != null ? baseQuickAdapter2.getData() : null;
        // position must be a valid index into the adapter data, or get throws.
        SportPushModel data = items != null ? (SportPushModel) items.get(position) : null;
        String str = null;
        if (data != null) {
            String binUrl = data.getBinUrl();
            str = binUrl;
        }
        // With a null adapter or a null item, the address becomes null.
        sportPushActivity.setAddress(str);
        BleLogHelper.logTwoStrings("下载地址：", str);

        BaseQuickAdapter baseQuickAdapter3 = sportPushActivity.zdSportPushAdapter;
        List list2 = baseQuickAdapter3 != null ? baseQuickAdapter3.getData() : null;
        SportPushModel data2 = list2 != null ? (SportPushModel) list2.get(position) : null;
        String modelId = data2 != null ? data2.getModelId() : null;

        // A missing modelId gives the default 9999. Otherwise it must be a decimal integer string:
        // "30" gives a limit of 30, and a non-numeric value makes parseInt throw
        // NumberFormatException.
        sportPushActivity.setSportCountLimit(modelId != null ? Integer.parseInt(modelId) : 9999);

    }
    public void run() {
        SportPushActivity sportPushActivity = this.activity;
        // This acts only while a push is running; mode 1 of SportPushStateRunnable hides the
        // progress views and re-enables the push button.
        if (sportPushActivity.isPushing()) {
            sportPushActivity.runOnUiThread(new SportPushStateRunnable(sportPushActivity,1));
        }
    }

}

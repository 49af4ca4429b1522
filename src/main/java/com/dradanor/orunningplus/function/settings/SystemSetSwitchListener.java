/*
 * Handles the two switches on the system settings screen. Type 0 stores the unit choice and
 * relabels the unit text, and any other type stores the 12-hour flag. Both write through
 * SharedPrefsUtils and then send a notice: the unit switch calls the watch command interface, and
 * the hour switch posts a SETTING_EVENT on the event bus.
 */
package com.dradanor.orunningplus.function.settings;

import com.dradanor.orunningplus.base.WatchCommandInterface;
import com.dradanor.orunningplus.databinding.ActivitySystemSetBinding;
import com.dradanor.orunningplus.manager.ManagerHolder;
import com.dradanor.orunningplus.utils.SharedPrefsUtils;
import com.suke.widget.SwitchButton;

import constants.PermissionConstants;

import event.EventMessage;

import res.StringRes;

public final class SystemSetSwitchListener implements SwitchButton.OnCheckedChangeListener {
    // 0: metric/imperial switch, otherwise: 12-hour format switch
    public final int type;
    public final SystemSetActivity activity;

    public SystemSetSwitchListener(SystemSetActivity systemSetActivity, int type) {
        this.type = type;
        this.activity = systemSetActivity;
    }

    @Override
    public final void onCheckedChanged(SwitchButton button, boolean isChecked) {
        SystemSetActivity activity = this.activity;
        if (this.type == 0) {
            // Checked means metric: it stores 0 under "CURR_UNIT" and shows display_metr, while
            // unchecked stores 1 and shows display_imperial.
            if (isChecked) {
                SharedPrefsUtils.putValue(0, "CURR_UNIT");
                ((ActivitySystemSetBinding) activity.getMBind()).tvUnit.setText(StringRes.display_metr);
            } else {
                SharedPrefsUtils.putValue(1, "CURR_UNIT");
                ((ActivitySystemSetBinding) activity.getMBind()).tvUnit.setText(StringRes.display_imperial);
            }
            WatchCommandInterface watchCommandInterface = ManagerHolder.getUserManager().getCommandInterface();
            // The command interface can be null. The preference and label are already updated by
            // then, so only the call to the watch is skipped.
            if (watchCommandInterface != null) {
                watchCommandInterface.onMetricUnitChange(isChecked);
            }
        } else {
            // Unlike the unit switch, the hour flag is written only while connected. Otherwise
            // nothing is stored or posted and only a toast shows.
            if (ManagerHolder.getUserManager().isConnected2()) {
                SharedPrefsUtils.putValue(isChecked, "IS_12HOURFORMAT");
                app.callbacks.EventBus.getDefault().post(new EventMessage(PermissionConstants.SETTING_EVENT, "SWITCH_HOUR_TYPE"));
                return;
            }
            activity.showToast(StringRes.device_state_not_conn);
        }
    }
}

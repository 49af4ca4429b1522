/*
 * Runs the binding lifecycle for a layout with twelve bound views and no data variables. Its whole
 * state is one dirty flag, guarded by this object's monitor, plus the included toolbar binding.
 * invalidateAll raises the flag, invalidates the toolbar and schedules a rebind. The next
 * executeBindings pass lowers the flag and then runs the toolbar's pending work.
 * hasPendingBindings answers true while either side is dirty, and setLifecycleOwner hands the same
 * owner down to the toolbar.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityDeviceInfomationBindingImpl extends ActivityDeviceInfomationBinding {

    /**
     * Only the value 1 is ever stored, by invalidateAll, and executeBindings resets it to 0. Every
     * access in this class happens inside synchronized (this), so readers on other threads see a
     * consistent value.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots start at 1 and follow the constructor's view parameters in order. For example,
        // include_toolbar gets slot 2 to match includeToolbar, the second view argument.
        viewIds.put(com.dradanor.orunningplus.R.id.cl_device_root, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_device_bitmap, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_safe_version, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_battery_percentage, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_device_firmware_name, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_device_firmware_type_name, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_device_firmware_type_version, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_device_firmware_version, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_device_name, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_device_version, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_device_version_firmware, 12);
    }

    /**
     * Every view goes straight to the base class. Each method below tolerates a null
     * includeToolbar.
     */
    public ActivityDeviceInfomationBindingImpl(DataBindingComponent component, View root, ConstraintLayout clDeviceRoot, ToolbarCommonBinding includeToolbar, ImageView ivDeviceBitmap, RelativeLayout rlSafeVersion, TextView tvBatteryPercentage, TextView tvDeviceFirmwareName, TextView tvDeviceFirmwareTypeName, TextView tvDeviceFirmwareTypeVersion, TextView tvDeviceFirmwareVersion, TextView tvDeviceName, TextView tvDeviceVersion, TextView tvDeviceVersionFirmware) {
        super(component, root, clDeviceRoot, includeToolbar, ivDeviceBitmap, rlSafeVersion, tvBatteryPercentage, tvDeviceFirmwareName, tvDeviceFirmwareTypeName, tvDeviceFirmwareTypeVersion, tvDeviceFirmwareVersion, tvDeviceName, tvDeviceVersion, tvDeviceVersionFirmware);
    }

    @Override
    public final void executeBindings() {
        // The flag is cleared before the toolbar runs, so an invalidateAll that lands during that
        // run raises the flag again instead of being erased.
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (includeToolbar != null) {
            // executeBindingsOn runs the child's pending bindings as part of this pass; there is
            // no view of this layout to set values on.
            executeBindingsOn(includeToolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is checked only after the lock is released, so this monitor is never held
        // while calling into the child. With dirtyFlags at 0 and the toolbar dirty, the answer is
        // still true.
        if (includeToolbar != null && includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The flag and the toolbar are both dirtied before requestRebind, so the one scheduled
        // pass finds them both pending.
        if (includeToolbar != null) {
            includeToolbar.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variableId is accepted and the object is dropped, yet true is returned.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The base class gets the owner first, then the toolbar, so parent and child observe the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that a reported change needs no rebind.
        return false;
    }

}

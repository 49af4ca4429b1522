/*
 * Gives typed access to twelve views of the activity_device_infomation layout: a ConstraintLayout,
 * the nested toolbar binding, an ImageView, a RelativeLayout and eight TextViews. The constructor
 * stores each argument once in a final field, so a binding keeps the same views for its whole
 * life. This type binds no data and observes no fields.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of layout activity_device_infomation: one final field per view its users touch.
 */
public abstract class ActivityDeviceInfomationBinding extends ViewDataBinding {

    public final ConstraintLayout clDeviceRoot;

    /**
     * A nested binding rather than a view, so it carries its own pending-binding state, separate
     * from this binding's views.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final ImageView ivDeviceBitmap;

    public final RelativeLayout rlSafeVersion;

    public final TextView tvBatteryPercentage;

    public final TextView tvDeviceFirmwareName;

    public final TextView tvDeviceFirmwareTypeName;

    public final TextView tvDeviceFirmwareTypeVersion;

    public final TextView tvDeviceFirmwareVersion;

    public final TextView tvDeviceName;

    public final TextView tvDeviceVersion;

    public final TextView tvDeviceVersionFirmware;


    public ActivityDeviceInfomationBinding(DataBindingComponent component, View root, ConstraintLayout clDeviceRoot, ToolbarCommonBinding includeToolbar, ImageView ivDeviceBitmap, RelativeLayout rlSafeVersion, TextView tvBatteryPercentage, TextView tvDeviceFirmwareName, TextView tvDeviceFirmwareTypeName, TextView tvDeviceFirmwareTypeVersion, TextView tvDeviceFirmwareVersion, TextView tvDeviceName, TextView tvDeviceVersion, TextView tvDeviceVersionFirmware) {
        // The component is cast to Object to reach the base constructor taking that type. The 0
        // tells ViewDataBinding that no local fields are observed.
        super((Object) component, root, 0);
        // Each view argument is stored unchanged in the field of the same name.
        this.clDeviceRoot = clDeviceRoot;
        this.includeToolbar = includeToolbar;
        this.ivDeviceBitmap = ivDeviceBitmap;
        this.rlSafeVersion = rlSafeVersion;
        this.tvBatteryPercentage = tvBatteryPercentage;
        this.tvDeviceFirmwareName = tvDeviceFirmwareName;
        this.tvDeviceFirmwareTypeName = tvDeviceFirmwareTypeName;
        this.tvDeviceFirmwareTypeVersion = tvDeviceFirmwareTypeVersion;
        this.tvDeviceFirmwareVersion = tvDeviceFirmwareVersion;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceVersion = tvDeviceVersion;
        this.tvDeviceVersionFirmware = tvDeviceVersionFirmware;
    }

}

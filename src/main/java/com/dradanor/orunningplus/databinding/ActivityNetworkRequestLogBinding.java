/*
 * Holds the views of the network request log screen: the included common toolbar binding, the main
 * title row with its title text, and the network switch.
 */
package com.dradanor.orunningplus.databinding;

import com.suke.widget.SwitchButton;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Binding of layout activity_network_request_log: one final field per view its users touch.
 */
public abstract class ActivityNetworkRequestLogBinding extends ViewDataBinding {

    public final ToolbarCommonBinding includeToolbar;

    public final RelativeLayout rlMainTitle;

    public final SwitchButton switchNetwork;

    public final TextView tvNetworkRequestTitle;


    public ActivityNetworkRequestLogBinding(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar, RelativeLayout rlMainTitle, SwitchButton switchNetwork, TextView tvNetworkRequestTitle) {
        // The 0 tells the base class there are no observed local fields; each other argument is
        // stored as given, the toolbar as a whole binding that
        // ActivityNetworkRequestLogBindingImpl forwards its calls to.
        super((Object) component, root, 0);
        this.includeToolbar = includeToolbar;
        this.rlMainTitle = rlMainTitle;
        this.switchNetwork = switchNetwork;
        this.tvNetworkRequestTitle = tvNetworkRequestTitle;
    }

}

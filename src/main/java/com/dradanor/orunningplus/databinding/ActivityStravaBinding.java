/*
 * Gives a connection screen typed access to its views: a connect button, four text views, the
 * toolbar include as its own binding and a root container. It also holds one Boolean variable in
 * mConnected. The constructor stores each already-resolved view in a final field.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of layout activity_strava: one final field per view its users touch.
 */
public abstract class ActivityStravaBinding extends ViewDataBinding {

    public final Button btnConnect;

    public final TextView connect;

    public final TextView connectStream;

    public final TextView connectStream2;

    public final TextView detailTip;

    public final ToolbarCommonBinding includeToolbar;

    public final LinearLayout rootLayout;



    public ActivityStravaBinding(DataBindingComponent component, View root, Button btnConnect, TextView connect, TextView connectStream, TextView connectStream2, TextView detailTip, ToolbarCommonBinding includeToolbar, LinearLayout rootLayout) {
        // A local field count of 0 means no observable is tracked.
        super((Object) component, root, 0);
        this.btnConnect = btnConnect;
        this.connect = connect;
        this.connectStream = connectStream;
        this.connectStream2 = connectStream2;
        this.detailTip = detailTip;
        this.includeToolbar = includeToolbar;
        this.rootLayout = rootLayout;
    }


    /** Data-binding variable connected (the layout holds no expression that reads it). */
    protected Boolean mConnected;

    /**
     * Returns null until setConnected is called.
     */
    public Boolean getConnected() { return mConnected; }

    /**
     * Only stores the value. Nothing marks the binding dirty or requests a rebind, and the Impl's
     * setVariable does not route here, so only direct calls change it.
     */
    public void setConnected(Boolean connected) { mConnected = connected; }

}

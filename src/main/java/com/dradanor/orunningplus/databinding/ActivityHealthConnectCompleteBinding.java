/*
 * Holds references to a Button, an included ToolbarCommonBinding, a LinearLayout and two
 * TextViews, each assigned once in the constructor in name order. Passing 0 to the base
 * constructor registers no observable fields.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_health_connect_complete: one final field per view its users touch.
 */
public abstract class ActivityHealthConnectCompleteBinding extends ViewDataBinding {

    public final android.widget.Button btnDone;

    public final ToolbarCommonBinding includeToolbar;

    public final android.widget.LinearLayout layoutBackground;

    public final android.widget.TextView tvDescription;

    public final android.widget.TextView tvTip;


    /**
     * The two TextViews, tvDescription and tvTip, are the only parameters that share a type, so
     * they are the one pair a caller could swap without a compile error.
     */
    public ActivityHealthConnectCompleteBinding(DataBindingComponent component, View root, android.widget.Button btnDone, ToolbarCommonBinding includeToolbar, android.widget.LinearLayout layoutBackground, android.widget.TextView tvDescription, android.widget.TextView tvTip) {
        super((Object) component, root, 0);
        this.btnDone = btnDone;
        this.includeToolbar = includeToolbar;
        this.layoutBackground = layoutBackground;
        this.tvDescription = tvDescription;
        this.tvTip = tvTip;
    }

}

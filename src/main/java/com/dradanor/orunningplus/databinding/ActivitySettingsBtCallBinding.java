/*
 * Gives a screen typed access to layout activity_settings_bt_call. The caller passes the inflated
 * root and six views, which the constructor stores in final fields without checking them.
 */
package com.dradanor.orunningplus.databinding;

import com.suke.widget.SwitchButton;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Binding of layout activity_settings_bt_call: one final field per view its users touch.
 */
public abstract class ActivitySettingsBtCallBinding extends ViewDataBinding {

    public final ToolbarCommonBinding a;

    public final View b;

    public final SwitchButton c;

    public final SwitchButton d;

    public final TextView e;

    public final TextView f;


    public ActivitySettingsBtCallBinding(DataBindingComponent component, View root, ToolbarCommonBinding a, View b, SwitchButton c, SwitchButton d, TextView e, TextView f) {
        // The 0 means no observable fields. c and d share a type, as do e and f, so the compiler
        // cannot catch them being swapped in the call.
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

}

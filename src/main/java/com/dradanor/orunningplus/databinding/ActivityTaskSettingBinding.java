/*
 * Holds final references to fifteen views of the activity_task_setting layout. The constructor
 * that ActivityTaskSettingBindingImpl calls assigns each of them once.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.ImageView;
import com.suke.widget.SwitchButton;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Binding of layout activity_task_setting: one final field per view its users touch.
 */
public abstract class ActivityTaskSettingBinding extends ViewDataBinding {

    public final View a;

    public final View b;

    public final View c;

    public final View d;

    /**
     * e is the only ImageView and l is the only SwitchButton. m to p are TextViews, and the rest
     * are plain Views. No field is named f, so g comes directly after e.
     */
    public final ImageView e;

    public final View g;

    public final View h;

    public final View i;

    public final View j;

    public final View k;

    public final SwitchButton l;

    public final TextView m;

    public final TextView n;

    public final TextView o;

    public final TextView p;


    /**
     * The argument order must match the subclass's super call. Most parameters are typed View, so
     * a swap still compiles. Zero observable local fields are registered.
     */
    public ActivityTaskSettingBinding(DataBindingComponent component, View root, View a, View b, View c, View d, ImageView e, View g, View h, View i, View j, View k, SwitchButton l, TextView m, TextView n, TextView o, TextView p) {
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }

}

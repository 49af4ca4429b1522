/*
 * Holds references to one layout's views as public final fields set once in the constructor. They
 * include a nested ToolbarCommonBinding, several plain View fields and four selectedDay views.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout activity_message_remind_cycle: one final field per view its users touch.
 */
public abstract class ActivityMessageRemindCycleBinding extends ViewDataBinding {

    public final ToolbarCommonBinding a;

    public final View b;

    public final View c;

    public final View d;

    public final View e;

    public final View f;

    public final TextView g;

    public final TextView h;

    public final TextView i;

    public final TextView j;

    /**
     * The selectedDay fields are typed as plain View, so callers must cast before using any
     * widget-specific method.
     */
    public final View selectedDay0;

    public final View selectedDay1;

    public final View selectedDay2;

    public final View selectedDay7;


    /**
     * The arguments are stored in parameter order after super takes root and 0 observable local
     * fields. Nothing here checks them for null.
     */
    public ActivityMessageRemindCycleBinding(DataBindingComponent component, View root, ToolbarCommonBinding a, View b, View c, View d, View e, View f, TextView g, TextView h, TextView i, TextView j, View selectedDay0, View selectedDay1, View selectedDay2, View selectedDay7) {
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.selectedDay0 = selectedDay0;
        this.selectedDay1 = selectedDay1;
        this.selectedDay2 = selectedDay2;
        this.selectedDay7 = selectedDay7;
    }

}

/*
 * Holds ten views of one layout in public final fields: one ImageView, three plain Views, one
 * SwitchCompat and five TextViews. The constructor sets each field once.
 * ActivityPlanRemindersBindingImpl adds the dirty-flag handling.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Binding of layout activity_plan_reminders: one final field per view its users touch.
 */
public abstract class ActivityPlanRemindersBinding extends ViewDataBinding {

    public final ImageView a;

    public final View b;

    public final View d;

    public final SwitchCompat e;

    public final View f;

    public final TextView g;

    public final TextView h;

    public final TextView i;

    public final TextView j;

    public final TextView k;


    public ActivityPlanRemindersBinding(DataBindingComponent component, View root, ImageView a, View b, View d, SwitchCompat e, View f, TextView g, TextView h, TextView i, TextView j, TextView k) {
        // Zero observable fields are registered, and the cast to Object selects that overload of
        // the superclass constructor.
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }

}

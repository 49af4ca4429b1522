/*
 * Holds the reminder set screen's three parts in final fields: a ToolbarCommonBinding, a plain
 * View and an ActivityReminderSetCBinding.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_reminder_set: one final field per view its users touch.
 */
public abstract class ActivityReminderSetBinding extends ViewDataBinding {

    public final ToolbarCommonBinding a;

    public final View b;

    public final ActivityReminderSetCBinding c;


    /**
     * Stores the three arguments unchanged, and the 0 passed on means no observed fields.
     */
    public ActivityReminderSetBinding(DataBindingComponent component, View root, ToolbarCommonBinding a, View b, ActivityReminderSetCBinding c) {
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
    }

}

package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_reminder_set_c: one final field per view its users touch.
 */
public abstract class ActivityReminderSetCBinding extends ViewDataBinding {


    public ActivityReminderSetCBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}

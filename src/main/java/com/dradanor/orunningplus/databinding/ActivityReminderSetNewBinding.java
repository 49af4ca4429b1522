/*
 * Keeps final references to the reminder set new screen's toolbar binding, content container and
 * rvTime list, all fixed at construction.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_reminder_set_new: one final field per view its users touch.
 */
public abstract class ActivityReminderSetNewBinding extends ViewDataBinding {

    /**
     * This is typed as a binding, so its refresh goes through the executeBindings of this binding.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final LinearLayout llContent;

    public final RecyclerView rvTime;


    /**
     * Arguments are stored unchanged, and the 0 passed up registers no observed fields.
     */
    public ActivityReminderSetNewBinding(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar, LinearLayout llContent, RecyclerView rvTime) {
        super((Object) component, root, 0);
        this.includeToolbar = includeToolbar;
        this.llContent = llContent;
        this.rvTime = rvTime;
    }

}

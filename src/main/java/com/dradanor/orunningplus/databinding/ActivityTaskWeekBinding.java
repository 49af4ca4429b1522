/*
 * Holds final references to three plain Views and one RecyclerView of the activity_task_week
 * layout. The constructor that ActivityTaskWeekBindingImpl calls assigns each of them once.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_task_week: one final field per view its users touch.
 */
public abstract class ActivityTaskWeekBinding extends ViewDataBinding {

    public final View a;

    public final View b;

    public final View c;

    public final RecyclerView d;


    /**
     * The argument order must match the subclass's super call. d is the only RecyclerView.
     */
    public ActivityTaskWeekBinding(DataBindingComponent component, View root, View a, View b, View c, RecyclerView d) {
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

}

/*
 * Holds view references for one layout as public final fields set once by the constructor,
 * including a nested ToolbarCommonBinding and three RecyclerView fields.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_manager_sport: one final field per view its users touch.
 */
public abstract class ActivityManagerSportBinding extends ViewDataBinding {

    public final ToolbarCommonBinding a;

    public final RecyclerView b;

    public final RecyclerView c;

    public final TextView d;

    public final TextView e;

    public final View f;

    public final RecyclerView recyclerView;


    /**
     * super gets root and 0 for no observable local fields. Every argument, null included, is then
     * stored unchanged.
     */
    public ActivityManagerSportBinding(DataBindingComponent component, View root, ToolbarCommonBinding a, RecyclerView b, RecyclerView c, TextView d, TextView e, View f, RecyclerView recyclerView) {
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.recyclerView = recyclerView;
    }

}

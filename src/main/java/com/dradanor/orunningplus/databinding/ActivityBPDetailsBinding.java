/*
 * Holds direct references to the views of the activity_b_p_details layout, including b, the
 * binding of an included toolbar layout, for the generated subclass and its callers. The
 * constructor stores each argument in a final field.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * Binding of layout activity_b_p_details: one final field per view its users touch.
 */
public abstract class ActivityBPDetailsBinding extends ViewDataBinding {

    public final DateSelectView a;

    public final ToolbarCommonBinding b;

    public final View c;

    public final RecyclerView d;

    public final TextView e;

    public final TextView f;

    public final TextView g;

    public final TextView h;

    public final TextView i;

    public final TextView j;

    public final TextView k;


    public ActivityBPDetailsBinding(DataBindingComponent component, View root, DateSelectView a, ToolbarCommonBinding b, View c, RecyclerView d, TextView e, TextView f, TextView g, TextView h, TextView i, TextView j, TextView k) {
        // Zero observable local fields: the subclass reaches the included binding b through direct
        // calls, not through field observers.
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
        this.k = k;
    }

}

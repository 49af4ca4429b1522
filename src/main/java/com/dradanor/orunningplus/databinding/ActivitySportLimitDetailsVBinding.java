/*
 * Declares the abstract binding for layout activity_sport_limit_details_v. It holds one plain View
 * and nine TextViews, which the constructor stores once in final fields.
 * ActivitySportLimitDetailsVBindingImpl supplies the binding lifecycle.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout activity_sport_limit_details_v: one final field per view its users touch.
 */
public abstract class ActivitySportLimitDetailsVBinding extends ViewDataBinding {

    public final View b;

    public final TextView d;

    public final TextView e;

    public final TextView f;

    public final TextView g;

    public final TextView h;

    public final TextView i;

    public final TextView j;

    public final TextView k;

    public final TextView l;


    public ActivitySportLimitDetailsVBinding(DataBindingComponent component, View root, View b, TextView d, TextView e, TextView f, TextView g, TextView h, TextView i, TextView j, TextView k, TextView l) {
        // The trailing 0 is the count of observed local fields, which matches the subclass's
        // onFieldChange always returning false.
        super((Object) component, root, 0);
        this.b = b;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
    }

}

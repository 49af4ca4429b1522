/*
 * Only the constructor writes the nine view fields here, among them a RecyclerView.
 * ActivityAutomaticPlanningSaveTrackPointBindingImpl extends this class and implements the
 * lifecycle ViewDataBinding leaves abstract.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_automatic_planning_save_track_point: one final field per view its users touch.
 */
public abstract class ActivityAutomaticPlanningSaveTrackPointBinding extends ViewDataBinding {

    public final ImageView a;

    public final View b;

    public final View c;

    public final View d;

    public final RecyclerView e;

    public final TextView f;

    public final View g;

    public final View h;

    public final View i;


    /**
     * Casting to Object selects the matching base overload, and 0 declares no observed fields. The
     * views arrive in slot order 1 to 9 of the subclass's viewIds.
     */
    public ActivityAutomaticPlanningSaveTrackPointBinding(DataBindingComponent component, View root, ImageView a, View b, View c, View d, RecyclerView e, TextView f, View g, View h, View i) {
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
    }

}

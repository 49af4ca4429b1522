/*
 * Only the constructor writes the view fields below, so a caller can read them freely once the
 * binding exists. The lifecycle methods ViewDataBinding leaves abstract are filled in by
 * ActivityAutomaticPlanningSaveTrackBindingImpl, which extends this class.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout activity_automatic_planning_save_track: one final field per view its users touch.
 */
public abstract class ActivityAutomaticPlanningSaveTrackBinding extends ViewDataBinding {

    public final TextView a;

    public final ImageView b;

    public final View c;

    public final View d;

    public final View e;

    public final EditText etTrackName;

    public final View f;

    public final TextView g;

    public final TextView h;

    public final TextView i;

    public final TextView j;

    public final TextView k;

    public final TextView l;

    public final TextView m;

    public final View n;

    public final TextView tvNameCount;


    /**
     * The cast to Object selects the ViewDataBinding constructor overload that takes an Object
     * component, and the 0 tells the base that no observable local fields will be tracked. The
     * view arguments then follow the slot order 1 to 16 used in the subclass's viewIds table.
     */
    public ActivityAutomaticPlanningSaveTrackBinding(DataBindingComponent component, View root, TextView a, ImageView b, View c, View d, View e, EditText etTrackName, View f, TextView g, TextView h, TextView i, TextView j, TextView k, TextView l, TextView m, View n, TextView tvNameCount) {
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.etTrackName = etTrackName;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.tvNameCount = tvNameCount;
    }

}

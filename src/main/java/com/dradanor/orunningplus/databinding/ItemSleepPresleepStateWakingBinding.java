/*
 * Looks up one plain View and nineteen TextViews by id in the inflated root, once, in the
 * constructor, and keeps them in final fields for callers. The subclass adds only the handling of
 * the pending flag and binds nothing.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradanor.orunningplus.R;

/**
 * Binding of layout item_sleep_presleep_state_waking: one final field per view its users touch.
 */
public abstract class ItemSleepPresleepStateWakingBinding extends ViewDataBinding {

    /** The waking-state block: a its container, n to F its texts, under the letters the month page reads them by. Found in the root by id. */
    public final View a;

    public final TextView n;

    public final TextView o;

    public final TextView p;

    public final TextView q;

    public final TextView r;

    public final TextView s;

    public final TextView t;

    public final TextView u;

    public final TextView v;

    public final TextView w;

    public final TextView x;

    public final TextView y;

    public final TextView z;

    public final TextView A;

    public final TextView B;

    public final TextView C;

    public final TextView D;

    public final TextView E;

    public final TextView F;


    /**
     * Each field is read from the id of the same name. An id absent below root leaves that field
     * null, and a view that is not a TextView under one of the text ids throws a
     * ClassCastException here.
     */
    public ItemSleepPresleepStateWakingBinding(DataBindingComponent component, View root) {
        // Zero observable fields are declared, so the parent holds no field listeners.
        super((Object) component, root, 0);
        this.a = root.findViewById(R.id.a);
        this.n = root.findViewById(R.id.n);
        this.o = root.findViewById(R.id.o);
        this.p = root.findViewById(R.id.p);
        this.q = root.findViewById(R.id.q);
        this.r = root.findViewById(R.id.r);
        this.s = root.findViewById(R.id.s);
        this.t = root.findViewById(R.id.t);
        this.u = root.findViewById(R.id.u);
        this.v = root.findViewById(R.id.v);
        this.w = root.findViewById(R.id.w);
        this.x = root.findViewById(R.id.x);
        this.y = root.findViewById(R.id.y);
        this.z = root.findViewById(R.id.z);
        // The upper-case ids A to F are separate from the lower-case ids; of the lower-case ones
        // from a to f, only a is used here, as a plain View.
        this.A = root.findViewById(R.id.A);
        this.B = root.findViewById(R.id.B);
        this.C = root.findViewById(R.id.C);
        this.D = root.findViewById(R.id.D);
        this.E = root.findViewById(R.id.E);
        this.F = root.findViewById(R.id.F);
    }

}

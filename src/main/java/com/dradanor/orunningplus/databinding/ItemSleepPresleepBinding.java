package com.dradanor.orunningplus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradanor.orunningplus.R;

/**
 * Binding of layout item_sleep_presleep: one final field per view its users touch.
 */
public abstract class ItemSleepPresleepBinding extends ViewDataBinding {

    /** The texts of the pre-sleep block (titles, durations and shares) under the letters its pages read them by. Found in the root by id. */
    public final TextView a;

    public final TextView b;

    public final TextView c;

    public final TextView d;

    public final TextView e;

    public final TextView f;

    public final TextView g;

    public final TextView h;

    public final TextView i;

    public final TextView j;

    public final TextView k;

    public final TextView l;

    public final TextView m;

    public final TextView n;


    public ItemSleepPresleepBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
        this.a = root.findViewById(R.id.a);
        this.b = root.findViewById(R.id.b);
        this.c = root.findViewById(R.id.c);
        this.d = root.findViewById(R.id.d);
        this.e = root.findViewById(R.id.e);
        this.f = root.findViewById(R.id.f);
        this.g = root.findViewById(R.id.g);
        this.h = root.findViewById(R.id.h);
        this.i = root.findViewById(R.id.i);
        this.j = root.findViewById(R.id.j);
        this.k = root.findViewById(R.id.k);
        this.l = root.findViewById(R.id.l);
        this.m = root.findViewById(R.id.m);
        this.n = root.findViewById(R.id.n);
    }

}

/*
 * Abstract binding that exposes seven views of its layout as public final fields: one image, three
 * plain views and three text views. Each field is set once in the constructor from the argument of
 * the same name. The 0 passed to ViewDataBinding means the binding tracks no observed fields.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout fragment_physiological_cycle_notice: one final field per view its users touch.
 */
public abstract class FragmentPhysiologicalCycleNoticeBinding extends ViewDataBinding {

    public final ImageView a;

    public final View b;

    public final View c;

    public final View d;

    public final TextView e;

    public final TextView f;

    public final TextView g;


    public FragmentPhysiologicalCycleNoticeBinding(DataBindingComponent component, View root, ImageView a, View b, View c, View d, TextView e, TextView f, TextView g) {
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

}

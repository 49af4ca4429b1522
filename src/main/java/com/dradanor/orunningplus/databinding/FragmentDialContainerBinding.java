/*
 * Holds the fragment_dial_container layout's root and eight child references, each set once in the
 * constructor. The field c is a ToolbarCommonBinding rather than a view, so the subclass forwards
 * invalidation, binding passes and the lifecycle owner to it.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.ImageView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_dial_container: one final field per view its users touch.
 */
public abstract class FragmentDialContainerBinding extends ViewDataBinding {

    public final View a;

    public final View b;

    /**
     * A nested binding rather than a View; it keeps its own dirty state.
     */
    public final ToolbarCommonBinding c;

    public final View d;

    public final View e;

    public final ImageView f;

    public final View g;

    public final View h;


    public FragmentDialContainerBinding(DataBindingComponent component, View root, View a, View b, ToolbarCommonBinding c, View d, View e, ImageView f, View g, View h) {
        // The 0 is the count of observed fields, since this layout watches none.
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

}

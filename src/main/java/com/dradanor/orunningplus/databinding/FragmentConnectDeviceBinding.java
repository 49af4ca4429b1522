package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout fragment_connect_device: one final field per view its users touch.
 */
public abstract class FragmentConnectDeviceBinding extends ViewDataBinding {

    public final View a;

    public final View b;

    public final View c;

    public final View d;

    public final TextView e;

    public final TextView f;

    public final WelcomeProgressBinding g;


    public FragmentConnectDeviceBinding(DataBindingComponent component, View root, View a, View b, View c, View d, TextView e, TextView f, WelcomeProgressBinding g) {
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

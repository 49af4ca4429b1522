package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_connect_success: one final field per view its users touch.
 */
public abstract class FragmentConnectSuccessBinding extends ViewDataBinding {

    public final View a;

    public final View b;

    public final View c;


    public FragmentConnectSuccessBinding(DataBindingComponent component, View root, View a, View b, View c) {
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
    }

}

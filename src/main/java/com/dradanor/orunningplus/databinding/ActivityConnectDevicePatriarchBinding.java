/*
 * Holds typed references to six views of the activity_connect_device_patriarch layout, each filled
 * once by the constructor from the concrete subclass's arguments. There are no nested bindings,
 * variables or observed fields.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.ImageView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout activity_connect_device_patriarch: one final field per view its users touch.
 */
public abstract class ActivityConnectDevicePatriarchBinding extends ViewDataBinding {

    public final View a;

    public final View b;

    public final ImageView c;

    public final View d;

    public final TextView e;

    public final TextView f;


    public ActivityConnectDevicePatriarchBinding(DataBindingComponent component, View root, View a, View b, ImageView c, View d, TextView e, TextView f) {
        // Zero observed local fields, which matches the Impl's onFieldChange always returning
        // false.
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

}

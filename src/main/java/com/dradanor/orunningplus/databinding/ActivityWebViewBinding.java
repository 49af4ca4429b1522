/*
 * Keeps final references to the children of the web-view layout, each handed in once through the
 * constructor and never reassigned. The base class gets the root view and zero observed fields,
 * and ActivityWebViewBindingImpl supplies the rebinding.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_web_view: one final field per view its users touch.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {

    public final android.widget.LinearLayout a;

    public final ToolbarCommonBinding b;

    public final View d;

    public final View e;

    public final View f;


    public ActivityWebViewBinding(DataBindingComponent component, View root, android.widget.LinearLayout a, ToolbarCommonBinding b, View d, View e, View f) {
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.d = d;
        this.e = e;
        this.f = f;
    }

}

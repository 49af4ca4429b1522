/*
 * Keeps the views of this layout in six final fields set once by the constructor, among them a
 * TextView, the Button btSkipsaveuser and a nested WelcomeProgressBinding. The 0 passed to the
 * base means no fields are observed.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.TextView;

/**
 * Binding of layout fragment_username: one final field per view its users touch.
 */
public abstract class FragmentUsernameBinding extends ViewDataBinding {

    public final View a;

    public final TextView b;

    public final Button btSkipsaveuser;

    public final View c;

    public final View d;

    public final WelcomeProgressBinding e;


    public FragmentUsernameBinding(DataBindingComponent component, View root, View a, TextView b, Button btSkipsaveuser, View c, View d, WelcomeProgressBinding e) {
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.btSkipsaveuser = btSkipsaveuser;
        this.c = c;
        this.d = d;
        this.e = e;
    }

}

/*
 * Gives a screen typed access to layout activity_shield: a Button, an included
 * ToolbarCommonBinding, a LinearLayout and a ThemeTextView, each passed in by the caller and
 * stored as given.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.them.ThemeTextView;

/**
 * Binding of layout activity_shield: one final field per view.
 */
public abstract class ActivityShieldBinding extends ViewDataBinding {

    public final Button a;

    public final ToolbarCommonBinding b;

    public final LinearLayout c;

    public final ThemeTextView d;

    public ActivityShieldBinding(DataBindingComponent bindingComponent, View root, Button a, ToolbarCommonBinding b, LinearLayout c, ThemeTextView d) {
        // The 0 means no observable fields. Every field holds exactly the argument passed,
        // including null.
        super((Object) bindingComponent, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

}

/*
 * Holds references to one layout's views as public final fields assigned once in the constructor,
 * among them a nested ToolbarTextviewBinding and five ThemeTextViews.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.them.ThemeTextView;

/**
 * Binding of layout activity_menstruation_int_pregnancy: one final field per view.
 */
public abstract class ActivityMenstruationIntPregnancyBinding extends ViewDataBinding {

    public final ToolbarTextviewBinding a;

    public final RelativeLayout b;

    public final ThemeTextView c;

    public final ThemeTextView d;

    public final ThemeTextView e;

    public final ThemeTextView f;

    public final ThemeTextView g;

    /**
     * Passes bindingComponent and root up with 0 observable local fields, then stores each
     * argument as given. There is no null check, so a missing view stays null.
     */
    public ActivityMenstruationIntPregnancyBinding(DataBindingComponent bindingComponent, View root, ToolbarTextviewBinding a, RelativeLayout b, ThemeTextView c, ThemeTextView d, ThemeTextView e, ThemeTextView f, ThemeTextView g) {
        super((Object) bindingComponent, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

}

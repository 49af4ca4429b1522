/*
 * Holds the views of the birthday layout in eight final fields, each set once from the constructor
 * argument of the same name. The constructor does no lookup of its own, so every field is exactly
 * what the caller passed, null included. The base binding is told there are no observable local
 * fields.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView;

/**
 * Binding of layout fragment_birthday: one final field per view.
 */
public abstract class FragmentBirthdayBinding extends ViewDataBinding {

    public final FrameLayout a;

    public final View b;

    public final View c;

    public final ThemeTextView d;

    public final WelcomeProgressBinding e;

    public final MyWheelView f;

    public final MyWheelView g;

    public final MyWheelView h;

    public FragmentBirthdayBinding(DataBindingComponent bindingComponent, View root, FrameLayout a, View b, View c, ThemeTextView d, WelcomeProgressBinding e, MyWheelView f, MyWheelView g, MyWheelView h) {
        super((Object) bindingComponent, root, 0);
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

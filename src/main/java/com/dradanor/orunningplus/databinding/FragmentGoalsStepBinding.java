/*
 * Declares the views of layout fragment_goals_step that screens use, each passed into the
 * constructor and kept in a final field. One slot is a nested WelcomeProgressBinding and one is a
 * MyWheelView, so the binding depends on those types as well as plain views and a TextView.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView;

/**
 * Binding of layout fragment_goals_step: one final field per view its users touch.
 */
public abstract class FragmentGoalsStepBinding extends ViewDataBinding {

    public final View a;

    public final View b;

    public final View c;

    public final TextView d;

    public final WelcomeProgressBinding e;

    public final MyWheelView f;


    public FragmentGoalsStepBinding(DataBindingComponent component, View root, View a, View b, View c, TextView d, WelcomeProgressBinding e, MyWheelView f) {
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

}

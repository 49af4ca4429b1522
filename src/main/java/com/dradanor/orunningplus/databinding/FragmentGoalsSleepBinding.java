/*
 * Declares the views of layout fragment_goals_sleep that screens use, all passed into the
 * constructor and stored as given. Two slots hold nested bindings rather than views, a
 * FragmentGoalsSleepBBinding and a WelcomeProgressBinding, and two hold MyWheelView widgets.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView;

/**
 * Binding of layout fragment_goals_sleep: one final field per view its users touch.
 */
public abstract class FragmentGoalsSleepBinding extends ViewDataBinding {

    public final View a;

    public final FragmentGoalsSleepBBinding b;

    public final TextView c;

    public final WelcomeProgressBinding d;

    public final MyWheelView e;

    public final MyWheelView f;


    public FragmentGoalsSleepBinding(DataBindingComponent component, View root, View a, FragmentGoalsSleepBBinding b, TextView c, WelcomeProgressBinding d, MyWheelView e, MyWheelView f) {
        // No observable local fields are tracked.
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

}

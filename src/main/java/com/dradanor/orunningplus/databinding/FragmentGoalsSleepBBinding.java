package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_goals_sleep_b: one final field per view its users touch.
 */
public abstract class FragmentGoalsSleepBBinding extends ViewDataBinding {

    public final View a;

    public final View b;


    public FragmentGoalsSleepBBinding(DataBindingComponent component, View root, View a, View b) {
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
    }

}

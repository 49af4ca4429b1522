package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_goals_sleep_b: one final field per view its users touch.
 */
public abstract class FragmentGoalsSleepBBinding extends ViewDataBinding {


    public FragmentGoalsSleepBBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}

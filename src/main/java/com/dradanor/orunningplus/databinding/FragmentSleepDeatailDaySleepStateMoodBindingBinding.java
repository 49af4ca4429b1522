package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_sleep_deatail_day_sleep_state_mood_binding: one final field per view its users touch.
 */
public abstract class FragmentSleepDeatailDaySleepStateMoodBindingBinding extends ViewDataBinding {


    public FragmentSleepDeatailDaySleepStateMoodBindingBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}

package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_sleep_deatail_day_layout_mood: one final field per view its users touch.
 */
public abstract class FragmentSleepDeatailDayLayoutMoodBinding extends ViewDataBinding {


    public FragmentSleepDeatailDayLayoutMoodBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}

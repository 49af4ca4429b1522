package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_sleep_deatail_day_vtv_time: one final field per view its users touch.
 */
public abstract class FragmentSleepDeatailDayVTvTimeBinding extends ViewDataBinding {


    public FragmentSleepDeatailDayVTvTimeBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}

package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_sleep_deatail_day_sleep_presleep_osl_binding: one final field per view its users touch.
 */
public abstract class FragmentSleepDeatailDaySleepPresleepOslBindingBinding extends ViewDataBinding {


    public FragmentSleepDeatailDaySleepPresleepOslBindingBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}

package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_sleep_deatail_day_recyclerview_fragment_login: one final field per view its users touch.
 */
public abstract class FragmentSleepDeatailDayRecyclerviewFragmentLoginBinding extends ViewDataBinding {


    public FragmentSleepDeatailDayRecyclerviewFragmentLoginBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}

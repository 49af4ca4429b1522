package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_heart_details_week: one final field per view its users touch.
 */
public abstract class FragmentHeartDetailsWeekBinding extends ViewDataBinding {


    public FragmentHeartDetailsWeekBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}

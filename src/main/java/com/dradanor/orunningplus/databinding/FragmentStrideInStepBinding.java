package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_stride_in_step: one final field per view its users touch.
 */
public abstract class FragmentStrideInStepBinding extends ViewDataBinding {


    public FragmentStrideInStepBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}

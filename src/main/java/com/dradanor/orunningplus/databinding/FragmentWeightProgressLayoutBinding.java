package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_weight_progress_layout: one final field per view its users touch.
 */
public abstract class FragmentWeightProgressLayoutBinding extends ViewDataBinding {


    public FragmentWeightProgressLayoutBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}

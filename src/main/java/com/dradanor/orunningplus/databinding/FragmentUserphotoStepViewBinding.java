package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_userphoto_step_view: one final field per view its users touch.
 */
public abstract class FragmentUserphotoStepViewBinding extends ViewDataBinding {


    public FragmentUserphotoStepViewBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}

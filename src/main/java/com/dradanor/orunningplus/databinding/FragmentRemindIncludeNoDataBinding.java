package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_remind_include_no_data: one final field per view its users touch.
 */
public abstract class FragmentRemindIncludeNoDataBinding extends ViewDataBinding {


    public FragmentRemindIncludeNoDataBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}

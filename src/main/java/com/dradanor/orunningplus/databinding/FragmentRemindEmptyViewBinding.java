package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_remind_empty_view: one final field per view its users touch.
 */
public abstract class FragmentRemindEmptyViewBinding extends ViewDataBinding {


    public FragmentRemindEmptyViewBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}

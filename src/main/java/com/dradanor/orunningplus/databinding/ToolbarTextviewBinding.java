package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout toolbar_textview: one final field per view its users touch.
 */
public abstract class ToolbarTextviewBinding extends ViewDataBinding {


    public ToolbarTextviewBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}

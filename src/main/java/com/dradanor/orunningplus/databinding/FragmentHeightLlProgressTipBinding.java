package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_height_ll_progress_tip: one final field per view its users touch.
 */
public abstract class FragmentHeightLlProgressTipBinding extends ViewDataBinding {


    public FragmentHeightLlProgressTipBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}

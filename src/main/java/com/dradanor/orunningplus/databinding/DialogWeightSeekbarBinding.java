package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout dialog_weight_seekbar. Its dialog reads no view through it.
 */
public abstract class DialogWeightSeekbarBinding extends ViewDataBinding {

    /** 1 while a rebind is pending. */
    public long mDirtyFlags;

    public DialogWeightSeekbarBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}

package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout check_dialog_layout. Its dialog reads no view through it.
 */
public abstract class CheckDialogLayoutBinding extends ViewDataBinding {

    /** 1 while a rebind is pending. */
    public long mDirtyFlags;

    public CheckDialogLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}

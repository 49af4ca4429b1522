package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_sync_loading: one final field per view its users touch.
 */
public abstract class ActivitySyncLoadingBinding extends ViewDataBinding {

    public final View layoutSyncLoading;


    public ActivitySyncLoadingBinding(DataBindingComponent component, View root, View layoutSyncLoading) {
        super((Object) component, root, 0);
        this.layoutSyncLoading = layoutSyncLoading;
    }

}

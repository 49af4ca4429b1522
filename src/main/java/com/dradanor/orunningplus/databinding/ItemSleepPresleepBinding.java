package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_sleep_presleep: one final field per view its users touch.
 */
public abstract class ItemSleepPresleepBinding extends ViewDataBinding {


    public ItemSleepPresleepBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}

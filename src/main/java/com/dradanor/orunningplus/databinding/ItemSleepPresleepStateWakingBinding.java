package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_sleep_presleep_state_waking: one final field per view its users touch.
 */
public abstract class ItemSleepPresleepStateWakingBinding extends ViewDataBinding {


    public ItemSleepPresleepStateWakingBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}

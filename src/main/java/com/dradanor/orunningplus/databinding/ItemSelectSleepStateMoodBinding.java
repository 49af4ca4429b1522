package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_select_sleep_state_mood: one final field per view its users touch.
 */
public abstract class ItemSelectSleepStateMoodBinding extends ViewDataBinding {


    public ItemSelectSleepStateMoodBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}

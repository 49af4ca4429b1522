package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_select_sleep_state_mood_week: one final field per view its users touch.
 */
public abstract class ItemSelectSleepStateMoodWeekBinding extends ViewDataBinding {


    public ItemSelectSleepStateMoodWeekBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}

package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout sleep_presleep_state_waking: one final field per view its users touch.
 */
public abstract class SleepPresleepStateWakingBinding extends ViewDataBinding {


    public SleepPresleepStateWakingBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}

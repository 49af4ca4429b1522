package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout sleep_presleep_osl: one final field per view its users touch.
 */
public abstract class SleepPresleepOslBinding extends ViewDataBinding {


    public SleepPresleepOslBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}

package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_sport_push_c: one final field per view its users touch.
 */
public abstract class ActivitySportPushCBinding extends ViewDataBinding {


    public ActivitySportPushCBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}

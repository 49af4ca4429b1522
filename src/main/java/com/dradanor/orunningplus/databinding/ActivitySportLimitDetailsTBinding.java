package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_sport_limit_details_t: one final field per view its users touch.
 */
public abstract class ActivitySportLimitDetailsTBinding extends ViewDataBinding {


    public ActivitySportLimitDetailsTBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}

package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.viewpager.widget.ViewPager;

/**
 * Binding of layout activity_patriarch: one final field per view its users touch.
 */
public abstract class ActivityPatriarchBinding extends ViewDataBinding {

    public final View a;

    public final ViewPager b;


    public ActivityPatriarchBinding(DataBindingComponent component, View root, View a, ViewPager b) {
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
    }

}

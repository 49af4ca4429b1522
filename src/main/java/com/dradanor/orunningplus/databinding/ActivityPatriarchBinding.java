/*
 * Gives activity_patriarch code typed access to a BottomNavigationView and a ViewPager, which the
 * constructor stores once in final fields and ActivityPatriarchBindingImpl supplies through super.
 */
package com.dradanor.orunningplus.databinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.viewpager.widget.ViewPager;

/**
 * Binding of layout activity_patriarch: one final field per view its users touch.
 */
public abstract class ActivityPatriarchBinding extends ViewDataBinding {

    public final BottomNavigationView a;

    public final ViewPager b;


    public ActivityPatriarchBinding(DataBindingComponent component, View root, BottomNavigationView a, ViewPager b) {
        // Passing 0 registers no observable local fields, so the base class has nothing to watch
        // for changes.
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
    }

}

/*
 * Holds the views of one layout as final fields set once from caller-supplied views. Two fields
 * are ViewPagers and one is a nested ToolbarCommonBinding.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.SelectBar;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding of layout activity_limit_details: one final field per view its users touch.
 */
public abstract class ActivityLimitDetailsBinding extends ViewDataBinding {

    public final ToolbarCommonBinding a;

    public final View b;

    public final ViewPager c;

    public final SelectBar d;

    public final ViewPager viewPager;


    public ActivityLimitDetailsBinding(DataBindingComponent component, View root, ToolbarCommonBinding a, View b, ViewPager c, SelectBar d, ViewPager viewPager) {
        // The 0 registers no observed fields; the argument order matches slots 1 to 5 in the
        // Impl's viewIds.
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.viewPager = viewPager;
    }

}

/*
 * Keeps typed references to seven views of the activity_details layout, all set once by the
 * constructor. Fields b and c are declared apart from the rest and are assigned first, though the
 * constructor receives them as its last two arguments.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.navigationtabstrip.NavigationTabStrip;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding of layout activity_details: one final field per view its users touch.
 */
public abstract class ActivityDetailsBinding extends ViewDataBinding {

    public final ImageView a;

    public final NavigationTabStrip d;

    public final ViewPager e;

    public final View f;

    public final ViewPager viewPager;


    public final android.widget.ImageView b;

    public final android.view.View c;

    public ActivityDetailsBinding(DataBindingComponent component, View root, ImageView a, NavigationTabStrip d, ViewPager e, View f, ViewPager viewPager, android.widget.ImageView b, android.view.View c) {
        // There are no observed local fields, hence the 0.
        super((Object) component, root, 0);
        this.b = b;
        this.c = c;
        this.a = a;
        this.d = d;
        this.e = e;
        this.f = f;
        this.viewPager = viewPager;
    }

}

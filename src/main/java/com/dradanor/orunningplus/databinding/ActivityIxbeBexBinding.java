package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.BindingLookup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.NoScrollViewPager;

/**
 * Binding of layout activity_limit_sport: one final field per view.
 */
public abstract class ActivityIxbeBexBinding extends ViewDataBinding {

    public final NoScrollViewPager nsvMain;

    // read by the screens under their own names: found in the root by id

    public final androidx.viewpager.widget.ViewPager viewPager;

    public ActivityIxbeBexBinding(DataBindingComponent component, View root, NoScrollViewPager nsvMain) {
        super((Object) component, root, 0);
        this.nsvMain = nsvMain;
        this.viewPager = root.findViewById(com.dradanor.orunningplus.R.id.view_pager);
    }

}

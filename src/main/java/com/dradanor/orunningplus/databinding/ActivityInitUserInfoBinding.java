/*
 * Keeps typed references to a NoScrollViewPager and a ToolbarTextView, fixed at construction, and
 * gives the base 0 observed fields.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.NoScrollViewPager;
import com.dradanor.orunningplus.view.them.ToolbarTextView;

/**
 * Binding of layout activity_init_user_info: one final field per view.
 */
public abstract class ActivityInitUserInfoBinding extends ViewDataBinding {

    public final NoScrollViewPager viewPager;

    public final ToolbarTextView tvTitle;

    /**
     * Unlike the sibling bindings, root comes before component here, so callers must swap the
     * first two arguments relative to them.
     */
    public ActivityInitUserInfoBinding(View root, DataBindingComponent component, NoScrollViewPager viewPager, ToolbarTextView tvTitle) {
        super((Object) component, root, 0);
        this.viewPager = viewPager;
        this.tvTitle = tvTitle;
    }

}

/*
 * Keeps references to the views of the about-physiological-cycle screen in two groups. The caller
 * passes seven views to the constructor, and the constructor finds seven more under the root by
 * id. The found group includes titleBar, which is a binding for the included toolbar_common layout
 * rather than a plain view. Nothing is observed or rebound, so every field is fixed once
 * construction ends.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.BindingLookup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.them.ToolbarTextView;

/**
 * Binding of layout fragment_about_physiological_cycle: one final field per view.
 */
public abstract class FragmentAboutPhysiologicalCycleBinding extends ViewDataBinding {

    public final ImageView view1;

    public final ImageView view2;

    public final RelativeLayout layout;

    public final RelativeLayout layout1;

    public final ToolbarTextView view3;

    public final ThemeTextView view4;

    public final ThemeTextView view5;

    // read by the screens under their own names: found in the root by id

    public final android.widget.ImageView ivMenstrualCycleBack;

    public final android.widget.ImageView ivMenstrualCyclePrevious;

    public final android.widget.LinearLayout rootLayout;

    public final ToolbarCommonBinding titleBar;

    public final android.widget.TextView tvContent;

    public final android.widget.TextView tvHint;

    public final android.widget.TextView tvTitle;

    /**
     * The passed views are stored as given and are not checked against root. A caller must pass
     * views from the same inflated tree, or the two groups will refer to different trees.
     */
    public FragmentAboutPhysiologicalCycleBinding(DataBindingComponent bindingComponent, View root, ImageView view1, ImageView view2, RelativeLayout layout, RelativeLayout layout1, ToolbarTextView view3, ThemeTextView view4, ThemeTextView view5) {
        // Passing 0 local fields means the base binding tracks no observable objects for this
        // layout. The cast to Object picks the super constructor whose component parameter is
        // Object.
        super((Object) bindingComponent, root, 0);
        this.view1 = view1;
        this.view2 = view2;
        this.layout = layout;
        this.layout1 = layout1;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        // Each lookup searches the subtree of root by id. An id missing from the inflated layout
        // leaves its field null instead of failing here.
        this.ivMenstrualCycleBack = root.findViewById(com.dradanor.orunningplus.R.id.iv_menstrual_cycle_back);
        this.ivMenstrualCyclePrevious = root.findViewById(com.dradanor.orunningplus.R.id.iv_menstrual_cycle_previous);
        this.rootLayout = root.findViewById(com.dradanor.orunningplus.R.id.root_layout);
        // This lookup differs from the others: BindingLookup.bindIncluded gets both the include's
        // id and the included layout, so titleBar is a ToolbarCommonBinding and its own views are
        // reached through it.
        this.titleBar = BindingLookup.bindIncluded(root, com.dradanor.orunningplus.R.id.title_bar, com.dradanor.orunningplus.R.layout.toolbar_common);
        this.tvContent = root.findViewById(com.dradanor.orunningplus.R.id.tv_content);
        this.tvHint = root.findViewById(com.dradanor.orunningplus.R.id.tv_hint);
        this.tvTitle = root.findViewById(com.dradanor.orunningplus.R.id.tv_title);
    }

}

/*
 * Keeps six views handed in by the subclass in final fields: the ImageView ivBack, the TextViews
 * tvContent and tvTitle, and three plain Views, btnNext among them, so only View methods apply to
 * it without a cast. Nothing is looked up here, and the parent is told to track zero observable
 * fields.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout fragmnet_physiology_goals: one final field per view its users touch.
 */
public abstract class FragmnetPhysiologyGoalsBinding extends ViewDataBinding {

    public final ImageView ivBack;

    public final TextView tvContent;

    public final TextView tvTitle;

    public final View viewBackground;

    public final View viewTitleBar;

    public final View btnNext;


    public FragmnetPhysiologyGoalsBinding(DataBindingComponent component, View root, ImageView ivBack, TextView tvContent, TextView tvTitle, View viewBackground, View viewTitleBar, View btnNext) {
        super((Object) component, root, 0);
        this.ivBack = ivBack;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.viewBackground = viewBackground;
        this.viewTitleBar = viewTitleBar;
        this.btnNext = btnNext;
    }

}

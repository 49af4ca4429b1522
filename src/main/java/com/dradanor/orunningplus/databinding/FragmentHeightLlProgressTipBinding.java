/*
 * Holds an ImageView and three TextViews of an included layout; the enclosing
 * FragmentHeightBinding exposes them through its llProgressTip field.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout fragment_height_ll_progress_tip: one final field per view its users touch.
 */
public abstract class FragmentHeightLlProgressTipBinding extends ViewDataBinding {

    public final ImageView ivP1;

    public final TextView tvPageInfo;

    public final TextView tvPageSet;

    public final TextView tvPageTip;


    public FragmentHeightLlProgressTipBinding(DataBindingComponent component, View root, ImageView ivP1, TextView tvPageInfo, TextView tvPageSet, TextView tvPageTip) {
        // Zero observable local fields: nothing in this binding is watched for changes.
        super((Object) component, root, 0);
        this.ivP1 = ivP1;
        this.tvPageInfo = tvPageInfo;
        this.tvPageSet = tvPageSet;
        this.tvPageTip = tvPageTip;
    }

}

/*
 * Gives callers typed handles to the user-photo layout's views. These include an EditText, the
 * male and female ImageViews, the rl and itemBg views, a RelativeLayout and a nested
 * FragmentUserphotoStepViewBinding. The constructor copies each argument into its final field once
 * and registers no observed fields with the base, so the handles never change after construction.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding of layout fragment_userphoto: one final field per view its users touch.
 */
public abstract class FragmentUserphotoBinding extends ViewDataBinding {

    public final ImageView femaleIcon;

    public final View itemBg1;

    public final View itemBg2;

    public final View itemBg3;

    public final View itemBg4;

    public final View ivEdit;

    public final ImageView ivPhoto;

    public final ImageView maleIcon;

    public final EditText nameInput;

    public final View next;

    public final View rl1;

    public final View rl2;

    public final View rl3;

    public final View rl4;

    public final RelativeLayout rlBg;

    /**
     * Unlike the other fields, this is a whole binding rather than a view. Its four progress views
     * are reached through it, for example stepView.progress1.
     */
    public final FragmentUserphotoStepViewBinding stepView;

    public final TextView tvTitle;


    public FragmentUserphotoBinding(DataBindingComponent component, View root, ImageView femaleIcon, View itemBg1, View itemBg2, View itemBg3, View itemBg4, View ivEdit, ImageView ivPhoto, ImageView maleIcon, EditText nameInput, View next, View rl1, View rl2, View rl3, View rl4, RelativeLayout rlBg, FragmentUserphotoStepViewBinding stepView, TextView tvTitle) {
        super((Object) component, root, 0);
        this.femaleIcon = femaleIcon;
        this.itemBg1 = itemBg1;
        this.itemBg2 = itemBg2;
        this.itemBg3 = itemBg3;
        this.itemBg4 = itemBg4;
        this.ivEdit = ivEdit;
        this.ivPhoto = ivPhoto;
        this.maleIcon = maleIcon;
        this.nameInput = nameInput;
        this.next = next;
        this.rl1 = rl1;
        this.rl2 = rl2;
        this.rl3 = rl3;
        this.rl4 = rl4;
        this.rlBg = rlBg;
        this.stepView = stepView;
        this.tvTitle = tvTitle;
    }

}

package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.them.ThemeTextView;

/**
 * Binding of layout fragment_gender: one final field per view.
 */
public abstract class FragmentGenderBinding extends ViewDataBinding {

    public final FrameLayout frame;

    public final ImageView ivFemale;

    public final ImageView ivMail;

    public final ImageView ivNext;

    public final ImageView ivPrevious;

    public final ThemeTextView tvWelcomeUsergenderTitle;

    public final WelcomeProgressBinding mboundView10;

    public FragmentGenderBinding(DataBindingComponent bindingComponent, View root, FrameLayout frame, ImageView ivFemale, ImageView ivMail, ImageView ivNext, ImageView ivPrevious, ThemeTextView tvWelcomeUsergenderTitle, WelcomeProgressBinding mboundView10) {
        super((Object) bindingComponent, root, 0);
        this.frame = frame;
        this.ivFemale = ivFemale;
        this.ivMail = ivMail;
        this.ivNext = ivNext;
        this.ivPrevious = ivPrevious;
        this.tvWelcomeUsergenderTitle = tvWelcomeUsergenderTitle;
        this.mboundView10 = mboundView10;
    }

}

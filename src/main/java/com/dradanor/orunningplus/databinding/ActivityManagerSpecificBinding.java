/*
 * Holds view references for one layout as public final fields set only through the constructor.
 * Among them are two RecyclerViews and several ThemeTextViews that callers read directly.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.them.ThemeTextView;

/**
 * Binding of layout activity_manager_specific: one final field per view.
 */
public abstract class ActivityManagerSpecificBinding extends ViewDataBinding {

    public final ImageView ivBack;

    /**
     * The two RecyclerView fields are separate lists. Nothing here sets an adapter or layout
     * manager, so the code using this binding must attach both before items appear.
     */
    public final RecyclerView rvEnableMotion;

    public final RecyclerView rvOptionMotion;

    public final ThemeTextView toolbarSave;

    public final ThemeTextView toolbarTitle;

    public final ThemeTextView tvManager;

    public final ThemeTextView tvManager2;

    public final ThemeTextView tvManagerHint;

    public final LinearLayout llManager;

    public final RelativeLayout titleBar;

    public final ThemeTextView tvCancle;

    /**
     * super receives root and 0 for no observable local fields, and the arguments are then stored
     * in parameter order with no null check.
     */
    public ActivityManagerSpecificBinding(DataBindingComponent component, View root, ImageView ivBack, RecyclerView rvEnableMotion, RecyclerView rvOptionMotion, ThemeTextView toolbarSave, ThemeTextView toolbarTitle, ThemeTextView tvManager, ThemeTextView tvManager2, ThemeTextView tvManagerHint, LinearLayout llManager, RelativeLayout titleBar, ThemeTextView tvCancle) {
        super((Object) component, root, 0);
        this.ivBack = ivBack;
        this.rvEnableMotion = rvEnableMotion;
        this.rvOptionMotion = rvOptionMotion;
        this.toolbarSave = toolbarSave;
        this.toolbarTitle = toolbarTitle;
        this.tvManager = tvManager;
        this.tvManager2 = tvManager2;
        this.tvManagerHint = tvManagerHint;
        this.llManager = llManager;
        this.titleBar = titleBar;
        this.tvCancle = tvCancle;
    }

}

/*
 * Holds the views of the new custom child dial screen for the code that drives it: a
 * CustomDialView2 from the diaChildDesign package, the background image and its layouts, arrange,
 * delete, color and text-size icons, the push button, the user name text and the included common
 * toolbar binding.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of layout activity_new_custom_child_dial: one final field per view its users touch.
 */
public abstract class ActivityNewCustomChildDialBinding extends ViewDataBinding {

    public final ImageView backgroundImage;

    public final Button btnPush;

    public final com.dradanor.orunningplus.function.diaChildDesign.CustomDialView2 customDialView;

    /**
     * Typed as a plain View, unlike customDialView above, so callers must cast it to use anything
     * beyond View.
     */
    public final View customDialView2;

    /**
     * The included common toolbar as its own binding, not a view;
     * ActivityNewCustomChildDialBindingImpl forwards invalidation, rebinding and the lifecycle
     * owner to it.
     */
    public final ToolbarCommonBinding includeToolbar;

    /**
     * Typed only as View, as are removeChildView, setBackground, setTimeViewsState and
     * showDefaultBackground; callers cast them for anything beyond View.
     */
    public final View invalidate;

    public final ImageView ivArrangeHorizontal;

    public final ImageView ivArrangeVertical;

    public final ImageView ivDelete;

    public final ImageView ivScaleColor;

    public final ImageView ivTextColor;

    public final ImageView ivTextDown;

    public final ImageView ivTextUp;

    public final LinearLayout layoutContainer;

    public final LinearLayout llBackground;

    public final LinearLayout llColorStyle;

    public final LinearLayout llText;

    public final LinearLayout llTime;

    public final View removeChildView;

    /**
     * Held as its own field; the root View given to the constructor goes to the base class
     * instead.
     */
    public final LinearLayout rootLayout;

    public final View setBackground;

    public final View setTimeViewsState;

    public final View showDefaultBackground;

    public final TextView tvUserName;


    public ActivityNewCustomChildDialBinding(DataBindingComponent component, View root, ImageView backgroundImage, Button btnPush, com.dradanor.orunningplus.function.diaChildDesign.CustomDialView2 customDialView, View customDialView2, ToolbarCommonBinding includeToolbar, View invalidate, ImageView ivArrangeHorizontal, ImageView ivArrangeVertical, ImageView ivDelete, ImageView ivScaleColor, ImageView ivTextColor, ImageView ivTextDown, ImageView ivTextUp, LinearLayout layoutContainer, LinearLayout llBackground, LinearLayout llColorStyle, LinearLayout llText, LinearLayout llTime, View removeChildView, LinearLayout rootLayout, View setBackground, View setTimeViewsState, View showDefaultBackground, TextView tvUserName) {
        // Passes 0 observed local fields up; the 24 view arguments are then stored in the
        // constructor's parameter order.
        super((Object) component, root, 0);
        this.backgroundImage = backgroundImage;
        this.btnPush = btnPush;
        this.customDialView = customDialView;
        this.customDialView2 = customDialView2;
        this.includeToolbar = includeToolbar;
        this.invalidate = invalidate;
        this.ivArrangeHorizontal = ivArrangeHorizontal;
        this.ivArrangeVertical = ivArrangeVertical;
        this.ivDelete = ivDelete;
        this.ivScaleColor = ivScaleColor;
        this.ivTextColor = ivTextColor;
        this.ivTextDown = ivTextDown;
        this.ivTextUp = ivTextUp;
        this.layoutContainer = layoutContainer;
        this.llBackground = llBackground;
        this.llColorStyle = llColorStyle;
        this.llText = llText;
        this.llTime = llTime;
        this.removeChildView = removeChildView;
        this.rootLayout = rootLayout;
        this.setBackground = setBackground;
        this.setTimeViewsState = setTimeViewsState;
        this.showDefaultBackground = showDefaultBackground;
        this.tvUserName = tvUserName;
    }

}

/*
 * Holds direct references to the views of one screen so callers reach them without lookups. The
 * Impl subclass supplies the binding lifecycle. The views arrive already found, and the
 * constructor only assigns them.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import com.dradanor.orunningplus.view.them.ThemeTextView;

/**
 * Binding of layout activity_introductory_running_plan: one final field per view its users touch.
 */
public abstract class ActivityIntroductoryRunningPlanBinding extends ViewDataBinding {

    public final ImageView ivPlanBack;

    public final ImageView ivPlanShare;

    public final ThemeTextView tvPlanContent;

    public final ThemeTextView tvPlanTitle;


    public ActivityIntroductoryRunningPlanBinding(DataBindingComponent component, View root, ImageView ivPlanBack, ImageView ivPlanShare, ThemeTextView tvPlanContent, ThemeTextView tvPlanTitle) {
        // The 0 tells ViewDataBinding that this layout observes no fields, and the cast to Object
        // picks the Object-typed super constructor.
        super((Object) component, root, 0);
        this.ivPlanBack = ivPlanBack;
        this.ivPlanShare = ivPlanShare;
        this.tvPlanContent = tvPlanContent;
        this.tvPlanTitle = tvPlanTitle;
    }

}

/*
 * Holds one ImageView and one TextView as final fields written only by the constructor;
 * ActivityAwardExchangeBindingImpl supplies the lifecycle.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout activity_award_exchange: one final field per view its users touch.
 */
public abstract class ActivityAwardExchangeBinding extends ViewDataBinding {

    public final ImageView ivRewardIcon;

    public final TextView tvRewardName;


    /**
     * Uses the Object overload with 0 observed fields; the two views are slots 1 and 2 of the
     * subclass's viewIds.
     */
    public ActivityAwardExchangeBinding(DataBindingComponent component, View root, ImageView ivRewardIcon, TextView tvRewardName) {
        super((Object) component, root, 0);
        this.ivRewardIcon = ivRewardIcon;
        this.tvRewardName = tvRewardName;
    }

}

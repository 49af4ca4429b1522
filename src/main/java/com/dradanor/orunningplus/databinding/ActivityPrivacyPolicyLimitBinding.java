/*
 * Holds direct references to three views of one screen, a LinearLayout, a TextView and a plain
 * View. The constructor stores each of them once in a final field.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of layout activity_privacy_policy_limit: one final field per view its users touch.
 */
public abstract class ActivityPrivacyPolicyLimitBinding extends ViewDataBinding {

    public final LinearLayout llPrivacyPolicyTxt;

    public final TextView tvWelcomeDesc;

    public final View viewBackground;


    public ActivityPrivacyPolicyLimitBinding(DataBindingComponent component, View root, LinearLayout llPrivacyPolicyTxt, TextView tvWelcomeDesc, View viewBackground) {
        // Zero observable fields are registered, so ViewDataBinding sets up no field listeners
        // here.
        super((Object) component, root, 0);
        this.llPrivacyPolicyTxt = llPrivacyPolicyTxt;
        this.tvWelcomeDesc = tvWelcomeDesc;
        this.viewBackground = viewBackground;
    }

}

/*
 * Holds the business card screen's included toolbar binding, a root LinearLayout and nine more
 * LinearLayout fields, each paired with a TextView of the same suffix. The constructor stores each
 * argument in the field of the same name and hands the root view to the binding base class.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of layout activity_business_card: one final field per view its users touch.
 */
public abstract class ActivityBusinessCardBinding extends ViewDataBinding {

    /**
     * Binding of an included layout rather than a plain view; the Impl forwards rebinds,
     * invalidation and the lifecycle owner to it.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final LinearLayout llFacebook;

    public final LinearLayout llInstagram;

    public final LinearLayout llLine;

    public final LinearLayout llOther;

    public final LinearLayout llQq;

    public final LinearLayout llSkype;

    public final LinearLayout llWechat;

    public final LinearLayout llWhatsapp;

    public final LinearLayout llX;

    public final LinearLayout rootLayout;

    public final TextView tvFacebook;

    public final TextView tvInstagram;

    public final TextView tvLine;

    public final TextView tvOther;

    public final TextView tvQq;

    public final TextView tvSkype;

    public final TextView tvWechat;

    public final TextView tvWhatsapp;

    /**
     * Last of the nine TextViews; each ll field has a tv field with the same suffix, in the same
     * order in the constructor.
     */
    public final TextView tvX;


    public ActivityBusinessCardBinding(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar, LinearLayout llFacebook, LinearLayout llInstagram, LinearLayout llLine, LinearLayout llOther, LinearLayout llQq, LinearLayout llSkype, LinearLayout llWechat, LinearLayout llWhatsapp, LinearLayout llX, LinearLayout rootLayout, TextView tvFacebook, TextView tvInstagram, TextView tvLine, TextView tvOther, TextView tvQq, TextView tvSkype, TextView tvWechat, TextView tvWhatsapp, TextView tvX) {
        // The cast to Object selects the base constructor that takes the binding component as an
        // Object; 0 local fields means nothing here is observed.
        super((Object) component, root, 0);
        this.includeToolbar = includeToolbar;
        this.llFacebook = llFacebook;
        this.llInstagram = llInstagram;
        this.llLine = llLine;
        this.llOther = llOther;
        this.llQq = llQq;
        this.llSkype = llSkype;
        this.llWechat = llWechat;
        this.llWhatsapp = llWhatsapp;
        this.llX = llX;
        this.rootLayout = rootLayout;
        this.tvFacebook = tvFacebook;
        this.tvInstagram = tvInstagram;
        this.tvLine = tvLine;
        this.tvOther = tvOther;
        this.tvQq = tvQq;
        this.tvSkype = tvSkype;
        this.tvWechat = tvWechat;
        this.tvWhatsapp = tvWhatsapp;
        this.tvX = tvX;
    }

}

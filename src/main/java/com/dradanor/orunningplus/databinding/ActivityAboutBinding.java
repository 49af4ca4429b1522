/*
 * Exposes the views of layout activity_about as public final fields, each set once in the
 * constructor. ActivityAboutBindingImpl, the concrete subclass, adds the rebind logic.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout activity_about: one final field per view its users touch.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {

    public final View aboutLogo;

    public final View f;

    public final View g;

    /**
     * A nested binding rather than a View; ActivityAboutBindingImpl forwards its invalidate,
     * rebind and lifecycle calls to it.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final View j;

    public final View layoutBackground;

    public final TextView tvAboutLabel;

    public final TextView tvBeian;

    public final TextView tvFbInfo;

    public final TextView tvMapKey;

    public final TextView tvRequestLog;

    public final TextView tvSecurityVersion;

    public final TextView tvServiceKeys;

    public final TextView tvVersion;

    public final TextView tvVersionCode;


    /**
     * Passing 0 as the local field count to ViewDataBinding means no observable fields are
     * tracked, which is why the subclass's onFieldChange never reports a change. The parameters
     * follow the field order, which is alphabetical by name.
     */
    public ActivityAboutBinding(DataBindingComponent component, View root, View aboutLogo, View f, View g, ToolbarCommonBinding includeToolbar, View j, View layoutBackground, TextView tvAboutLabel, TextView tvBeian, TextView tvFbInfo, TextView tvMapKey, TextView tvRequestLog, TextView tvSecurityVersion, TextView tvServiceKeys, TextView tvVersion, TextView tvVersionCode) {
        super((Object) component, root, 0);
        this.aboutLogo = aboutLogo;
        this.f = f;
        this.g = g;
        this.includeToolbar = includeToolbar;
        this.j = j;
        this.layoutBackground = layoutBackground;
        this.tvAboutLabel = tvAboutLabel;
        this.tvBeian = tvBeian;
        this.tvFbInfo = tvFbInfo;
        this.tvMapKey = tvMapKey;
        this.tvRequestLog = tvRequestLog;
        this.tvSecurityVersion = tvSecurityVersion;
        this.tvServiceKeys = tvServiceKeys;
        this.tvVersion = tvVersion;
        this.tvVersionCode = tvVersionCode;
    }

}

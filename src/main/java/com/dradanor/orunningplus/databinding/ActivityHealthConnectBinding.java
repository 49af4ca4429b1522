/*
 * Holds references to 14 views of a layout and one included ToolbarCommonBinding, each assigned
 * once in the constructor. The views are two Buttons, a LinearLayout and 11 TextViews.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout activity_health_connect: one final field per view its users touch.
 */
public abstract class ActivityHealthConnectBinding extends ViewDataBinding {

    /**
     * text is the first parameter after root. The remaining fields follow name order, from
     * btnCancel through includeToolbar and layoutBackground to tvTitle.
     */
    public final TextView text;

    public final android.widget.Button btnCancel;

    public final android.widget.Button btnConnect;

    /**
     * Holds the included layout's binding object rather than a View, so the included views are
     * reached through that binding.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final android.widget.LinearLayout layoutBackground;

    public final android.widget.TextView tvDescription;

    public final android.widget.TextView tvHowWorksDescription;

    public final android.widget.TextView tvHowWorksDescription2;

    public final android.widget.TextView tvHowWorksTitle;

    public final android.widget.TextView tvManageDataDescription1;

    public final android.widget.TextView tvManageDataDescription2;

    public final android.widget.TextView tvManageDataDescription3;

    public final android.widget.TextView tvManageDataTitle;

    public final android.widget.TextView tvPrivacyPolicy;

    public final android.widget.TextView tvTitle;


    /**
     * The parameters are positional. Eleven of them are TextViews, so swapping two of those still
     * compiles, and a caller must match the field order exactly.
     */
    public ActivityHealthConnectBinding(DataBindingComponent component, View root, TextView text, android.widget.Button btnCancel, android.widget.Button btnConnect, ToolbarCommonBinding includeToolbar, android.widget.LinearLayout layoutBackground, android.widget.TextView tvDescription, android.widget.TextView tvHowWorksDescription, android.widget.TextView tvHowWorksDescription2, android.widget.TextView tvHowWorksTitle, android.widget.TextView tvManageDataDescription1, android.widget.TextView tvManageDataDescription2, android.widget.TextView tvManageDataDescription3, android.widget.TextView tvManageDataTitle, android.widget.TextView tvPrivacyPolicy, android.widget.TextView tvTitle) {
        // The 0 means no observable fields are registered.
        super((Object) component, root, 0);
        this.text = text;
        this.btnCancel = btnCancel;
        this.btnConnect = btnConnect;
        this.includeToolbar = includeToolbar;
        this.layoutBackground = layoutBackground;
        this.tvDescription = tvDescription;
        this.tvHowWorksDescription = tvHowWorksDescription;
        this.tvHowWorksDescription2 = tvHowWorksDescription2;
        this.tvHowWorksTitle = tvHowWorksTitle;
        this.tvManageDataDescription1 = tvManageDataDescription1;
        this.tvManageDataDescription2 = tvManageDataDescription2;
        this.tvManageDataDescription3 = tvManageDataDescription3;
        this.tvManageDataTitle = tvManageDataTitle;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvTitle = tvTitle;
    }

}

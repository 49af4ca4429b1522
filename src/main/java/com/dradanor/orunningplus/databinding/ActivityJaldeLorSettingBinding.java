/*
 * Gives screen code direct access to the views of one settings layout: four SwitchButton toggles,
 * a nested toolbar binding, grouping views and labels. Each field is final and set once by the
 * constructor from views the caller already found, so a field is null only if the caller passed
 * null.
 */
package com.dradanor.orunningplus.databinding;

import com.suke.widget.SwitchButton;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding of layout activity_today_quote_setting: one final field per view its users touch.
 */
public abstract class ActivityJaldeLorSettingBinding extends ViewDataBinding {

    public final View backgroundView;

    /**
     * The four toggles cbHomeOpen, cbNotification, cbShowAuthor and cbSmartWatch share the
     * SwitchButton type, so callers read and set their state through that widget's own API.
     */
    public final SwitchButton cbHomeOpen;

    public final SwitchButton cbNotification;

    public final SwitchButton cbShowAuthor;

    public final SwitchButton cbSmartWatch;

    /**
     * Nested binding for the included toolbar. The Impl invalidates it, binds it and hands it the
     * lifecycle owner together with this binding.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final View layoutAuthor;

    public final View layoutLanguage;

    public final View layoutSmartWatch;

    /**
     * The id keeps the spelling rl_jalde_lor_setting_notfication_time, so code looking it up must
     * match that spelling.
     */
    public final RelativeLayout rlJaldeLorSettingNotficationTime;

    public final TextView tvAuthorHint;

    public final TextView tvAuthorLabel;

    public final TextView tvLanguage;

    public final TextView tvNotificationLabel;

    public final TextView tvNotificationTime;

    public final TextView tvQuoteSubtitle;

    public final TextView tvQuoteTitle;

    public final TextView tvSmartWatchLabel;


    public ActivityJaldeLorSettingBinding(DataBindingComponent component, View root, View backgroundView, SwitchButton cbHomeOpen, SwitchButton cbNotification, SwitchButton cbShowAuthor, SwitchButton cbSmartWatch, ToolbarCommonBinding includeToolbar, View layoutAuthor, View layoutLanguage, View layoutSmartWatch, RelativeLayout rlJaldeLorSettingNotficationTime, TextView tvAuthorHint, TextView tvAuthorLabel, TextView tvLanguage, TextView tvNotificationLabel, TextView tvNotificationTime, TextView tvQuoteSubtitle, TextView tvQuoteTitle, TextView tvSmartWatchLabel) {
        // The 0 registers no observed fields; the parameter order matches slots 1 to 18 in the
        // Impl's viewIds.
        super((Object) component, root, 0);
        this.backgroundView = backgroundView;
        this.cbHomeOpen = cbHomeOpen;
        this.cbNotification = cbNotification;
        this.cbShowAuthor = cbShowAuthor;
        this.cbSmartWatch = cbSmartWatch;
        this.includeToolbar = includeToolbar;
        this.layoutAuthor = layoutAuthor;
        this.layoutLanguage = layoutLanguage;
        this.layoutSmartWatch = layoutSmartWatch;
        this.rlJaldeLorSettingNotficationTime = rlJaldeLorSettingNotficationTime;
        this.tvAuthorHint = tvAuthorHint;
        this.tvAuthorLabel = tvAuthorLabel;
        this.tvLanguage = tvLanguage;
        this.tvNotificationLabel = tvNotificationLabel;
        this.tvNotificationTime = tvNotificationTime;
        this.tvQuoteSubtitle = tvQuoteSubtitle;
        this.tvQuoteTitle = tvQuoteTitle;
        this.tvSmartWatchLabel = tvSmartWatchLabel;
    }

}

package com.dradanor.orunningplus.databinding;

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

    public final CheckBox cbHomeOpen;

    public final CheckBox cbNotification;

    public final CheckBox cbShowAuthor;

    public final CheckBox cbSmartWatch;

    public final ToolbarCommonBinding includeToolbar;

    public final View layoutAuthor;

    public final View layoutLanguage;

    public final View layoutSmartWatch;

    public final RelativeLayout rlJaldeLorSettingNotficationTime;

    public final TextView tvAuthorHint;

    public final TextView tvAuthorLabel;

    public final TextView tvLanguage;

    public final TextView tvNotificationLabel;

    public final TextView tvNotificationTime;

    public final TextView tvQuoteSubtitle;

    public final TextView tvQuoteTitle;

    public final TextView tvSmartWatchLabel;


    public ActivityJaldeLorSettingBinding(DataBindingComponent component, View root, View backgroundView, CheckBox cbHomeOpen, CheckBox cbNotification, CheckBox cbShowAuthor, CheckBox cbSmartWatch, ToolbarCommonBinding includeToolbar, View layoutAuthor, View layoutLanguage, View layoutSmartWatch, RelativeLayout rlJaldeLorSettingNotficationTime, TextView tvAuthorHint, TextView tvAuthorLabel, TextView tvLanguage, TextView tvNotificationLabel, TextView tvNotificationTime, TextView tvQuoteSubtitle, TextView tvQuoteTitle, TextView tvSmartWatchLabel) {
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

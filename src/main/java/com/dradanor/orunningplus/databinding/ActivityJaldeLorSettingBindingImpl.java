/*
 * Implements the rebind cycle for the settings screen, holding one dirty flag and forwarding each
 * step to the included toolbar binding. invalidateAll raises the flag, invalidates the toolbar and
 * requests a rebind. executeBindings lowers the flag and then binds the toolbar, and
 * hasPendingBindings answers true if either still has work. No variable or observable is read, so
 * the switches and labels keep whatever state screen code gives them.
 */
package com.dradanor.orunningplus.databinding;

import com.suke.widget.SwitchButton;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityJaldeLorSettingBindingImpl extends ActivityJaldeLorSettingBinding {

    /**
     * Takes only 0 and 1: it is 1 after invalidateAll and 0 once executeBindings has run, and each
     * access holds this object's lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Eighteen slots in constructor order, from background_view at 1 to tv_smart_watch_label
        // at 18.
        viewIds.put(com.dradanor.orunningplus.R.id.background_view, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.cb_home_open, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.cb_notification, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.cb_show_author, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.cb_smart_watch, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_author, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_language, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_smart_watch, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_jalde_lor_setting_notfication_time, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_author_hint, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_author_label, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_language, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_notification_label, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_notification_time, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_quote_subtitle, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_quote_title, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_smart_watch_label, 18);
    }

    public ActivityJaldeLorSettingBindingImpl(DataBindingComponent component, View root, View backgroundView, SwitchButton cbHomeOpen, SwitchButton cbNotification, SwitchButton cbShowAuthor, SwitchButton cbSmartWatch, ToolbarCommonBinding includeToolbar, View layoutAuthor, View layoutLanguage, View layoutSmartWatch, RelativeLayout rlJaldeLorSettingNotficationTime, TextView tvAuthorHint, TextView tvAuthorLabel, TextView tvLanguage, TextView tvNotificationLabel, TextView tvNotificationTime, TextView tvQuoteSubtitle, TextView tvQuoteTitle, TextView tvSmartWatchLabel) {
        super(component, root, backgroundView, cbHomeOpen, cbNotification, cbShowAuthor, cbSmartWatch, includeToolbar, layoutAuthor, layoutLanguage, layoutSmartWatch, rlJaldeLorSettingNotficationTime, tvAuthorHint, tvAuthorLabel, tvLanguage, tvNotificationLabel, tvNotificationTime, tvQuoteSubtitle, tvQuoteTitle, tvSmartWatchLabel);
    }

    @Override
    public final void executeBindings() {
        // The flag is cleared before the toolbar is bound, so a call to invalidateAll that lands
        // while the toolbar binds leaves 1 in place for the next pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (includeToolbar != null) {
            executeBindingsOn(includeToolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the local flag, so a toolbar invalidated on its own still makes this
        // return true while dirtyFlags is 0.
        if (includeToolbar != null && includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (includeToolbar != null) {
            includeToolbar.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and value and stores nothing.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The same owner goes to the toolbar binding so both follow one lifecycle; a null toolbar
        // is skipped.
        super.setLifecycleOwner(lifecycleOwner);
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any input, since the constructor registered 0 observed fields.
        return false;
    }

}

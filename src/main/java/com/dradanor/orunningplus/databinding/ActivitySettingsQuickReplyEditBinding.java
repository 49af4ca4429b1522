package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.them.ToolbarTextView;

/**
 * Binding of layout activity_settings_quick_reply_edit: one final field per view.
 */
public abstract class ActivitySettingsQuickReplyEditBinding extends ViewDataBinding {

    public final EditText text;

    public final ImageView view1;

    public final LinearLayout layout;

    public final RelativeLayout layout1;

    public final ToolbarTextView view2;

    public final ThemeTextView view3;

    public ActivitySettingsQuickReplyEditBinding(DataBindingComponent bindingComponent, View root, EditText text, ImageView view1, LinearLayout layout, RelativeLayout layout1, ToolbarTextView view2, ThemeTextView view3) {
        super((Object) bindingComponent, root, 0);
        this.text = text;
        this.view1 = view1;
        this.layout = layout;
        this.layout1 = layout1;
        this.view2 = view2;
        this.view3 = view3;
    }

}

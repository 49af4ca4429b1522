package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.suke.widget.SwitchButton;

/**
 * Binding of layout activity_settings_quick_reply: one final field per view.
 */
public abstract class ActivitySettingsQuickReplyBinding extends ViewDataBinding {

    public final ToolbarCommonBinding toolbar;

    public final ImageView view1;

    public final LinearLayout layout;

    public final LinearLayout layout1;

    public final RecyclerView view2;

    public final SwitchButton button;

    public final ThemeTextView view3;

    public final ThemeTextView view4;

    public final ThemeTextView view5;

    public ActivitySettingsQuickReplyBinding(DataBindingComponent bindingComponent, View root, ToolbarCommonBinding toolbar, ImageView view1, LinearLayout layout, LinearLayout layout1, RecyclerView view2, SwitchButton button, ThemeTextView view3, ThemeTextView view4, ThemeTextView view5) {
        super((Object) bindingComponent, root, 0);
        this.toolbar = toolbar;
        this.view1 = view1;
        this.layout = layout;
        this.layout1 = layout1;
        this.view2 = view2;
        this.button = button;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }

}

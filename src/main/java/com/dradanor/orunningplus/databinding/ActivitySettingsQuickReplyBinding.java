/*
 * Gives a screen typed access to layout activity_settings_quick_reply. Nine views come in through
 * the constructor and are kept in final fields. quickReplyLayout is the only field found in the
 * inflated root by id.
 */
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

    public final ToolbarCommonBinding a;

    public final ImageView b;

    public final LinearLayout c;

    public final LinearLayout d;

    public final RecyclerView e;

    public final SwitchButton f;

    public final ThemeTextView g;

    public final ThemeTextView h;

    public final ThemeTextView i;

    /** The part of the screen with the reply list, shown only while the switch is on. */
    public final android.widget.LinearLayout quickReplyLayout;

    public ActivitySettingsQuickReplyBinding(DataBindingComponent bindingComponent, View root, ToolbarCommonBinding a, ImageView b, LinearLayout c, LinearLayout d, RecyclerView e, SwitchButton f, ThemeTextView g, ThemeTextView h, ThemeTextView i) {
        // The 0 registers no observable fields. c and d, like g, h and i, share a type, so their
        // order in the call is not compiler-checked.
        super((Object) bindingComponent, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        // Searched after the arguments are stored. It is null when no view has quick_reply_layout,
        // and construction throws ClassCastException if the view found is not a LinearLayout.
        // Nothing links it to c or d, though they share its type.
        this.quickReplyLayout = root.findViewById(com.dradanor.orunningplus.R.id.quick_reply_layout);
    }

}

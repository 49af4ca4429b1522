package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.them.ThemeTextView;

/**
 * Binding of layout activity_manager_specific: one final field per view.
 */
public abstract class ActivityManagerSpecificBinding extends ViewDataBinding {

    public final ImageView a;

    public final RecyclerView b;

    public final RecyclerView c;

    public final RelativeLayout d;

    public final ThemeTextView e;

    public final ThemeTextView f;

    public final ThemeTextView g;

    public final ThemeTextView h;

    public final LinearLayout i;

    public ActivityManagerSpecificBinding(DataBindingComponent component, View root, ImageView a, RecyclerView b, RecyclerView c, RelativeLayout d, ThemeTextView e, ThemeTextView f, ThemeTextView g, ThemeTextView h, LinearLayout i) {
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

}

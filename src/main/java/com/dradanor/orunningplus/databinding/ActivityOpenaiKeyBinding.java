/*
 * Holds fifteen view references as public final fields for callers to read and write directly. One
 * of them, stored in g, is the binding of an included toolbar layout.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout activity_openai_key: one final field per view its users touch.
 */
public abstract class ActivityOpenaiKeyBinding extends ViewDataBinding {

    public final TextView a;

    public final TextView b;

    public final Button btnConfirm;

    public final ImageView c;

    public final TextView d;

    public final View e;

    /**
     * Callers read this EditText's text themselves; no two-way binding mirrors it anywhere.
     */
    public final EditText etKey;

    public final TextView f;

    /**
     * Typed ToolbarCommonBinding, so it is a child binding; the Impl passes executeBindings,
     * invalidateAll, hasPendingBindings and the lifecycle owner on to it when it is not null.
     */
    public final ToolbarCommonBinding g;

    public final TextView h;

    public final View i;

    public final TextView j;

    public final TextView k;

    public final TextView l;

    public final TextView tvDescriptionCount;


    public ActivityOpenaiKeyBinding(DataBindingComponent component, View root, TextView a, TextView b, Button btnConfirm, ImageView c, TextView d, View e, EditText etKey, TextView f, ToolbarCommonBinding g, TextView h, View i, TextView j, TextView k, TextView l, TextView tvDescriptionCount) {
        // 0 observable fields: nothing in this layout is watched for changes.
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.btnConfirm = btnConfirm;
        this.c = c;
        this.d = d;
        this.e = e;
        this.etKey = etKey;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.tvDescriptionCount = tvDescriptionCount;
    }

}

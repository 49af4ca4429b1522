/*
 * Holds direct references to eleven views of one screen, among them one SwitchCompat and three
 * TextViews. The constructor stores each of them once in a final field.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Binding of layout activity_privacy_policy: one final field per view its users touch.
 */
public abstract class ActivityPrivacyPolicyBinding extends ViewDataBinding {

    public final View a;

    public final View b;

    public final View c;

    public final TextView d;

    public final SwitchCompat e;

    public final View f;

    public final View g;

    public final View h;

    public final View i;

    public final TextView j;

    public final TextView k;


    /**
     * The parameter order must match the Impl's slot order, slots 1 through 11.
     */
    public ActivityPrivacyPolicyBinding(DataBindingComponent component, View root, View a, View b, View c, TextView d, SwitchCompat e, View f, View g, View h, View i, TextView j, TextView k) {
        // Zero tells ViewDataBinding to track no observable fields, so no field listeners are
        // created.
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
        this.j = j;
        this.k = k;
    }

}

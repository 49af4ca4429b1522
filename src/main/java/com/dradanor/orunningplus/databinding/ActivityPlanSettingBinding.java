/*
 * Holds ten views of one layout in public final fields: one ImageView, four plain Views, four
 * TextViews and one SwitchButton. The constructor sets each field once.
 * ActivityPlanSettingBindingImpl adds the dirty-flag handling.
 */
package com.dradanor.orunningplus.databinding;

import com.suke.widget.SwitchButton;
import android.widget.TextView;
import android.widget.ImageView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_plan_setting: one final field per view its users touch.
 */
public abstract class ActivityPlanSettingBinding extends ViewDataBinding {

    public final ImageView a;

    public final View b;

    public final View e;

    public final View g;

    public final TextView h;

    public final TextView i;

    public final TextView j;

    public final TextView k;

    /**
     * d and f are declared after k, so they come last in the constructor and take slots 9 and 10
     * in the implementation's slot table.
     */
    public final View d;

    public final SwitchButton f;


    public ActivityPlanSettingBinding(DataBindingComponent component, View root, ImageView a, View b, View e, View g, TextView h, TextView i, TextView j, TextView k, View d, SwitchButton f) {
        // Registers no observable fields, so onFieldChange is never given a field id to handle.
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.e = e;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.d = d;
        this.f = f;
    }

}

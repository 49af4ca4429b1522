/*
 * Abstract base binding that keeps the views passed to its constructor in public final fields:
 * four TextViews, one plain View, one EditText and one nested ToolbarCommonBinding. All of them
 * are reachable without lookups.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.TextView;

/**
 * Binding of layout activity_world_clock_abbreviation: one final field per view its users touch.
 */
public abstract class ActivityWorldClockAbbreviationBinding extends ViewDataBinding {

    public final TextView a;

    public final ToolbarCommonBinding b;

    public final View c;

    public final TextView d;

    public final TextView e;

    public final EditText etAbbreviation;

    public final TextView f;


    public ActivityWorldClockAbbreviationBinding(DataBindingComponent component, View root, TextView a, ToolbarCommonBinding b, View c, TextView d, TextView e, EditText etAbbreviation, TextView f) {
        // The Object cast selects that super constructor, and 0 declares no observable fields.
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.etAbbreviation = etAbbreviation;
        this.f = f;
    }

}

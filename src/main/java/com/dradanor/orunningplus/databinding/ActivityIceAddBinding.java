/*
 * Keeps typed references to twelve views of one layout, fixed at construction: five TextViews, two
 * ImageViews, three plain Views and two EditTexts. It holds no nested binding, so its Impl has
 * nothing to forward.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout activity_ice_add: one final field per view its users touch.
 */
public abstract class ActivityIceAddBinding extends ViewDataBinding {

    public final TextView a;

    public final TextView b;

    public final ImageView c;

    public final android.widget.ImageView d;

    public final View e;

    /**
     * editIceName and editIceNumber sit between e and f, taking slots 6 and 7 in the subclass's id
     * table.
     */
    public final EditText editIceName;

    public final EditText editIceNumber;

    public final View f;

    public final View g;

    public final TextView h;

    public final TextView i;

    public final TextView j;


    /**
     * Gives the base 0 observed fields; arguments run in slot order, 1 to 12.
     */
    public ActivityIceAddBinding(DataBindingComponent component, View root, TextView a, TextView b, ImageView c, android.widget.ImageView d, View e, EditText editIceName, EditText editIceNumber, View f, View g, TextView h, TextView i, TextView j) {
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.editIceName = editIceName;
        this.editIceNumber = editIceNumber;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

}

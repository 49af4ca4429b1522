/*
 * Stores twenty-two view references passed to the constructor as public final fields for callers
 * to use directly. There are no variables or observable fields, so the base class is told to track
 * 0.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_openai_dial: one final field per view its users touch.
 */
public abstract class ActivityOpenaiDialBinding extends ViewDataBinding {

    /**
     * A plain Button; the binding sets no listeners, so any click handling is attached by callers.
     */
    public final Button btnGenerate;

    public final View e;

    /**
     * Callers read the text of this EditText directly; no two-way binding keeps it in sync.
     */
    public final EditText etPrompt;

    public final View f;

    public final TextView g;

    public final TextView h;

    public final ImageView i;

    public final ImageView j;

    public final View k;

    public final RecyclerView l;

    public final TextView m;

    public final TextView n;

    public final TextView o;

    public final TextView p;

    public final View q;

    public final ImageView r;

    public final TextView s;

    public final TextView t;

    /**
     * This field and the three after it are spelled with full package names, yet they are the same
     * android.widget ImageView and TextView types as the imported ones.
     */
    public final android.widget.ImageView aiHistory1Img;

    public final android.widget.ImageView aiHistory2Img;

    public final android.widget.ImageView aiHistory3Img;

    public final android.widget.TextView tvNoHistory;


    /**
     * Arguments must come in field order. The Impl passes them through unchanged, so swapping two
     * same-typed arguments, such as two TextViews, would still compile but point fields at the
     * wrong views.
     */
    public ActivityOpenaiDialBinding(DataBindingComponent component, View root, Button btnGenerate, View e, EditText etPrompt, View f, TextView g, TextView h, ImageView i, ImageView j, View k, RecyclerView l, TextView m, TextView n, TextView o, TextView p, View q, ImageView r, TextView s, TextView t, android.widget.ImageView aiHistory1Img, android.widget.ImageView aiHistory2Img, android.widget.ImageView aiHistory3Img, android.widget.TextView tvNoHistory) {
        super((Object) component, root, 0);
        this.btnGenerate = btnGenerate;
        this.e = e;
        this.etPrompt = etPrompt;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.aiHistory1Img = aiHistory1Img;
        this.aiHistory2Img = aiHistory2Img;
        this.aiHistory3Img = aiHistory3Img;
        this.tvNoHistory = tvNoHistory;
    }

}

/*
 * Holds references to one layout's views as public final fields set once by the constructor: an
 * ImageView, two RelativeLayouts, a ToolbarTextView and two ThemeTextViews.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.them.ToolbarTextView;

/**
 * Binding of layout activity_menstruation_introduced: one final field per view.
 */
public abstract class ActivityMenstruationIntroducedBinding extends ViewDataBinding {

    public final ImageView a;

    public final RelativeLayout b;

    public final RelativeLayout c;

    public final ToolbarTextView d;

    public final ThemeTextView e;

    public final ThemeTextView f;

    /**
     * super receives root and 0, declaring no observable local fields. The six views are then
     * stored in parameter order without null checks.
     */
    public ActivityMenstruationIntroducedBinding(DataBindingComponent component, View root, ImageView a, RelativeLayout b, RelativeLayout c, ToolbarTextView d, ThemeTextView e, ThemeTextView f) {
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

}

package com.dradanor.orunningplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of toolbar_common, the title bar included by most screens: back arrow, title, and an
 * optional right-hand text and icon over a background view.
 */
public abstract class ToolbarCommonBinding extends ViewDataBinding {

    public final View toolbarBackground;

    public final RelativeLayout toolbarLayout;

    /** toolbarLayout under the name the playback screen reads it by. */
    public RelativeLayout getCustomToolbarLayout() { return toolbarLayout; }

    public final ImageView ivBack;

    public final TextView tvTitle;

    public final TextView toolbarTitle;

    public final TextView tvRight;

    public final ImageView ivRight;

    /** The thin line under the bar (null in a toolbar layout without one). */
    public final View viewLine;

    /**
     * The same views under the short names most screens read them by: a the back arrow, b the right icon, c the
     * background, d the right-hand text, e the title.
     */
    public final ImageView a;

    public final ImageView b;

    public final View c;

    public final TextView d;

    public final TextView e;

    public ToolbarCommonBinding(Object component, View root, View toolbarBackground,
            RelativeLayout toolbarLayout, ImageView ivBack, TextView tvTitle, TextView toolbarTitle,
            TextView tvRight, ImageView ivRight) {
        this(component, root, toolbarBackground, toolbarLayout, ivBack, tvTitle, toolbarTitle, tvRight, ivRight,
                ivRight, toolbarBackground, tvRight, tvTitle);
    }

    /** A bar whose short names b..e stand for other of its views (toolbar_save's: b the background, d the title, e the right-hand text). */
    protected ToolbarCommonBinding(Object component, View root, View toolbarBackground,
            RelativeLayout toolbarLayout, ImageView ivBack, TextView tvTitle, TextView toolbarTitle,
            TextView tvRight, ImageView ivRight, ImageView b, View c, TextView d, TextView e) {
        // No observed fields: the toolbar has no expressions.
        super(component, root, 0);
        this.toolbarBackground = toolbarBackground;
        this.toolbarLayout = toolbarLayout;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.toolbarTitle = toolbarTitle;
        this.tvRight = tvRight;
        this.ivRight = ivRight;
        this.viewLine = root.findViewById(com.dradanor.orunningplus.R.id.view_line);
        this.a = ivBack;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}

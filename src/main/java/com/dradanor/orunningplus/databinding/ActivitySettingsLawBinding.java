/*
 * Gives screens typed access to layout activity_settings_law. Nine views arrive as constructor
 * arguments under positional names. Seven more fields are found in the inflated root by id, and
 * includeToolbar is the toolbar argument itself. Looked-up fields are null when their id is
 * missing from the layout.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.BindingLookup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.them.ThemeTextView;

/**
 * Binding of layout activity_settings_law: one final field per view.
 */
public abstract class ActivitySettingsLawBinding extends ViewDataBinding {

    public final CardView view1;

    public final ToolbarCommonBinding toolbar;

    public final LinearLayout layout;

    public final RelativeLayout layout1;

    public final RelativeLayout layout2;

    public final RelativeLayout layout3;

    public final ThemeTextView view2;

    public final ThemeTextView view3;

    public final ThemeTextView view4;

    // read by the screens under their own names: found in the root by id

    public final androidx.cardview.widget.CardView cardSettings;

    /**
     * Same object as toolbar: an included layout is held as a binding, so it is copied from the
     * argument instead of being searched for.
     */
    public final ToolbarCommonBinding includeToolbar;

    /**
     * Typed View, so whatever view carries these ids is stored without a cast.
     */
    public final android.view.View itemLegalInfo;

    public final android.view.View itemVulnerability;

    public final android.view.View layoutBackground;

    /**
     * Typed TextView: the generic findViewById result is cast on assignment, so a non-TextView
     * under these ids throws ClassCastException during construction.
     */
    public final android.widget.TextView tvLabelFirst;

    public final android.widget.TextView tvLabelSecond;

    public final android.widget.TextView tvLabelThird;

    /**
     * Arguments follow field order. layout1 to layout3 and view2 to view4 each share a type, so
     * swapping within either group still compiles.
     */
    public ActivitySettingsLawBinding(DataBindingComponent bindingComponent, View root, CardView view1, ToolbarCommonBinding toolbar, LinearLayout layout, RelativeLayout layout1, RelativeLayout layout2, RelativeLayout layout3, ThemeTextView view2, ThemeTextView view3, ThemeTextView view4) {
        super((Object) bindingComponent, root, 0);
        this.view1 = view1;
        this.toolbar = toolbar;
        this.layout = layout;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        // cardSettings is searched independently of view1, although both are CardView; nothing
        // here guarantees they are the same view.
        this.cardSettings = root.findViewById(com.dradanor.orunningplus.R.id.card_settings);
        this.includeToolbar = toolbar;
        this.itemLegalInfo = root.findViewById(com.dradanor.orunningplus.R.id.item_legal_info);
        this.itemVulnerability = root.findViewById(com.dradanor.orunningplus.R.id.item_vulnerability);
        this.layoutBackground = root.findViewById(com.dradanor.orunningplus.R.id.layout_background);
        this.tvLabelFirst = root.findViewById(com.dradanor.orunningplus.R.id.tv_label_first);
        this.tvLabelSecond = root.findViewById(com.dradanor.orunningplus.R.id.tv_label_second);
        this.tvLabelThird = root.findViewById(com.dradanor.orunningplus.R.id.tv_label_third);
    }

}

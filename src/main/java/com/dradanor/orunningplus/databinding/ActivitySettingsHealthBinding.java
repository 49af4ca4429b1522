/*
 * Gives screens typed access to layout activity_settings_health in two ways. Twenty-seven views
 * arrive as constructor arguments and are stored under positional names such as layout1 or view3.
 * A second set of fields, read under descriptive names, is filled by searching the inflated root
 * by id. The one exception is includeToolbar, which is the same object as toolbar. The two sets
 * are built independently, so nothing ties a positional field to a looked-up one. A looked-up
 * field is null when the layout has no view with its id.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.BindingLookup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.them.ThemeTextView;

/**
 * Binding of layout activity_settings_health: one final field per view.
 */
public abstract class ActivitySettingsHealthBinding extends ViewDataBinding {

    public final RelativeLayout layout;

    public final CardView view1;

    /**
     * The included toolbar's binding, not a View; includeToolbar below refers to this same object.
     */
    public final ToolbarCommonBinding toolbar;

    public final ImageView view2;

    public final RelativeLayout layout1;

    public final RelativeLayout layout2;

    public final RelativeLayout layout3;

    public final RelativeLayout layout4;

    public final RelativeLayout layout5;

    public final RelativeLayout layout6;

    /**
     * layout7 is the only LinearLayout among the positional layouts; all the others are
     * RelativeLayout.
     */
    public final LinearLayout layout7;

    public final RelativeLayout layout8;

    public final RelativeLayout layout9;

    public final RelativeLayout layout10;

    public final RelativeLayout layout11;

    public final RelativeLayout layout12;

    public final ThemeTextView view3;

    public final ThemeTextView view4;

    public final ThemeTextView view5;

    public final ThemeTextView view6;

    public final ThemeTextView view7;

    public final ThemeTextView view8;

    public final ThemeTextView view9;

    public final ThemeTextView view10;

    public final ThemeTextView view11;

    public final ThemeTextView view12;

    public final ThemeTextView view13;

    // read by the screens under their own names: found in the root by id

    public final androidx.cardview.widget.CardView cardSettings;

    /**
     * Assigned from the toolbar argument rather than found by id. It is therefore always the same
     * binding as toolbar, and null only when toolbar is null.
     */
    public final ToolbarCommonBinding includeToolbar;

    /**
     * The item fields are typed View, so any view class found under their ids is accepted without
     * a cast.
     */
    public final android.view.View itemBreast;

    public final android.view.View itemCrp;

    public final android.view.View itemGeneralFirst;

    public final android.view.View itemGeneralSecond;

    public final android.view.View itemHal;

    public final android.view.View itemHeartRate;

    public final android.view.View itemMelriTec;

    public final android.view.View itemTemperature;

    public final android.view.View itemVeepooFirst;

    public final android.view.View itemVeepooSecond;

    public final android.view.View itemVeepooThird;

    /**
     * Typed ImageView. findViewById is generic, so the assignment casts, and a view of another
     * class under iv_female_cycle throws ClassCastException while the binding is built.
     */
    public final android.widget.ImageView ivFemaleCycle;

    public final android.view.View layoutBackground;

    /**
     * The label fields are typed TextView, so the same cast applies. An EditText or any other
     * TextView subclass passes.
     */
    public final android.widget.TextView tvHealthy;

    public final android.widget.TextView tvLabelEighth;

    public final android.widget.TextView tvLabelFifth;

    public final android.widget.TextView tvLabelFirst;

    public final android.widget.TextView tvLabelFourth;

    public final android.widget.TextView tvLabelNinth;

    public final android.widget.TextView tvLabelSecond;

    public final android.widget.TextView tvLabelSeventh;

    public final android.widget.TextView tvLabelSixth;

    public final android.widget.TextView tvLabelTenth;

    public final android.widget.TextView tvLabelThird;

    /**
     * Parameters follow field order from layout to view13. The twelve RelativeLayout slots and the
     * eleven ThemeTextView slots each share a type, so an argument in the wrong place still
     * compiles.
     */
    public ActivitySettingsHealthBinding(DataBindingComponent bindingComponent, View root, RelativeLayout layout, CardView view1, ToolbarCommonBinding toolbar, ImageView view2, RelativeLayout layout1, RelativeLayout layout2, RelativeLayout layout3, RelativeLayout layout4, RelativeLayout layout5, RelativeLayout layout6, LinearLayout layout7, RelativeLayout layout8, RelativeLayout layout9, RelativeLayout layout10, RelativeLayout layout11, RelativeLayout layout12, ThemeTextView view3, ThemeTextView view4, ThemeTextView view5, ThemeTextView view6, ThemeTextView view7, ThemeTextView view8, ThemeTextView view9, ThemeTextView view10, ThemeTextView view11, ThemeTextView view12, ThemeTextView view13) {
        // No observable fields are registered (0), so nothing in this binding reacts to data
        // changes.
        super((Object) bindingComponent, root, 0);
        this.layout = layout;
        this.view1 = view1;
        this.toolbar = toolbar;
        this.view2 = view2;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.layout6 = layout6;
        this.layout7 = layout7;
        this.layout8 = layout8;
        this.layout9 = layout9;
        this.layout10 = layout10;
        this.layout11 = layout11;
        this.layout12 = layout12;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
        this.view10 = view10;
        this.view11 = view11;
        this.view12 = view12;
        this.view13 = view13;
        // The lookups run after the positional fields are set, twenty-five searches in all. Each
        // one walks the tree from root and gets null when no view under root has the id.
        this.cardSettings = root.findViewById(com.dradanor.orunningplus.R.id.card_settings);
        // An alias, not a lookup: an included layout is exposed as a binding, which findViewById
        // cannot return.
        this.includeToolbar = toolbar;
        this.itemBreast = root.findViewById(com.dradanor.orunningplus.R.id.item_breast);
        this.itemCrp = root.findViewById(com.dradanor.orunningplus.R.id.item_crp);
        this.itemGeneralFirst = root.findViewById(com.dradanor.orunningplus.R.id.item_general_first);
        this.itemGeneralSecond = root.findViewById(com.dradanor.orunningplus.R.id.item_general_second);
        this.itemHal = root.findViewById(com.dradanor.orunningplus.R.id.item_hal);
        this.itemHeartRate = root.findViewById(com.dradanor.orunningplus.R.id.item_heart_rate);
        this.itemMelriTec = root.findViewById(com.dradanor.orunningplus.R.id.item_melri_tec);
        this.itemTemperature = root.findViewById(com.dradanor.orunningplus.R.id.item_temperature);
        this.itemVeepooFirst = root.findViewById(com.dradanor.orunningplus.R.id.item_veepoo_first);
        this.itemVeepooSecond = root.findViewById(com.dradanor.orunningplus.R.id.item_veepoo_second);
        this.itemVeepooThird = root.findViewById(com.dradanor.orunningplus.R.id.item_veepoo_third);
        this.ivFemaleCycle = root.findViewById(com.dradanor.orunningplus.R.id.iv_female_cycle);
        this.layoutBackground = root.findViewById(com.dradanor.orunningplus.R.id.layout_background);
        this.tvHealthy = root.findViewById(com.dradanor.orunningplus.R.id.tv_healthy);
        // The ten label lookups are assigned in alphabetical order of their names, not numeric
        // order. Each is independent, so the order does not change the result.
        this.tvLabelEighth = root.findViewById(com.dradanor.orunningplus.R.id.tv_label_eighth);
        this.tvLabelFifth = root.findViewById(com.dradanor.orunningplus.R.id.tv_label_fifth);
        this.tvLabelFirst = root.findViewById(com.dradanor.orunningplus.R.id.tv_label_first);
        this.tvLabelFourth = root.findViewById(com.dradanor.orunningplus.R.id.tv_label_fourth);
        this.tvLabelNinth = root.findViewById(com.dradanor.orunningplus.R.id.tv_label_ninth);
        this.tvLabelSecond = root.findViewById(com.dradanor.orunningplus.R.id.tv_label_second);
        this.tvLabelSeventh = root.findViewById(com.dradanor.orunningplus.R.id.tv_label_seventh);
        this.tvLabelSixth = root.findViewById(com.dradanor.orunningplus.R.id.tv_label_sixth);
        this.tvLabelTenth = root.findViewById(com.dradanor.orunningplus.R.id.tv_label_tenth);
        this.tvLabelThird = root.findViewById(com.dradanor.orunningplus.R.id.tv_label_third);
    }

}

/*
 * Looks up sixteen views by id in the inflated root and keeps them in final fields: five
 * ImageViews, five level TextViews, five plain level Views and a title TextView. Every lookup
 * happens once, in the constructor, so views added to or replaced in the hierarchy later are not
 * reflected here. The subclass only adds the pending flag.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_select_sleep_state_mood: one final field per view its users touch.
 */
public abstract class ItemSelectSleepStateMoodBinding extends ViewDataBinding {

    /** The five mood choices (icon, text, tappable row) of the osl sleep day page and its title. Found in the root by id. */
    public final android.widget.ImageView moodIcon0;

    public final android.widget.ImageView moodIcon1;

    public final android.widget.ImageView moodIcon2;

    public final android.widget.ImageView moodIcon3;

    public final android.widget.ImageView moodIcon4;

    /**
     * The level texts and level views are numbered 1 to 5, one above the icon numbering of 0 to 4;
     * nothing here ties an icon to a level.
     */
    public final android.widget.TextView moodLevel1Text;

    public final android.widget.TextView moodLevel2Text;

    public final android.widget.TextView moodLevel3Text;

    public final android.widget.TextView moodLevel4Text;

    public final android.widget.TextView moodLevel5Text;

    /**
     * The level views are plain Views, so only View methods such as setOnClickListener or
     * setVisibility apply without a cast.
     */
    public final android.view.View moodLevel1View;

    public final android.view.View moodLevel2View;

    public final android.view.View moodLevel3View;

    public final android.view.View moodLevel4View;

    public final android.view.View moodLevel5View;

    public final android.widget.TextView moodTitleText;


    /**
     * Each findViewById searches the root and its descendants. An id missing from the inflated
     * layout leaves its field null, and a view of another type under that id fails the cast to the
     * field's type with a ClassCastException during construction.
     */
    public ItemSelectSleepStateMoodBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
        this.moodIcon0 = root.findViewById(com.dradanor.orunningplus.R.id.mood_icon_0);
        this.moodIcon1 = root.findViewById(com.dradanor.orunningplus.R.id.mood_icon_1);
        this.moodIcon2 = root.findViewById(com.dradanor.orunningplus.R.id.mood_icon_2);
        this.moodIcon3 = root.findViewById(com.dradanor.orunningplus.R.id.mood_icon_3);
        this.moodIcon4 = root.findViewById(com.dradanor.orunningplus.R.id.mood_icon_4);
        this.moodLevel1Text = root.findViewById(com.dradanor.orunningplus.R.id.mood_level_1_text);
        this.moodLevel2Text = root.findViewById(com.dradanor.orunningplus.R.id.mood_level_2_text);
        this.moodLevel3Text = root.findViewById(com.dradanor.orunningplus.R.id.mood_level_3_text);
        this.moodLevel4Text = root.findViewById(com.dradanor.orunningplus.R.id.mood_level_4_text);
        this.moodLevel5Text = root.findViewById(com.dradanor.orunningplus.R.id.mood_level_5_text);
        this.moodLevel1View = root.findViewById(com.dradanor.orunningplus.R.id.mood_level_1_view);
        this.moodLevel2View = root.findViewById(com.dradanor.orunningplus.R.id.mood_level_2_view);
        this.moodLevel3View = root.findViewById(com.dradanor.orunningplus.R.id.mood_level_3_view);
        this.moodLevel4View = root.findViewById(com.dradanor.orunningplus.R.id.mood_level_4_view);
        this.moodLevel5View = root.findViewById(com.dradanor.orunningplus.R.id.mood_level_5_view);
        this.moodTitleText = root.findViewById(com.dradanor.orunningplus.R.id.mood_title_text);
    }

}

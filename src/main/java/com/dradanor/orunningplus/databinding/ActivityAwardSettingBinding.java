/*
 * Holds direct references to the views of the award setting layout so callers can reach them
 * without lookups. The generated subclass passes each view in through the constructor, which
 * stores it in a final field; nothing here reads or changes the views.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of layout activity_award_setting: one final field per view its users touch.
 */
public abstract class ActivityAwardSettingBinding extends ViewDataBinding {

    /**
     * Each field is set once in the constructor with no checks, so a null argument leaves its
     * field null for the binding's whole life.
     */
    public final Button btnAwardDelete;

    public final Button btnAwardSave;

    public final EditText etAwardDescription;

    public final ImageView ivAwardBack;

    public final ImageView ivAwardIcon;

    public final LinearLayout llAwardCoins;

    public final LinearLayout llAwardIcon;

    public final LinearLayout llAwardName;

    public final TextView tvAwardCoins;

    public final TextView tvAwardName;

    public final TextView tvDescriptionCount;


    public ActivityAwardSettingBinding(DataBindingComponent component, View root, Button btnAwardDelete, Button btnAwardSave, EditText etAwardDescription, ImageView ivAwardBack, ImageView ivAwardIcon, LinearLayout llAwardCoins, LinearLayout llAwardIcon, LinearLayout llAwardName, TextView tvAwardCoins, TextView tvAwardName, TextView tvDescriptionCount) {
        // The 0 tells the base binding there are no observable local fields, so no change
        // listeners are registered for this layout.
        super((Object) component, root, 0);
        this.btnAwardDelete = btnAwardDelete;
        this.btnAwardSave = btnAwardSave;
        this.etAwardDescription = etAwardDescription;
        this.ivAwardBack = ivAwardBack;
        this.ivAwardIcon = ivAwardIcon;
        this.llAwardCoins = llAwardCoins;
        this.llAwardIcon = llAwardIcon;
        this.llAwardName = llAwardName;
        this.tvAwardCoins = tvAwardCoins;
        this.tvAwardName = tvAwardName;
        this.tvDescriptionCount = tvDescriptionCount;
    }

}

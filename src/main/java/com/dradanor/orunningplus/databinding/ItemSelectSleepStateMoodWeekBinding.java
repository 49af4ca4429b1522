/*
 * Looks up seven ImageViews by id in the inflated root, one per weekday from Sunday to Saturday,
 * and keeps them in final fields so callers reach a day's image without searching again. The
 * subclass adds only the handling of the pending flag.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradanor.orunningplus.R;

/**
 * Binding of layout item_select_sleep_state_mood_week: one final field per view its users touch.
 */
public abstract class ItemSelectSleepStateMoodWeekBinding extends ViewDataBinding {

    /** The mood image of each weekday slot (The is Tuesday), found in the root by id. */
    public final ImageView ivSleepStateMoodSun;

    public final ImageView ivSleepStateMoodMon;

    public final ImageView ivSleepStateMoodThe;

    public final ImageView ivSleepStateMoodWed;

    public final ImageView ivSleepStateMoodThu;

    public final ImageView ivSleepStateMoodFri;

    public final ImageView ivSleepStateMoodSat;


    /**
     * The lookups run once, in Sunday-first order. A missing id leaves that field null, and a view
     * that is not an ImageView under one of the ids throws a ClassCastException during
     * construction.
     */
    public ItemSelectSleepStateMoodWeekBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
        this.ivSleepStateMoodSun = root.findViewById(R.id.iv_sleep_state_mood_sun);
        this.ivSleepStateMoodMon = root.findViewById(R.id.iv_sleep_state_mood_mon);
        this.ivSleepStateMoodThe = root.findViewById(R.id.iv_sleep_state_mood_the);
        this.ivSleepStateMoodWed = root.findViewById(R.id.iv_sleep_state_mood_wed);
        this.ivSleepStateMoodThu = root.findViewById(R.id.iv_sleep_state_mood_thu);
        this.ivSleepStateMoodFri = root.findViewById(R.id.iv_sleep_state_mood_fri);
        this.ivSleepStateMoodSat = root.findViewById(R.id.iv_sleep_state_mood_sat);
    }

}

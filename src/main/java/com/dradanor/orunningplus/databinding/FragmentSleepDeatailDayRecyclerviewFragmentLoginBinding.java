/*
 * Abstract holder for eleven views, five ImageViews and six TextViews, exposed as public final
 * fields that are set once in the constructor. By name, five of the TextViews pair with the images
 * and one is a title.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout fragment_sleep_deatail_day_recyclerview_fragment_login: one final field per view its users touch.
 */
public abstract class FragmentSleepDeatailDayRecyclerviewFragmentLoginBinding extends ViewDataBinding {

    /**
     * Fields are in alphabetical order of name, so Fifth comes before First and Fourth before
     * Second. A field's position in this list is not the rank its name suggests.
     */
    public final ImageView ivMoodFifth;

    public final ImageView ivMoodFirst;

    public final ImageView ivMoodFourth;

    public final ImageView ivMoodSecond;

    public final ImageView ivMoodThird;

    public final TextView tvMoodFifth;

    public final TextView tvMoodFirst;

    public final TextView tvMoodFourth;

    public final TextView tvMoodSecond;

    public final TextView tvMoodThird;

    public final TextView tvMoodTitle;


    /**
     * The superclass receives 0 as its local-field count, so nothing is observed. Every argument
     * is stored as given, and a null view simply leaves its field null.
     */
    public FragmentSleepDeatailDayRecyclerviewFragmentLoginBinding(DataBindingComponent component, View root, ImageView ivMoodFifth, ImageView ivMoodFirst, ImageView ivMoodFourth, ImageView ivMoodSecond, ImageView ivMoodThird, TextView tvMoodFifth, TextView tvMoodFirst, TextView tvMoodFourth, TextView tvMoodSecond, TextView tvMoodThird, TextView tvMoodTitle) {
        super((Object) component, root, 0);
        this.ivMoodFifth = ivMoodFifth;
        this.ivMoodFirst = ivMoodFirst;
        this.ivMoodFourth = ivMoodFourth;
        this.ivMoodSecond = ivMoodSecond;
        this.ivMoodThird = ivMoodThird;
        this.tvMoodFifth = tvMoodFifth;
        this.tvMoodFirst = tvMoodFirst;
        this.tvMoodFourth = tvMoodFourth;
        this.tvMoodSecond = tvMoodSecond;
        this.tvMoodThird = tvMoodThird;
        this.tvMoodTitle = tvMoodTitle;
    }

}

/*
 * Holds final references to forty-seven views and one nested ToolbarCommonBinding of the
 * activity_time_format layout. The constructor that ActivityTimeFormatBindingImpl calls assigns
 * each of them once. Fields and parameters are in alphabetical order of their ids, which is also
 * the order of the slot table in the subclass. Nothing here updates a view; this class only fixes
 * the field set and the argument order.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout activity_time_format: one final field per view its users touch.
 */
public abstract class ActivityTimeFormatBinding extends ViewDataBinding {

    /**
     * The eight image fields form four checked/unchecked pairs (12, 24, Us12 and Us24). Each pair
     * takes two consecutive slots within slots 1 to 8.
     */
    public final ImageView image12Checked;

    public final ImageView image12Unchecked;

    public final ImageView image24Checked;

    public final ImageView image24Unchecked;

    public final ImageView imageUs12Checked;

    public final ImageView imageUs12Unchecked;

    public final ImageView imageUs24Checked;

    public final ImageView imageUs24Unchecked;

    /**
     * This field holds a nested binding rather than a view. ActivityTimeFormatBindingImpl passes
     * executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner on to it when it is
     * not null.
     */
    public final ToolbarCommonBinding includeToolbar;

    /**
     * The format icons come as four indexed pairs, 0 to 3, with all checked icons declared before
     * all unchecked ones. As a result, ivFormatChecked1 and ivFormatUnchecked1 sit four slots
     * apart, in slots 11 and 15.
     */
    public final ImageView ivFormatChecked0;

    public final ImageView ivFormatChecked1;

    public final ImageView ivFormatChecked2;

    public final ImageView ivFormatChecked3;

    public final ImageView ivFormatUnchecked0;

    public final ImageView ivFormatUnchecked1;

    public final ImageView ivFormatUnchecked2;

    public final ImageView ivFormatUnchecked3;

    /**
     * ivFri, ivSun and ivUs are each followed directly by a Checked partner, so each pair takes
     * adjacent slots (18 and 19, 20 and 21, 22 and 23).
     */
    public final ImageView ivFri;

    public final ImageView ivFriChecked;

    public final ImageView ivSun;

    public final ImageView ivSunChecked;

    public final ImageView ivUs;

    public final ImageView ivUsChecked;

    /**
     * The week icons come as three indexed pairs, 0 to 2, with checked icons declared before
     * unchecked ones, as with the format icons.
     */
    public final ImageView ivWeekChecked0;

    public final ImageView ivWeekChecked1;

    public final ImageView ivWeekChecked2;

    public final ImageView ivWeekUnchecked0;

    public final ImageView ivWeekUnchecked1;

    public final ImageView ivWeekUnchecked2;

    /**
     * The lay fields are typed only as View, so widget-specific methods on them need a cast.
     */
    public final View lay12;

    public final View layContent;

    public final View layFri;

    public final View layPoint;

    public final View layPound;

    public final View laySun;

    public final View layUnit;

    public final View layUs;

    /**
     * lineTime is a TextView, while lineWeek is a plain View despite the matching names.
     */
    public final TextView lineTime;

    public final View lineWeek;

    /**
     * The tvTime fields share suffixes with the image pairs (12, 24, Us12 and Us24), but no code
     * here links a text view to an icon.
     */
    public final TextView tvTime12;

    public final TextView tvTime24;

    public final TextView tvTimeUs12;

    public final TextView tvTimeUs24;

    public final TextView tvTitleTime;

    public final TextView tvTitleWeek;

    public final TextView tvWeekFri;

    public final TextView tvWeekSun;

    public final TextView tvWeekUs;


    /**
     * The parameter order must match the super call in ActivityTimeFormatBindingImpl. With
     * forty-eight arguments, most sharing the ImageView, TextView or View type, a swap still
     * compiles but binds the wrong view. Zero observable local fields are registered, which
     * matches onFieldChange always returning false.
     */
    public ActivityTimeFormatBinding(DataBindingComponent component, View root, ImageView image12Checked, ImageView image12Unchecked, ImageView image24Checked, ImageView image24Unchecked, ImageView imageUs12Checked, ImageView imageUs12Unchecked, ImageView imageUs24Checked, ImageView imageUs24Unchecked, ToolbarCommonBinding includeToolbar, ImageView ivFormatChecked0, ImageView ivFormatChecked1, ImageView ivFormatChecked2, ImageView ivFormatChecked3, ImageView ivFormatUnchecked0, ImageView ivFormatUnchecked1, ImageView ivFormatUnchecked2, ImageView ivFormatUnchecked3, ImageView ivFri, ImageView ivFriChecked, ImageView ivSun, ImageView ivSunChecked, ImageView ivUs, ImageView ivUsChecked, ImageView ivWeekChecked0, ImageView ivWeekChecked1, ImageView ivWeekChecked2, ImageView ivWeekUnchecked0, ImageView ivWeekUnchecked1, ImageView ivWeekUnchecked2, View lay12, View layContent, View layFri, View layPoint, View layPound, View laySun, View layUnit, View layUs, TextView lineTime, View lineWeek, TextView tvTime12, TextView tvTime24, TextView tvTimeUs12, TextView tvTimeUs24, TextView tvTitleTime, TextView tvTitleWeek, TextView tvWeekFri, TextView tvWeekSun, TextView tvWeekUs) {
        super((Object) component, root, 0);
        this.image12Checked = image12Checked;
        this.image12Unchecked = image12Unchecked;
        this.image24Checked = image24Checked;
        this.image24Unchecked = image24Unchecked;
        this.imageUs12Checked = imageUs12Checked;
        this.imageUs12Unchecked = imageUs12Unchecked;
        this.imageUs24Checked = imageUs24Checked;
        this.imageUs24Unchecked = imageUs24Unchecked;
        this.includeToolbar = includeToolbar;
        this.ivFormatChecked0 = ivFormatChecked0;
        this.ivFormatChecked1 = ivFormatChecked1;
        this.ivFormatChecked2 = ivFormatChecked2;
        this.ivFormatChecked3 = ivFormatChecked3;
        this.ivFormatUnchecked0 = ivFormatUnchecked0;
        this.ivFormatUnchecked1 = ivFormatUnchecked1;
        this.ivFormatUnchecked2 = ivFormatUnchecked2;
        this.ivFormatUnchecked3 = ivFormatUnchecked3;
        this.ivFri = ivFri;
        this.ivFriChecked = ivFriChecked;
        this.ivSun = ivSun;
        this.ivSunChecked = ivSunChecked;
        this.ivUs = ivUs;
        this.ivUsChecked = ivUsChecked;
        this.ivWeekChecked0 = ivWeekChecked0;
        this.ivWeekChecked1 = ivWeekChecked1;
        this.ivWeekChecked2 = ivWeekChecked2;
        this.ivWeekUnchecked0 = ivWeekUnchecked0;
        this.ivWeekUnchecked1 = ivWeekUnchecked1;
        this.ivWeekUnchecked2 = ivWeekUnchecked2;
        this.lay12 = lay12;
        this.layContent = layContent;
        this.layFri = layFri;
        this.layPoint = layPoint;
        this.layPound = layPound;
        this.laySun = laySun;
        this.layUnit = layUnit;
        this.layUs = layUs;
        this.lineTime = lineTime;
        this.lineWeek = lineWeek;
        this.tvTime12 = tvTime12;
        this.tvTime24 = tvTime24;
        this.tvTimeUs12 = tvTimeUs12;
        this.tvTimeUs24 = tvTimeUs24;
        this.tvTitleTime = tvTitleTime;
        this.tvTitleWeek = tvTitleWeek;
        this.tvWeekFri = tvWeekFri;
        this.tvWeekSun = tvWeekSun;
        this.tvWeekUs = tvWeekUs;
    }

}

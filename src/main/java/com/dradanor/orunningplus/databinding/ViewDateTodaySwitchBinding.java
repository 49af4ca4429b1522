/*
 * Gives callers typed access to the eleven views of view_date_today_switch. The constructor stores
 * each one in a final field, and inflate builds the layout through DataBindingUtil, which returns
 * the binding created for it. The 0 passed up is the count of observed local fields, so the base
 * class watches nothing.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout view_date_today_switch: one final field per view its users touch.
 */
public abstract class ViewDateTodaySwitchBinding extends ViewDataBinding {

    public final ImageView imgDateIcon;

    public final ImageView imgDateNext;

    public final ImageView imgDatePermission;

    public final ImageView imgDatePre;

    public final ImageView imgDateWeekly;

    public final TextView tvDateDay;

    public final TextView tvDateTime;

    public final TextView tvDateYear;
    /**
     * These three are typed with the fully qualified ImageView, which is the same class as the
     * imported one.
     */
    public final android.widget.ImageView dateSelectIv;
    public final android.widget.ImageView shareIv;
    public final android.widget.ImageView syncIv;


    public ViewDateTodaySwitchBinding(DataBindingComponent component, View root, ImageView imgDateIcon, ImageView imgDateNext, ImageView imgDatePermission, ImageView imgDatePre, ImageView imgDateWeekly, TextView tvDateDay, TextView tvDateTime, TextView tvDateYear, android.widget.ImageView dateSelectIv, android.widget.ImageView shareIv, android.widget.ImageView syncIv) {
        super((Object) component, root, 0);
        this.imgDateIcon = imgDateIcon;
        this.imgDateNext = imgDateNext;
        this.imgDatePermission = imgDatePermission;
        this.imgDatePre = imgDatePre;
        this.imgDateWeekly = imgDateWeekly;
        this.tvDateDay = tvDateDay;
        this.tvDateTime = tvDateTime;
        this.tvDateYear = tvDateYear;
        this.dateSelectIv = dateSelectIv;
        this.shareIv = shareIv;
        this.syncIv = syncIv;
    }

    /** Inflates the layout, under the parent when attachToParent, and returns its binding. */
    public static ViewDateTodaySwitchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the root is inflated with the parent's layout params but not
        // added, and the caller must add it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.dradanor.orunningplus.R.layout.view_date_today_switch, parent, attachToParent);
    }

}

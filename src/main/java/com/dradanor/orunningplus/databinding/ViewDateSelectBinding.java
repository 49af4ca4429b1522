package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout view_date_select (the DateSelectView bar): one final field per view its users touch.
 */
public abstract class ViewDateSelectBinding extends ViewDataBinding {

    public final ImageView ivCalendar;

    public final ImageView ivLastDay;

    public final ImageView ivNextDay;

    public final TextView tvDate;

    public final TextView tvToday;

    public final TextView tvWeek;


    public ViewDateSelectBinding(DataBindingComponent component, View root, ImageView ivCalendar, ImageView ivLastDay, ImageView ivNextDay, TextView tvDate, TextView tvToday, TextView tvWeek) {
        super((Object) component, root, 0);
        this.ivCalendar = ivCalendar;
        this.ivLastDay = ivLastDay;
        this.ivNextDay = ivNextDay;
        this.tvDate = tvDate;
        this.tvToday = tvToday;
        this.tvWeek = tvWeek;
    }

    /** Inflates the layout, under the parent when attachToParent, and returns its binding. */
    public static ViewDateSelectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.dradanor.orunningplus.R.layout.view_date_select, parent, attachToParent);
    }

}

/*
 * Declares an abstract binding for a layout with an avatar image, a RecyclerView, a
 * DateSelectTodayView, two LinearLayouts, two ProgressCircle views and several views typed as
 * plain View. The constructor stores each view in a final field and passes the root to
 * ViewDataBinding with no observed local fields. FragmentChildTaskBindingImpl forwards the views
 * in the same order.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.ImageView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * Binding of layout fragment_child_task: one final field per view its users touch.
 */
public abstract class FragmentChildTaskBinding extends ViewDataBinding {

    public final ImageView customAvatar;

    public final View defaultAvatar;

    public final View firstTab;

    public final View headerBackground;

    public final View navBackground;

    public final RecyclerView rvTasks;

    public final View secondTab;

    public final DateSelectTodayView taskDateView;

    public final View thirdTab;

    /**
     * These last four fields use fully qualified type names instead of imports and come after the
     * alphabetically sorted ones.
     */
    public final android.widget.LinearLayout noTaskLayout;

    public final android.widget.LinearLayout taskLayout;

    public final com.dradanor.orunningplus.view.progress.ProgressCircle taskProgress;

    public final com.dradanor.orunningplus.view.progress.ProgressCircle coinProgress;


    /**
     * The first nine parameters are sorted by name; noTaskLayout, taskLayout, taskProgress and
     * coinProgress follow in their own order, and the Impl must pass them in this same sequence.
     */
    public FragmentChildTaskBinding(DataBindingComponent component, View root, ImageView customAvatar, View defaultAvatar, View firstTab, View headerBackground, View navBackground, RecyclerView rvTasks, View secondTab, DateSelectTodayView taskDateView, View thirdTab, android.widget.LinearLayout noTaskLayout, android.widget.LinearLayout taskLayout, com.dradanor.orunningplus.view.progress.ProgressCircle taskProgress, com.dradanor.orunningplus.view.progress.ProgressCircle coinProgress) {
        // The Object cast selects the ViewDataBinding overload that takes Object; the 0 is the
        // count of observed local fields.
        super((Object) component, root, 0);
        this.customAvatar = customAvatar;
        this.defaultAvatar = defaultAvatar;
        this.firstTab = firstTab;
        this.headerBackground = headerBackground;
        this.navBackground = navBackground;
        this.rvTasks = rvTasks;
        this.secondTab = secondTab;
        this.taskDateView = taskDateView;
        this.thirdTab = thirdTab;
        this.noTaskLayout = noTaskLayout;
        this.taskLayout = taskLayout;
        this.taskProgress = taskProgress;
        this.coinProgress = coinProgress;
    }

}

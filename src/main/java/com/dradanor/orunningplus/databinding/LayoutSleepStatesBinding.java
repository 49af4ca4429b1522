/*
 * Looks up the views of the six mood rows (calm, droopy, excellent, other, sad, sleepy) once, in
 * the constructor, and keeps them in final fields for the page code to fill. Each row has four
 * views: a container, a progress bar, a days text and a percent text. The data binding lifecycle
 * methods do nothing, so callers set the views directly and never need executePendingBindings.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dradanor.orunningplus.R;

/**
 * Binding of layout layout_sleep_states, included by the screens that read it under a field of their own binding.
 * The mood rows of the sleep month page: per mood a row, its share bar, days and percent.
 * It has no variables or expressions: the views are found in the included root by id.
 */
public class LayoutSleepStatesBinding extends ViewDataBinding {

    /**
     * Row containers, one per mood. Each field is null if the included layout lacks that id, since
     * findViewById returns null then.
     */
    public final android.view.View layoutCalm;

    public final android.view.View layoutDroopy;

    public final android.view.View layoutExcellent;

    public final android.view.View layoutOther;

    public final android.view.View layoutSad;

    public final android.view.View layoutSleepy;

    /**
     * Share bars of the rows. Nothing here sets their progress or max; the page code does that.
     */
    public final android.widget.ProgressBar pbCalm;

    public final android.widget.ProgressBar pbDroopy;

    public final android.widget.ProgressBar pbExcellent;

    public final android.widget.ProgressBar pbOther;

    public final android.widget.ProgressBar pbSad;

    public final android.widget.ProgressBar pbSleepy;

    /**
     * Days and percent texts per mood, paired by name with the bar above.
     */
    public final android.widget.TextView tvCalmDays;

    public final android.widget.TextView tvCalmPercent;

    public final android.widget.TextView tvDroopyDays;

    public final android.widget.TextView tvDroopyPercent;

    public final android.widget.TextView tvExcellentDays;

    public final android.widget.TextView tvExcellentPercent;

    public final android.widget.TextView tvOtherDays;

    public final android.widget.TextView tvOtherPercent;

    public final android.widget.TextView tvSadDays;

    public final android.widget.TextView tvSadPercent;

    public final android.widget.TextView tvSleepyDays;

    public final android.widget.TextView tvSleepyPercent;

    public LayoutSleepStatesBinding(Object component, View root) {
        // The 0 is the count of observed fields. Nothing here is watched, so there is nothing for
        // onFieldChange to report.
        super(component, root, 0);
        // Each lookup searches root and its descendants once. The fields are final, so a view
        // swapped in later is not picked up.
        this.layoutCalm = root.findViewById(R.id.layout_calm);
        this.layoutDroopy = root.findViewById(R.id.layout_droopy);
        this.layoutExcellent = root.findViewById(R.id.layout_excellent);
        this.layoutOther = root.findViewById(R.id.layout_other);
        this.layoutSad = root.findViewById(R.id.layout_sad);
        this.layoutSleepy = root.findViewById(R.id.layout_sleepy);
        this.pbCalm = root.findViewById(R.id.pb_calm);
        this.pbDroopy = root.findViewById(R.id.pb_droopy);
        this.pbExcellent = root.findViewById(R.id.pb_excellent);
        this.pbOther = root.findViewById(R.id.pb_other);
        this.pbSad = root.findViewById(R.id.pb_sad);
        this.pbSleepy = root.findViewById(R.id.pb_sleepy);
        this.tvCalmDays = root.findViewById(R.id.tv_calm_days);
        this.tvCalmPercent = root.findViewById(R.id.tv_calm_percent);
        this.tvDroopyDays = root.findViewById(R.id.tv_droopy_days);
        this.tvDroopyPercent = root.findViewById(R.id.tv_droopy_percent);
        this.tvExcellentDays = root.findViewById(R.id.tv_excellent_days);
        this.tvExcellentPercent = root.findViewById(R.id.tv_excellent_percent);
        this.tvOtherDays = root.findViewById(R.id.tv_other_days);
        this.tvOtherPercent = root.findViewById(R.id.tv_other_percent);
        this.tvSadDays = root.findViewById(R.id.tv_sad_days);
        this.tvSadPercent = root.findViewById(R.id.tv_sad_percent);
        this.tvSleepyDays = root.findViewById(R.id.tv_sleepy_days);
        this.tvSleepyPercent = root.findViewById(R.id.tv_sleepy_percent);
    }

    /** The binding of the included layout under the parent root, by the include's id (null when absent). */
    public static LayoutSleepStatesBinding of(View parentRoot, int includeId) {
        // The include's id is looked up under the parent, which also finds a nested include. A
        // null parentRoot throws NullPointerException.
        View root = parentRoot.findViewById(includeId);
        // A missing include gives null rather than a binding full of null fields, so callers must
        // check the result.
        return root == null ? null : new LayoutSleepStatesBinding(null, root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings has no work to do.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for every id, because this layout declares no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

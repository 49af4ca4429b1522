/*
 * Gives callers typed, direct handles to twenty-two views of one layout through public final
 * fields, so no view lookup is needed after construction. FragmentBoDeatailWeekBindingImpl
 * receives the views and forwards them here in one fixed order. The constructor copies each into
 * the field of the same name, and nothing in this class reads or changes a view.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.limitDetailView.PunctateChartView;

/**
 * Binding of layout fragment_bo_deatail_week: one final field per view its users touch.
 */
public abstract class FragmentBoDeatailWeekBinding extends ViewDataBinding {

    /**
     * Typed with the PunctateChartView from the view package, named in full, rather than the
     * limitDetailView class imported above.
     */
    public final com.dradanor.orunningplus.view.PunctateChartView chartView;

    public final CardView cvView;

    public final ImageView ivTimeLeft;

    public final ImageView ivTimeRight;

    /**
     * Declared as DateSelectView, so callers reach that view's own methods without a cast.
     */
    public final DateSelectView mLinTime;

    public final TextView mTimeZoneTv;

    public final RelativeLayout rlHrDetailsTitle2;

    public final View topBackground;

    public final TextView tvGraphTitle;

    public final TextView tvMonthTitle;

    public final TextView tvSelectDate;

    public final TextView tvSelectHr;

    public final TextView tvSelectTime;

    public final TextView tvSelectTitle;

    public final TextView tvSelectValue;

    public final TextView tvWeekAverageHrTitle;

    public final TextView tvWeekAverageHrUnit;

    public final TextView tvWeekDetailTitle;

    public final TextView tvWeekLowHrTitle;

    public final TextView tvWeekLowHrUnit;

    public final TextView tvWeekTodayHrTitle;

    public final TextView tvWeekTodayHrUnit;


    public FragmentBoDeatailWeekBinding(DataBindingComponent component, View root, com.dradanor.orunningplus.view.PunctateChartView chartView, CardView cvView, ImageView ivTimeLeft, ImageView ivTimeRight, DateSelectView mLinTime, TextView mTimeZoneTv, RelativeLayout rlHrDetailsTitle2, View topBackground, TextView tvGraphTitle, TextView tvMonthTitle, TextView tvSelectDate, TextView tvSelectHr, TextView tvSelectTime, TextView tvSelectTitle, TextView tvSelectValue, TextView tvWeekAverageHrTitle, TextView tvWeekAverageHrUnit, TextView tvWeekDetailTitle, TextView tvWeekLowHrTitle, TextView tvWeekLowHrUnit, TextView tvWeekTodayHrTitle, TextView tvWeekTodayHrUnit) {
        // The Object cast selects the base constructor that takes an Object component. The 0 is
        // the count of observed local fields, so no observable listeners are created for this
        // layout.
        super((Object) component, root, 0);
        // Arguments are stored as given, null included. Because the fields are final, they keep
        // these references for the binding's life.
        this.chartView = chartView;
        this.cvView = cvView;
        this.ivTimeLeft = ivTimeLeft;
        this.ivTimeRight = ivTimeRight;
        this.mLinTime = mLinTime;
        this.mTimeZoneTv = mTimeZoneTv;
        this.rlHrDetailsTitle2 = rlHrDetailsTitle2;
        this.topBackground = topBackground;
        this.tvGraphTitle = tvGraphTitle;
        this.tvMonthTitle = tvMonthTitle;
        this.tvSelectDate = tvSelectDate;
        this.tvSelectHr = tvSelectHr;
        this.tvSelectTime = tvSelectTime;
        this.tvSelectTitle = tvSelectTitle;
        this.tvSelectValue = tvSelectValue;
        this.tvWeekAverageHrTitle = tvWeekAverageHrTitle;
        this.tvWeekAverageHrUnit = tvWeekAverageHrUnit;
        this.tvWeekDetailTitle = tvWeekDetailTitle;
        this.tvWeekLowHrTitle = tvWeekLowHrTitle;
        this.tvWeekLowHrUnit = tvWeekLowHrUnit;
        this.tvWeekTodayHrTitle = tvWeekTodayHrTitle;
        this.tvWeekTodayHrUnit = tvWeekTodayHrUnit;
    }

}

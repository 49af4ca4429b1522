package com.dradanor.orunningplus.databinding;

import com.github.mikephil.charting.charts.PieChart;
import android.widget.RelativeLayout;
import com.dradanor.orunningplus.view.PunctateChartView;
import android.widget.TextView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_heart_details_week: one final field per view its users touch.
 */
public abstract class FragmentHeartDetailsWeekBinding extends ViewDataBinding {

    public final TextView tvAvgHeart;

    public final TextView tvMaxHeart;

    public final TextView tvMinHeart;

    public final TextView tvSelectedDate;

    public final TextView tvSelectedHeart;

    public final TextView tvHighPercent;

    public final TextView tvLowPercent;

    public final TextView tvLowerPercent;

    public final TextView tvMediumPercent;

    public final TextView tvOtherPercent;

    public final TextView tvUpperPercent;

    public final PunctateChartView punctateChartView;

    public final RelativeLayout rlHrDetailsTitle2;

    public final PieChart pieChart;


    public FragmentHeartDetailsWeekBinding(DataBindingComponent component, View root, TextView tvAvgHeart, TextView tvMaxHeart, TextView tvMinHeart, TextView tvSelectedDate, TextView tvSelectedHeart, TextView tvHighPercent, TextView tvLowPercent, TextView tvLowerPercent, TextView tvMediumPercent, TextView tvOtherPercent, TextView tvUpperPercent, PunctateChartView punctateChartView, RelativeLayout rlHrDetailsTitle2, PieChart pieChart) {
        super((Object) component, root, 0);
        this.tvAvgHeart = tvAvgHeart;
        this.tvMaxHeart = tvMaxHeart;
        this.tvMinHeart = tvMinHeart;
        this.tvSelectedDate = tvSelectedDate;
        this.tvSelectedHeart = tvSelectedHeart;
        this.tvHighPercent = tvHighPercent;
        this.tvLowPercent = tvLowPercent;
        this.tvLowerPercent = tvLowerPercent;
        this.tvMediumPercent = tvMediumPercent;
        this.tvOtherPercent = tvOtherPercent;
        this.tvUpperPercent = tvUpperPercent;
        this.punctateChartView = punctateChartView;
        this.rlHrDetailsTitle2 = rlHrDetailsTitle2;
        this.pieChart = pieChart;
    }

}

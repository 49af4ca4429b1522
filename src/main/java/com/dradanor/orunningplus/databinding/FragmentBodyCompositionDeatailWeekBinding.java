/*
 * Offers seven views of one layout, a card, a line chart and a date selector among them, as public
 * final fields assigned once by the constructor.
 */
package com.dradanor.orunningplus.databinding;

import com.github.mikephil.charting.charts.LineChart;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * Binding of layout fragment_body_composition_deatail_week: one final field per view its users touch.
 */
public abstract class FragmentBodyCompositionDeatailWeekBinding extends ViewDataBinding {

    public final CardView layoutCard;

    public final View layoutFirstCell;

    public final View layoutSecondCell;

    public final LineChart lcBodyCompositionWeek;

    public final TextView tvUnit;

    public final View viewBackground;

    /**
     * Typed as DateSelectView so callers use its own API without casting.
     */
    public final DateSelectView weekDateView;


    public FragmentBodyCompositionDeatailWeekBinding(DataBindingComponent component, View root, CardView layoutCard, View layoutFirstCell, View layoutSecondCell, LineChart lcBodyCompositionWeek, TextView tvUnit, View viewBackground, DateSelectView weekDateView) {
        // Zero observed local fields means no observable listeners. The Object cast selects the
        // base constructor that takes an Object component.
        super((Object) component, root, 0);
        // Each argument is kept as given, null included.
        this.layoutCard = layoutCard;
        this.layoutFirstCell = layoutFirstCell;
        this.layoutSecondCell = layoutSecondCell;
        this.lcBodyCompositionWeek = lcBodyCompositionWeek;
        this.tvUnit = tvUnit;
        this.viewBackground = viewBackground;
        this.weekDateView = weekDateView;
    }

}

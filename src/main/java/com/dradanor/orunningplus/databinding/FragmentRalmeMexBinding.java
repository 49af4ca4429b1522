/*
 * Holds typed references to the child views of one screen layout, so callers can set text, images
 * and adapters on them directly. The constructor takes the root view and then each child view in a
 * fixed order, and stores each one in a final field. FragmentRalmeMexBindingImpl passes the same
 * list in the same order and adds the dirty-flag bookkeeping. Nothing in this class reads or
 * changes a view.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * Binding of layout fragment_today_limit: one final field per view its users touch.
 */
public abstract class FragmentRalmeMexBinding extends ViewDataBinding {

    public final LinearLayout appbarLayout;

    public final TextView bleConnectStatusText;

    public final ImageView bleConnectTipBox;

    public final LinearLayout dataSyncLayout;

    public final ImageView dubbleTextIv;

    public final ImageView limitBleStatusIndicator;

    public final ImageView limitLoadlingImage;

    /**
     * limitSlot, ringProgress, ringRelyout and tagPai are declared as plain View. Without a cast,
     * only View methods such as setVisibility can be called on them.
     */
    public final View limitSlot;

    /**
     * mRefreshLayout is the SmartRefreshLayout. It is a different view from refreshLayout further
     * down, which is declared as a LinearLayout, so the two must not be swapped.
     */
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshLayout;

    public final ImageView navBackIv;

    public final ImageView navBackIv2;

    public final TextView navTitleTv;

    public final TextView pointerTip;

    public final RecyclerView recycle;

    public final LinearLayout refreshLayout;

    /**
     * ringProgress is a plain View and ringProgressBar is the RingProgress. Only ringProgressBar
     * exposes RingProgress methods.
     */
    public final View ringProgress;

    public final com.dradanor.orunningplus.function.main.ralmeMex.ldoublem.ringPregressLibrary.RingProgress ringProgressBar;

    public final View ringRelyout;

    public final TextView ringtodaytext;

    public final RecyclerView rvToolbar;

    public final ImageView screenIv;

    public final ImageView settinglImageIv;

    public final View tagPai;

    public final TextView todayBattery;

    /**
     * Declared as the custom DateSelectTodayView rather than a platform widget, so its API comes
     * from that class.
     */
    public final DateSelectTodayView todaySelectDate;

    public final TextView tvCalorie;

    public final TextView tvCalorieUnit;

    public final TextView tvDistance;

    public final TextView tvDistanceUnit;

    public final TextView tvManual;

    public final TextView tvStep;

    /**
     * updateText is declared as a ClassicsHeader, not a TextView. Code that treats it as a
     * TextView will not compile.
     */
    public final com.scwang.smart.refresh.header.ClassicsHeader updateText;


    /**
     * Most parameters share a type such as TextView or ImageView, so a swap in the caller still
     * compiles but wires the wrong view. For example, swapping tvCalorie and tvCalorieUnit would
     * put the number into the unit label. The parameter order must stay identical to the order
     * FragmentRalmeMexBindingImpl uses.
     */
    public FragmentRalmeMexBinding(DataBindingComponent component, View root, LinearLayout appbarLayout, TextView bleConnectStatusText, ImageView bleConnectTipBox, LinearLayout dataSyncLayout, ImageView dubbleTextIv, ImageView limitBleStatusIndicator, ImageView limitLoadlingImage, View limitSlot, com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshLayout, ImageView navBackIv, ImageView navBackIv2, TextView navTitleTv, TextView pointerTip, RecyclerView recycle, LinearLayout refreshLayout, View ringProgress, com.dradanor.orunningplus.function.main.ralmeMex.ldoublem.ringPregressLibrary.RingProgress ringProgressBar, View ringRelyout, TextView ringtodaytext, RecyclerView rvToolbar, ImageView screenIv, ImageView settinglImageIv, View tagPai, TextView todayBattery, DateSelectTodayView todaySelectDate, TextView tvCalorie, TextView tvCalorieUnit, TextView tvDistance, TextView tvDistanceUnit, TextView tvManual, TextView tvStep, com.scwang.smart.refresh.header.ClassicsHeader updateText) {
        // The cast to Object selects the ViewDataBinding constructor that takes the binding
        // component as an Object. The trailing 0 registers no observed local fields, which is why
        // onFieldChange in the subclass has nothing to handle.
        super((Object) component, root, 0);
        // Each field is final and assigned once here. A null argument therefore stays null for the
        // whole life of the binding.
        this.appbarLayout = appbarLayout;
        this.bleConnectStatusText = bleConnectStatusText;
        this.bleConnectTipBox = bleConnectTipBox;
        this.dataSyncLayout = dataSyncLayout;
        this.dubbleTextIv = dubbleTextIv;
        this.limitBleStatusIndicator = limitBleStatusIndicator;
        this.limitLoadlingImage = limitLoadlingImage;
        this.limitSlot = limitSlot;
        this.mRefreshLayout = mRefreshLayout;
        this.navBackIv = navBackIv;
        this.navBackIv2 = navBackIv2;
        this.navTitleTv = navTitleTv;
        this.pointerTip = pointerTip;
        this.recycle = recycle;
        this.refreshLayout = refreshLayout;
        this.ringProgress = ringProgress;
        this.ringProgressBar = ringProgressBar;
        this.ringRelyout = ringRelyout;
        this.ringtodaytext = ringtodaytext;
        this.rvToolbar = rvToolbar;
        this.screenIv = screenIv;
        this.settinglImageIv = settinglImageIv;
        this.tagPai = tagPai;
        this.todayBattery = todayBattery;
        this.todaySelectDate = todaySelectDate;
        this.tvCalorie = tvCalorie;
        this.tvCalorieUnit = tvCalorieUnit;
        this.tvDistance = tvDistance;
        this.tvDistanceUnit = tvDistanceUnit;
        this.tvManual = tvManual;
        this.tvStep = tvStep;
        this.updateText = updateText;
    }

}

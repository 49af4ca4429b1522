/*
 * Declares the map screen's binding. The constructor receives the root and sixteen already-found
 * child views, and stores each in a public final field of the matching name, so callers reach the
 * views directly instead of looking them up by id. Rebind behaviour comes from the concrete
 * subclass; this class only holds the references and passes the root to ViewDataBinding.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding of layout activity_gps_sport_layout_map: one final field per view its users touch.
 */
public abstract class ActivityGpsSportLayoutMapBinding extends ViewDataBinding {

    public final ImageView ivExit;

    public final ImageView ivMapGone;

    public final ImageView ivMyLocation;

    public final LinearLayout llCaloriesMap;

    public final LinearLayout llTop;

    /**
     * Spelled as it stands, after the layout id mildle.
     */
    public final TextView mildle;

    public final RelativeLayout rlMap;

    public final TextView tv2;

    public final TextView tv3;

    public final TextView tv4;

    public final TextView tvTitle1;

    public final TextView tvTitle2;

    public final TextView tvUnit1;

    public final TextView tvUnit2;

    public final TextView tvUnit3;

    public final TextView tvUnit4;


    /**
     * Parameters follow the alphabetical order of the layout ids, from iv_exit to tv_unit4, so a
     * caller passing them by position must keep that order.
     */
    public ActivityGpsSportLayoutMapBinding(DataBindingComponent component, View root, ImageView ivExit, ImageView ivMapGone, ImageView ivMyLocation, LinearLayout llCaloriesMap, LinearLayout llTop, TextView mildle, RelativeLayout rlMap, TextView tv2, TextView tv3, TextView tv4, TextView tvTitle1, TextView tvTitle2, TextView tvUnit1, TextView tvUnit2, TextView tvUnit3, TextView tvUnit4) {
        // The cast selects ViewDataBinding's constructor that takes an Object. The final 0
        // declares no observable local fields, so no listeners are set up.
        super((Object) component, root, 0);
        this.ivExit = ivExit;
        this.ivMapGone = ivMapGone;
        this.ivMyLocation = ivMyLocation;
        this.llCaloriesMap = llCaloriesMap;
        this.llTop = llTop;
        this.mildle = mildle;
        this.rlMap = rlMap;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvUnit1 = tvUnit1;
        this.tvUnit2 = tvUnit2;
        this.tvUnit3 = tvUnit3;
        this.tvUnit4 = tvUnit4;
    }

}

package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dradanor.orunningplus.R;

/**
 * Binding of layout layout_week_icons, included by the screens that read it under a field of their own binding.
 * The pre-sleep icons of each weekday on the sleep week page, with their day labels.
 * It has no variables or expressions: the views are found in the included root by id.
 */
public class LayoutWeekIconsBinding extends ViewDataBinding {

    public final android.widget.ImageView ivFri;

    public final android.widget.ImageView ivMon;

    public final android.widget.ImageView ivSat;

    public final android.widget.ImageView ivSun;

    public final android.widget.ImageView ivThu;

    public final android.widget.ImageView ivTue;

    public final android.widget.ImageView ivWed;

    public final android.view.View layoutIconTip;

    public final android.widget.TextView tvFri;

    public final android.widget.TextView tvLegendTitle;

    public final android.widget.TextView tvMon;

    public final android.widget.TextView tvSat;

    public final android.widget.TextView tvSun;

    public final android.widget.TextView tvThu;

    public final android.widget.TextView tvTue;

    public final android.widget.TextView tvWed;

    public LayoutWeekIconsBinding(Object component, View root) {
        super(component, root, 0);
        this.ivFri = root.findViewById(R.id.iv_fri);
        this.ivMon = root.findViewById(R.id.iv_mon);
        this.ivSat = root.findViewById(R.id.iv_sat);
        this.ivSun = root.findViewById(R.id.iv_sun);
        this.ivThu = root.findViewById(R.id.iv_thu);
        this.ivTue = root.findViewById(R.id.iv_tue);
        this.ivWed = root.findViewById(R.id.iv_wed);
        this.layoutIconTip = root.findViewById(R.id.layout_icon_tip);
        this.tvFri = root.findViewById(R.id.tv_fri);
        this.tvLegendTitle = root.findViewById(R.id.tv_legend_title);
        this.tvMon = root.findViewById(R.id.tv_mon);
        this.tvSat = root.findViewById(R.id.tv_sat);
        this.tvSun = root.findViewById(R.id.tv_sun);
        this.tvThu = root.findViewById(R.id.tv_thu);
        this.tvTue = root.findViewById(R.id.tv_tue);
        this.tvWed = root.findViewById(R.id.tv_wed);
    }

    /** The binding of the included layout under the parent root, by the include's id (null when absent). */
    public static LayoutWeekIconsBinding of(View parentRoot, int includeId) {
        View root = parentRoot.findViewById(includeId);
        return root == null ? null : new LayoutWeekIconsBinding(null, root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

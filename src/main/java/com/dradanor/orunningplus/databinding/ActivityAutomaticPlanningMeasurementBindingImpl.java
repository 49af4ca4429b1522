/*
 * Concrete binding for the measurement layout that keeps its two included toolbar bindings in step
 * with itself. Its own state is one flag guarded by the binding's monitor. Each lifecycle hook
 * handles the flag first, then repeats the call on appBack and then on b, skipping either one when
 * it is null. So a rebind, an invalidation or a new lifecycle owner reaches the whole tree, and
 * the binding counts as pending while either child is.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.them.ThemeTextView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.HalfCircleScaleView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityAutomaticPlanningMeasurementBindingImpl extends ActivityAutomaticPlanningMeasurementBinding {

    /**
     * Covers only this binding. The children keep their own flags, which hasPendingBindings checks
     * separately.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Forty-three ids map to slots 1 to 43 in constructor order. app_back is slot 2 and b is
        // slot 3, the two entries whose fields hold included bindings rather than views.
        viewIds.put(com.dradanor.orunningplus.R.id.a, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.app_back, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.camera_data, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.camera_data_latitude, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.camera_data_longitude, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.camera_data_title, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.center_point, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.data_zoom, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_back, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_forward, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.l, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.linear_layout, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_bottom, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.m, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.map_parent, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.map_survey_measurement, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.n, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.o, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.p, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.q, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.r, 31);
        viewIds.put(com.dradanor.orunningplus.R.id.s, 32);
        viewIds.put(com.dradanor.orunningplus.R.id.scale_view, 33);
        viewIds.put(com.dradanor.orunningplus.R.id.survey_center_point, 34);
        viewIds.put(com.dradanor.orunningplus.R.id.t, 35);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_cancel, 36);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_check_measurement_results, 37);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_delete, 38);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_distance, 39);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_distance_label, 40);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_distance_unit, 41);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_save, 42);
        viewIds.put(com.dradanor.orunningplus.R.id.u, 43);
    }

    public ActivityAutomaticPlanningMeasurementBindingImpl(DataBindingComponent component, View root, HalfCircleScaleView a, ToolbarCommonBinding appBack, ToolbarCommonBinding b, View c, TextView cameraData, TextView cameraDataLatitude, TextView cameraDataLongitude, TextView cameraDataTitle, HalfCircleScaleView centerPoint, View d, TextView dataZoom, ThemeTextView e, View f, View g, View h, View i, ImageView ivBack, ImageView ivForward, TextView j, TextView k, TextView l, LinearLayout linearLayout, LinearLayout llBottom, TextView m, View mapParent, View mapSurveyMeasurement, TextView n, TextView o, TextView p, TextView q, TextView r, TextView s, HalfCircleScaleView scaleView, TextView surveyCenterPoint, TextView t, TextView tvCancel, TextView tvCheckMeasurementResults, TextView tvDelete, ThemeTextView tvDistance, TextView tvDistanceLabel, TextView tvDistanceUnit, TextView tvSave, TextView u) {
        super(component, root, a, appBack, b, c, cameraData, cameraDataLatitude, cameraDataLongitude, cameraDataTitle, centerPoint, d, dataZoom, e, f, g, h, i, ivBack, ivForward, j, k, l, linearLayout, llBottom, m, mapParent, mapSurveyMeasurement, n, o, p, q, r, s, scaleView, surveyCenterPoint, t, tvCancel, tvCheckMeasurementResults, tvDelete, tvDistance, tvDistanceLabel, tvDistanceUnit, tvSave, u);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The children run only after the parent's flag is cleared, each through
        // executeBindingsOn, which has the child carry out its own pending bindings. A null child
        // is skipped so the parent's pass still completes.
        if (appBack != null) {
            executeBindingsOn(appBack);
        }
        if (b != null) {
            executeBindingsOn(b);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked outside the lock, and only after the parent's own flag. The
        // first child that reports pending work makes the whole binding pending, so one stale
        // toolbar keeps this result true.
        if (appBack != null && appBack.hasPendingBindings()) {
            return true;
        }
        if (b != null && b.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The children are invalidated before requestRebind. When the rebind then runs
        // executeBindings, their flags are already set and executeBindingsOn finds work to do.
        if (appBack != null) {
            appBack.invalidateAll();
        }
        if (b != null) {
            b.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Same for any id: nothing is kept and true is returned. Neither child receives the
        // variable through this call.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner goes to ViewDataBinding first and then to each non-null child, so both
        // toolbars observe under the same owner as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        if (appBack != null) {
            appBack.setLifecycleOwner(lifecycleOwner);
        }
        if (b != null) {
            b.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

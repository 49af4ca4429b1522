/*
 * Binds a screen layout that declares no data variables, so its whole binding state is one
 * dirty-flag word plus a static table of view ids. invalidateAll sets the flag to 1 and asks for a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is still nonzero.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.dradanor.orunningplus.ViewIds;
import com.dradanor.orunningplus.view.ManualHeartRateView;
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar;
import com.dradanor.orunningplus.view.progress.ProgressCircle;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.them.ToolbarTextView;

public class ActivityBelriDexBindingImpl extends ActivityBelriDexBinding  {

    /**
     * Zero means nothing is pending. Inside this class every read and write happens under
     * synchronized(this), so the three methods below see one consistent value across threads.
     */
    public long dirtyFlags;
    
    /**
     * Gives each layout view id a slot number from 1 to 26, numbered in the order of the puts; no
     * id is given slot 0.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ViewIds.toolbar, 1);
        viewIds.put(ViewIds.iv_back, 2);
        viewIds.put(ViewIds.toolbar_title, 3);
        viewIds.put(ViewIds.iv_share, 4);
        viewIds.put(ViewIds.view_line, 5);
        viewIds.put(ViewIds.rl_manual_operation, 6);
        viewIds.put(ViewIds.rl_manual_operation_user, 7);
        viewIds.put(ViewIds.tv_manual_operation_user, 8);
        viewIds.put(ViewIds.tv_manual_operation_user_height, 9);
        viewIds.put(ViewIds.tv_manual_operation_user_weight, 10);
        viewIds.put(ViewIds.iv_arrow_conn_novel, 11);
        viewIds.put(ViewIds.tv_manual_operation_title, 12);
        viewIds.put(ViewIds.tv_manual_operation_value, 13);
        viewIds.put(ViewIds.tv_manual_operation, 14);
        viewIds.put(ViewIds.pc_manual, 15);
        viewIds.put(ViewIds.radar_line_iv, 16);
        viewIds.put(ViewIds.ll_manual_chart, 17);
        viewIds.put(ViewIds.manual_chart, 18);
        viewIds.put(ViewIds.iv_manual_icon, 19);
        viewIds.put(ViewIds.tv_manual_current, 20);
        viewIds.put(ViewIds.tv_manual_current_value, 21);
        viewIds.put(ViewIds.lpb_manual, 22);
        viewIds.put(ViewIds.iv_level, 23);
        viewIds.put(ViewIds.ll_manual_bt, 24);
        viewIds.put(ViewIds.tv_manual_level, 25);
        viewIds.put(ViewIds.tv_manual_hint, 26);
    }

    /**
     * Every view goes to the superclass in the same order. Many neighbouring parameters share a
     * type (ThemeTextView, ImageView), so a swapped argument would still compile and only the
     * order keeps them apart.
     */
    public ActivityBelriDexBindingImpl(DataBindingComponent component, View root, ImageView ivBack, ImageView ivShare, ImageView ivArrowConnNovel, ImageView ivManualIcon, LinearLayout llManualChart, LinearLayout llManualBt, LevelProgressRoundBar lpbManual, ManualHeartRateView radarLineIv, ProgressCircle pcManual, ImageView ivLevel, RelativeLayout rlManualOperationUser, LinearLayout llManualHint, RelativeLayout rlManualOperation, ToolbarTextView toolbarTitle, ThemeTextView tvManualOperationUser, ThemeTextView tvManualOperationUserHeight, ThemeTextView tvManualOperationUserWeight, ThemeTextView tvManualOperationTitle, ThemeTextView tvManualOperationValue, ThemeTextView tvManualOperation, ThemeTextView tvManualCurrent, ThemeTextView tvManualCurrentValue, ThemeTextView tvManualLevel, ThemeTextView tvManualHint) {
        super(component, root, ivBack, ivShare, ivArrowConnNovel, ivManualIcon, llManualChart, llManualBt, lpbManual, radarLineIv, pcManual, ivLevel, rlManualOperationUser, llManualHint, rlManualOperation, toolbarTitle, tvManualOperationUser, tvManualOperationUserHeight, tvManualOperationUserWeight, tvManualOperationTitle, tvManualOperationValue, tvManualOperation, tvManualCurrent, tvManualCurrentValue, tvManualLevel, tvManualHint);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

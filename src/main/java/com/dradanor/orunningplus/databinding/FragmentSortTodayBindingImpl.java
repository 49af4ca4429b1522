/*
 * Supplies the concrete binding for a today-sort screen that has no binding expressions and no
 * observed fields. Its only state is one dirty bit: invalidateAll raises it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings lowers it. Views reach the superclass by
 * position through the constructor.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dradanor.orunningplus.R;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.superbanner.SuperBanner;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentSortTodayBindingImpl extends FragmentSortTodayBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to binding indices 1 through 12, in the order of the constructor's views;
        // index 0 is the root. Each index must be unique or two fields would receive the same view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_today_banner, 1);
        sViewsWithIds.put(R.id.dsv_day_sort, 2);
        sViewsWithIds.put(R.id.indicator_ly, 3);
        sViewsWithIds.put(R.id.img_today_permission1, 4);
        sViewsWithIds.put(R.id.iv_share, 5);
        sViewsWithIds.put(R.id.loading_layout, 6);
        sViewsWithIds.put(R.id.cv_today_pointer, 7);
        sViewsWithIds.put(R.id.crv_main, 8);
        sViewsWithIds.put(R.id.srl_main, 9);
        sViewsWithIds.put(R.id.rl_weekly, 10);
        sViewsWithIds.put(R.id.sb_banner, 11);
        sViewsWithIds.put(R.id.tv_conn, 12);
    }

    /**
     * Parameters are positional and several share a type, so the order must match the superclass
     * constructor.
     */
    public FragmentSortTodayBindingImpl(DataBindingComponent bindingComponent, View root, CardView bannerLayout,
            DateSelectTodayView dateSelectView, LinearLayout indicatorLayout, ImageView ivPermission, ImageView ivShare,
            LinearLayout loadingLayout, CardView pointerTip, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout, RelativeLayout rlWeekly, SuperBanner superBanner, ThemeTextView tvConn) {
        super(bindingComponent, root, bannerLayout, dateSelectView, indicatorLayout, ivPermission, ivShare,
                loadingLayout, pointerTip, recyclerView, refreshLayout, rlWeekly, superBanner, tvConn);
    }

    /**
     * Sets 0x1, the only bit this class defines, under the binding's lock and then schedules a
     * rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True only from an invalidateAll until the next executeBindings clears the bit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole rebind, because no view in this layout takes its value
        // from an expression.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bit 0: rebind all
    public long mDirtyFlags;
}

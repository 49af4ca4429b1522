/*
 * Builds the goal setting screen's binding from a layout root. The public constructor maps 13 view
 * slots from the root. The private one casts each slot to its view type and hands the views to the
 * base binding, then tags the root and marks everything dirty. With no variables, the remaining
 * methods only track mDirtyFlags: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradanor.orunningplus.ViewIds;
import com.dradanor.orunningplus.view.RulerView;
import com.dradanor.orunningplus.view.them.ThemeTextView;

public class FragmentGoalBindingImpl extends FragmentGoalBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set. The constructor's closing invalidateAll then replaces that with
     * 0x1, so a new binding reports pending work until its first executeBindings.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tv_goal, 1);
        sViewsWithIds.put(ViewIds.tv_welcome_step_title, 2);
        sViewsWithIds.put(ViewIds.card_step, 3);
        sViewsWithIds.put(ViewIds.ruler_step, 4);
        sViewsWithIds.put(ViewIds.tv_welcome_distance_title, 5);
        sViewsWithIds.put(ViewIds.card_distance, 6);
        sViewsWithIds.put(ViewIds.ruler_distance, 7);
        sViewsWithIds.put(ViewIds.tv_welcome_calories_title, 8);
        sViewsWithIds.put(ViewIds.card_calories, 9);
        sViewsWithIds.put(ViewIds.ruler_calories, 10);
        sViewsWithIds.put(ViewIds.iv_previous, 11);
        sViewsWithIds.put(ViewIds.iv_next, 12);
    }

    public FragmentGoalBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 13 is the slot count: indices 1 to 12 come from sViewsWithIds, and index 0 holds the
        // FrameLayout that is later passed as frame.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    // Receives the views mapped once from the layout and hands them to the base binding
    private FragmentGoalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot sViewsWithIds gives that view. card_calories is slot 9,
        // so bindings[9] is cast to CardView. A wrong index casts a different view, which throws
        // ClassCastException or, when the types happen to agree, binds the wrong view.
        super(bindingComponent, root
            , (CardView) bindings[9]
            , (CardView) bindings[6]
            , (CardView) bindings[3]
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[12]
            , (FrameLayout) bindings[11]
            , (RulerView) bindings[10]
            , (RulerView) bindings[7]
            , (RulerView) bindings[4]
            , (ThemeTextView) bindings[1]
            , (ThemeTextView) bindings[8]
            , (ThemeTextView) bindings[5]
            , (ThemeTextView) bindings[2]
            );
        // The plain tag on frame is cleared before setRootTag records this binding on root.
        // invalidateAll comes last, so the first rebind sees a fully built object.
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}

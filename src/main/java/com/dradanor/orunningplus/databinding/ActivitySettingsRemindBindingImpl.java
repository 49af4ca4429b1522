/*
 * Completes ActivitySettingsRemindBinding with the slot table for its two id-bearing views and a
 * single dirty bit. Nothing is observed and nothing is bound, so a rebind only clears mDirtyFlags.
 * hasPendingBindings is true only between invalidateAll and the next executeBindings.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dradanor.orunningplus.ViewIds;
import com.dradanor.orunningplus.view.NoScrollViewPager;
import com.dradanor.orunningplus.view.them.ToolbarTextView;

public class ActivitySettingsRemindBindingImpl extends ActivitySettingsRemindBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 and 2 hold the views with ids; slot 0 is unlisted.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.toolbar_app_name, 1);
    sViewsWithIds.put(ViewIds.nsv_main, 2);
  }

  /**
   * Takes root before bindingComponent, the reverse of the other bindings here, and passes both on
   * in that order.
   */
  public ActivitySettingsRemindBindingImpl(View root, DataBindingComponent bindingComponent,
      NoScrollViewPager pager, ToolbarTextView toolbar) {
    super(root, bindingComponent, pager, toolbar);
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
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change ever requests a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}

/*
 * Binds the feedback layout. The static tables place the included toolbar at index 1 and the six
 * views at indices 2–7. The single dirtyFlags word records pending rebinds. Every lifecycle call
 * (execute, pending check, invalidate, lifecycle owner) is also passed on to the included toolbar
 * binding, so the toolbar stays in step with this screen.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dradanor.orunningplus.LayoutIds;

public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding  {

    /**
     * Pending-rebind bits, read and written only under this object's lock: bit 1 is set by a
     * toolbar field change, and invalidateAll assigns 2.
     */
    public long dirtyFlags;
    
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    static {
        // Eight slots cover indices 0–7: the included toolbar at 1 and the six views at 2–7.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, new String[]{"toolbar_common"}, new int[]{1}, new int[]{LayoutIds.toolbar_common});
        viewIds = new SparseIntArray();
        viewIds.put(com.dradanor.orunningplus.R.id.brand_edit, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.firmware_edit, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.describe_edit, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.image_recycler, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.add_image, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.send_button, 7);
    }

    public ActivityFeedBackBindingImpl(DataBindingComponent bindingComponent, View root, ImageView addImage, EditText brandEdit,
            EditText describeEdit, EditText firmwareEdit, RecyclerView imageRecycler, ToolbarCommonBinding include1,
            Button sendButton) {
        super(bindingComponent, root, addImage, brandEdit, describeEdit, firmwareEdit, imageRecycler, include1, sendButton);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The layout has no expressions of its own, so a rebind only clears the flags and then
            // runs the toolbar's bindings.
            dirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(includeToolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending when either this binding's own flags are nonzero or the included toolbar
            // reports pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flags are assigned 2 rather than OR-ed in; any nonzero value counts as pending
            // in hasPendingBindings.
            dirtyFlags = 2L;
        }

        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude1((ToolbarCommonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInclude1(ToolbarCommonBinding Include1, int fieldId) {
        // Only field id 0 of the toolbar marks this binding dirty, by setting bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same lifecycle owner as this binding.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }
}

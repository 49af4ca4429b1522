/*
 * Binds the gender selection screen, which includes the welcome_progress layout, and keeps itself
 * in step with g. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * act on this binding and then make the same call on g. onFieldChange turns a change reported for
 * local field 0 into dirty bit 0x1, while 0x2 marks a full invalidation.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dradanor.orunningplus.LayoutIds;
import com.dradanor.orunningplus.ViewIds;
import com.dradanor.orunningplus.view.them.ThemeTextView;

public class FragmentGenderBindingImpl extends FragmentGenderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    static {
        // Eight slots in all. The include entry places welcome_progress inside the view at slot 1
        // and gives it slot 2, and the five ids below take slots 3 to 7, leaving slot 0 assigned
        // by neither table.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"welcome_progress"},
            new int[] {2},
            new int[] {LayoutIds.welcome_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tv_welcome_usergender_title, 3);
        sViewsWithIds.put(ViewIds.iv_female, 4);
        sViewsWithIds.put(ViewIds.iv_mail, 5);
        sViewsWithIds.put(ViewIds.iv_previous, 6);
        sViewsWithIds.put(ViewIds.iv_next, 7);
    }

    public FragmentGenderBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout frame,
            ImageView ivFemale, ImageView ivMail, ImageView ivNext, ImageView ivPrevious,
            ThemeTextView tvWelcomeUsergenderTitle, WelcomeProgressBinding progressBinding) {
        super(bindingComponent, root, frame, ivFemale, ivMail, ivNext, ivPrevious, tvWelcomeUsergenderTitle,
                progressBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and replaces any pending 0x1, since a full rebind
                // already covers that change.
                mDirtyFlags = 0x2l;
        }
        g.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in g counts too, so this returns true when either binding is dirty.
        if (g.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one handled; any other id falls through and reports no
                // change.
                return onChangeProgress((WelcomeProgressBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only when it has set bit 0x1, which tells the caller a rebind is needed.
     */
    private boolean onChangeProgress(WelcomeProgressBinding Progress, int fieldId) {
        // Field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // g is given the same owner, so both bindings work under one lifecycle owner.
        g.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first, then g runs its own pending bindings, so one
        // executeBindings call settles both.
        executeBindingsOn(g);
    }

}

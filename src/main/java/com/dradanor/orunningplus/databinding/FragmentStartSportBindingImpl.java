/*
 * Forwards the root and every view of the start sport layout to FragmentStartSportBinding, and
 * keeps one flag that says whether a binding pass is due. invalidateAll sets the flag and then
 * requests a rebind, hasPendingBindings reads it, and executeBindings clears it and writes to no
 * view. setVariable and onFieldChange leave the flag and all views as they are. setLifecycleOwner
 * is not overridden, so ViewDataBinding's own version applies.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;
import com.dradanor.orunningplus.view.calendarNewView.OneCalendarNewView;
import com.dradanor.orunningplus.view.superbanner.SuperBanner;
import com.dradanor.orunningplus.view.them.ThemeTextView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentStartSportBindingImpl extends FragmentStartSportBinding {

    /**
     * Written only in this class: invalidateAll sets it to 1L and executeBindings sets it to 0.
     * hasPendingBindings treats any nonzero value as pending.
     */
    public long dirtyFlags;

    /**
     * Hands the root and each view argument to the superclass unchanged and in the same order, so
     * the argument order must match the superclass constructor's.
     */
    public FragmentStartSportBindingImpl(DataBindingComponent bindingComponent, View root, NavigationView navigationView, CardView cardView1, ImageView imageView1, CardView cardView2, RelativeLayout relativeLayout1, CardView cardView3, CardView cardView4, LinearLayout linearLayout1, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, LinearLayout linearLayout2, OneCalendarNewView calendarView, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, RelativeLayout relativeLayout8, RelativeLayout relativeLayout9, RecyclerView recyclerView, RelativeLayout relativeLayout10, SuperBanner superBanner, ThemeTextView themeTextView1, ThemeTextView themeTextView2, ThemeTextView themeTextView3, ThemeTextView themeTextView4, ThemeTextView themeTextView5, ThemeTextView themeTextView6, ThemeTextView themeTextView7, ThemeTextView themeTextView8, ThemeTextView themeTextView9, ThemeTextView themeTextView10, ThemeTextView themeTextView11, ThemeTextView themeTextView12, ThemeTextView themeTextView13, ThemeTextView themeTextView14, TextView textView1, TextView textView2, TextView textView3, ThemeTextView themeTextView15, ThemeTextView themeTextView16, ThemeTextView themeTextView17, ThemeTextView themeTextView18, ThemeTextView themeTextView19, ProgressBar progressBar) {
        super(bindingComponent, root, navigationView, cardView1, imageView1, cardView2, relativeLayout1, cardView3, cardView4, linearLayout1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, linearLayout2, calendarView, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, relativeLayout6, relativeLayout7, relativeLayout8, relativeLayout9, recyclerView, relativeLayout10, superBanner, themeTextView1, themeTextView2, themeTextView3, themeTextView4, themeTextView5, themeTextView6, themeTextView7, themeTextView8, themeTextView9, themeTextView10, themeTextView11, themeTextView12, themeTextView13, themeTextView14, textView1, textView2, textView3, themeTextView15, themeTextView16, themeTextView17, themeTextView18, themeTextView19, progressBar);
    }

    /**
     * Clearing under the lock means an invalidateAll on another thread either lands before this
     * and is served by this pass, or lands after and leaves the flag set for the next pass.
     */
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

    /**
     * The flag is set before requestRebind, so the scheduled pass finds a pending binding and does
     * not skip executeBindings. requestRebind runs after the lock is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for every id and keeps nothing, so no binding step changes.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Always false, because this class observes no fields whose change could need a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

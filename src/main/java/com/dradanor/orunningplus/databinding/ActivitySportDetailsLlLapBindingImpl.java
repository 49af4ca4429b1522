/*
 * Forwards the lap section views (a linear layout, a RecyclerView and five text views) to the
 * parent binding and runs the rebind cycle around one flag. Because no variable is declared,
 * executeBindings only resets the flag, and setVariable and onFieldChange keep nothing. A call to
 * invalidateAll makes hasPendingBindings return true until executeBindings runs.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivitySportDetailsLlLapBindingImpl extends ActivitySportDetailsLlLapBinding {

    /**
     * Guarded by synchronized(this); only 0 and 1L are written.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 7 match the constructor argument order, from ll_lap to tv_lap_time.
        viewIds.put(com.dradanor.orunningplus.R.id.ll_lap, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_number_turns, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_lap_distance, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_lap_distance_title, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_lap_number, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_lap_pace, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_lap_time, 7);
    }

    public ActivitySportDetailsLlLapBindingImpl(DataBindingComponent component, View root, LinearLayout llLap, RecyclerView rvNumberTurns, TextView tvLapDistance, TextView tvLapDistanceTitle, TextView tvLapNumber, TextView tvLapPace, TextView tvLapTime) {
        super(component, root, llLap, rvNumberTurns, tvLapDistance, tvLapDistanceTitle, tvLapNumber, tvLapPace, tvLapTime);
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

    /**
     * The flag is written under the lock, and requestRebind is called after the lock is released.
     */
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

    /**
     * Only delegates to the base class; because it is final, subclasses cannot change it.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

/*
 * Applies one of two updates to ClockFaceFragment, chosen by mode. Mode 0 replaces the dial
 * adapter's data with getCrpDialList. Any other mode marks the fragment initialized and enables
 * load-more. Both modes skip the adapter step when getCrpDialAdapter returns null.
 */
package com.dradanor.orunningplus.function.main.clockface;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public final class ClockFaceUpdateRunnable implements Runnable {
    private final ClockFaceFragment fragment;
    private final int mode;
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ClockFaceFragment clockFaceFragment = this.fragment;
                BaseQuickAdapter baseQuickAdapter = clockFaceFragment.getCrpDialAdapter();
                if (baseQuickAdapter != null) {
                    List list = clockFaceFragment.getCrpDialList();
                    baseQuickAdapter.setNewData(list);
                }

                break;
            }
            default: {
                ClockFaceFragment clockFaceFragment = this.fragment;
                // Set before the adapter null check, so the fragment counts as initialized even
                // when no adapter exists yet.
                clockFaceFragment.setInitialized(true);
                BaseQuickAdapter baseQuickAdapter = clockFaceFragment.getCrpDialAdapter();
                if (baseQuickAdapter != null) {
                    baseQuickAdapter.setEnableLoadMore(true);
                }

                break;
            }
        }
    }

    public ClockFaceUpdateRunnable(ClockFaceFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}

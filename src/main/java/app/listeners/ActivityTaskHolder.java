/*
 * Pairs a parent BaseActivity with an int mode in two final fields that are set once in the
 * constructor and never change.
 */
package app.listeners;

import com.dradanor.orunningplus.base.BaseActivity;

/**
 * 父级Activity的holder
 */
public final class ActivityTaskHolder {

    public final int  mode;
    /**
     * 父级activity
     */
    public final BaseActivity activity;

    /**
     * 基础构造
     *
     * @param activity 父级
     */
    public ActivityTaskHolder(final BaseActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }



}

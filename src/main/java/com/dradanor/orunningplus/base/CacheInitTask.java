/*
 * A Runnable that makes sure the single CacheManager exists for the application context and then
 * initialises it.
 */
package com.dradanor.orunningplus.base;

import android.content.Context;

import com.dradanor.orunningplus.AppContextHolder;

import cache.CacheManager;

public final class CacheInitTask implements Runnable {
    @Override
    public final void run() {
        Context appContext = AppContextHolder.getAppContext();
        // create the shared instance on first use
        if (CacheManager.instance == null) {
            // Locking on the class and checking again means that a thread which waited here does
            // not replace an instance another thread has just created.
            synchronized (CacheManager.class) {
                if (CacheManager.instance == null) {
                    CacheManager.instance = new CacheManager(appContext);
                }
            }
        }
        CacheManager manager = CacheManager.instance;
        // Reads the field into a local so that init is called on one fixed reference.
        if (manager != null) {
            manager.init();
        }
    }
}

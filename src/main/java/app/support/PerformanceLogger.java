/*
 * Wraps Android Log under the FirebasePerformance tag behind a lazily created, double-checked
 * singleton. Every method does nothing while enabled is false, which is its initial value, and the
 * format variants only build their message once logging is on. Construction links the logger to
 * one shared KeyStoreManager of type 0.
 */
package app.support;

import android.util.Log;

import java.util.Locale;

/** Logger for Firebase Performance. */
public final class PerformanceLogger {
    /**
     * Volatile so that the double-checked read in getInstance, running on another thread, sees a
     * fully constructed logger.
     */
    public static volatile PerformanceLogger instance;
    public final KeyStoreManager store;
    /**
     * Starts false, so every logging call returns without output until a caller sets it to true.
     */
    public boolean enabled = false;

    public PerformanceLogger() {
        KeyStoreManager shared;
        // Locks on the KeyStoreManager class so that concurrent constructors end up sharing a
        // single instance.
        synchronized (KeyStoreManager.class) {
            if (KeyStoreManager.shared == null) {
                KeyStoreManager.shared = new KeyStoreManager(0);
            }
            shared = KeyStoreManager.shared;
        }
        store = shared;
    }

    public static PerformanceLogger getInstance() {
        if (instance == null) {
            synchronized (PerformanceLogger.class) {
                if (instance == null) {
                    instance = new PerformanceLogger();
                }
            }
        }
        return instance;
    }

    public void debug(String message) {
        if (enabled) {
            store.getClass();
            Log.d("FirebasePerformance", message);
        }
    }

    public void debugFormat(String format, Object... params) {
        if (enabled) {
            // Locale.ENGLISH keeps number formatting independent of the device locale, so %.1f
            // with 1.5 yields 1.5 rather than 1,5.
            String message = String.format(Locale.ENGLISH, format, params);
            store.getClass();
            Log.d("FirebasePerformance", message);
        }
    }

    public void errorFormat(String format, Object... params) {
        if (enabled) {
            String message = String.format(Locale.ENGLISH, format, params);
            store.getClass();
            Log.e("FirebasePerformance", message);
        }
    }

    public void infoFormat(String format, Object... params) {
        if (enabled) {
            String message = String.format(Locale.ENGLISH, format, params);
            store.getClass();
            Log.i("FirebasePerformance", message);
        }
    }

    public void warn(String message) {
        if (enabled) {
            store.getClass();
            Log.w("FirebasePerformance", message);
        }
    }

    public void warnFormat(String format, Object... params) {
        if (enabled) {
            String message = String.format(Locale.ENGLISH, format, params);
            store.getClass();
            Log.w("FirebasePerformance", message);
        }
    }
}

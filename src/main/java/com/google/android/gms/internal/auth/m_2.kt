package com.google.android.gms.internal.auth

/**
 * The minified name under which the app's own one-shot timeout timer is called (m_2(8, false).o(ms,
 * task) / p()): it is timer.TimeoutTimer. Not part of Google Play services.
 */
typealias m_2 = timer.TimeoutTimer

package com.dradanor.orunningplus.manager

import android.content.Context
import com.topstep.melritec.sdk.v2.FcSDK
import com.dradanor.orunningplus.OSportApplication
import delegate.FcSdkDelegate

/**
 * One FcSdkDelegate instance, created with this top-level property, serves fcSDK for every
 * Context.
 */
val Context.fcSDK: FcSDK by FcSdkDelegate()

/** The application's melritec SDK (the one fcSDK, as ManagerFactory(7) also gives it), made on first use. */
val melriTecSdk: FcSDK by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OSportApplication.sContext.fcSDK }

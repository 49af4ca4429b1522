package com.dradanor.orunningplus.manager

import android.content.Context
import com.topstep.melritec.sdk.v2.FcSDK
import delegate.FcSdkDelegate

/**
 * One FcSdkDelegate instance, created with this top-level property, serves fcSDK for every
 * Context.
 */
val Context.fcSDK: FcSDK by FcSdkDelegate()

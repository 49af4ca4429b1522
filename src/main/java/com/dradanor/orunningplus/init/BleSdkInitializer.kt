/*
 * Does nothing but return true; listing RxBleInitializer as its dependency makes App Startup run
 * that one first.
 */
package com.dradanor.orunningplus.init

import android.content.Context
import androidx.startup.Initializer

class BleSdkInitializer : Initializer<Boolean> {
    override fun create(context: Context): Boolean = true

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(RxBleInitializer::class.java)
    }
}

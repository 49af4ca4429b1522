/*
 * Binder that hands local clients the BleService instance it was built with.
 */
package com.dradanor.orunningplus.service

import android.os.Binder

class BleServiceBinder(val service: BleService) : Binder()

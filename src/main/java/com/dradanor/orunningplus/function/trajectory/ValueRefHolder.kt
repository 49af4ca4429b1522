package com.dradanor.orunningplus.function.trajectory

import kotlin.jvm.internal.c0_2

/**
 * Pairs ref with an index and holds no other state.
 */
class ValueRefHolder(val ref: c0_2, val index: Int) {
}

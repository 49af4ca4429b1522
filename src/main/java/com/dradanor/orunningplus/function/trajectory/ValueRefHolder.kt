/*
 * Pairs a Kotlin Ref.ObjectRef with an index; it only holds data.
 */
package com.dradanor.orunningplus.function.trajectory

import kotlin.jvm.internal.Ref

class ValueRefHolder(val ref: Ref.ObjectRef<Any?>, val index: Int) {
}

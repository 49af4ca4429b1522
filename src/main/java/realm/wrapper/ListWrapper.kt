/*
 * Wraps a u1_2 list, and kind records which constructor built the wrapper.
 */
package realm.wrapper

import io.realm.kotlin.internal.n1_2
import io.realm.kotlin.internal.u1_2

class ListWrapper {
    // Tells which constructor built this wrapper
    val kind: Int

    @JvmField
    val list : u1_2

    constructor(list: u1_2) {
        kind = 0
        this.list = list
    }

    /**
     * Sets kind to 1 and keeps the list as the one-argument constructor does.
     */
    constructor(list: u1_2, n: n1_2) {
        kind = 1
        this.list = list
    }

    /**
     * Returns the same list field for either kind.
     */
    fun getList(): u1_2 {
        when (kind) {
            0 -> {
                return list
            }
            else -> {
                return list
            }
        }
    }
}

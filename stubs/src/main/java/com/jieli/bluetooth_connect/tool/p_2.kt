// Stand-in for Google datatransport internals (the uploader's reschedule step, under this minified name) that TaskRunnable (kind 3) runs; no served package has it under this name.
package com.jieli.bluetooth_connect.tool

/** Kind 2: schedules [request] again through [worker]'s work scheduler, as attempt [attempt] + 1. */
class p_2(
    @JvmField val worker: j5.f,
    @JvmField val request: d5.j_2,
    @JvmField val attempt: Int,
    @JvmField val kind: Int
) : k5.h {
    override fun execute(): Any? {
        worker.d_3.a(request, attempt + 1, false)
        return null
    }
}

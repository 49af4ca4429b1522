// Stand-in for a CRP ring SDK callback that schema.MultiCallbackAdapter implements; no served package has it under this name.
package com.dravelio.d0

interface b {
    fun a(value: Int)
}

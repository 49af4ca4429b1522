// Stand-in for MPAndroidChart internals (the default fill formatter's interface, under this minified name) that Dispatcher implements; no served package has it under this name.
package a4

import com.github.mikephil.charting.data.LineDataSet

/** Where the filled area under [constraints]' line ends, on the chart [converter]. */
interface c_2 {
    fun a(constraints: LineDataSet, converter: c4.g): Float
}

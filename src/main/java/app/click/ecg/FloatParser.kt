/*
 * Maps each emitted String to a Float; toFloat throws NumberFormatException on text it cannot
 * parse.
 */
package app.click.ecg

import io.reactivex.rxjava3.functions.Function

object  FloatParser: Function<String, Float>{
    override fun apply(t: String): Float {
        return t.toFloat()
    }
}

package app.click.ecg

import jv.o_2

object  FloatParser: o_2<String, Float>{
    override fun apply(t: String): Float {
        // This throws NumberFormatException for blank or non-numeric text. No default value is
        // returned.
        return t.toFloat()
    }
}

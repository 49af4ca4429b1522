package functions

/** Maps one value to another. */
fun interface MapFunction {
    fun apply(t: Any?): Any?
}

/** Takes a key and a value. */
fun interface BiAction {
    fun accept(key: Any?, value: Any?)
}

/** Combines two values into one. */
fun interface PairFunction {
    fun combine(first: Any?, second: Any?): Any?
}

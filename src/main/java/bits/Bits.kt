package bits

/** Whether bit [index] (0 = lowest) of this value is set. */
fun Int.testBit(index: Int): Boolean = (this shr index) and 1 == 1

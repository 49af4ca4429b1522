package compat

import java.lang.reflect.Method

/** Throwable.addSuppressed looked up by reflection, for platforms whose Throwable may lack it; null there. */
val addSuppressedMethod: Method? = try {
    Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
} catch (e: Throwable) {
    null
}

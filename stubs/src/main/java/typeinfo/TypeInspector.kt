// Stand-in for a reflection to-string helper that SdkHelper (its to-string kind) calls; no served package has it under this name.
package typeinfo

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.Type

object TypeInspector {
    /** The instance fields of [type] and, when [withSuperclasses], of its superclasses, accessible. */
    @JvmStatic
    fun inspect(type: Type, withSuperclasses: Boolean): List<Field> {
        val out = ArrayList<Field>()
        var c: Class<*>? = type as? Class<*>
        while (c != null && c != Any::class.java) {
            c.declaredFields.filterTo(out) { !Modifier.isStatic(it.modifiers) }.forEach { it.isAccessible = true }
            if (!withSuperclasses) break
            c = c.superclass
        }
        return out
    }
}

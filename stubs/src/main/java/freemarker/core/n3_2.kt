// Stand-in for freemarker internals that DeviceSyncHelper (the template-method kind) calls; the served freemarker has no classes under these names.
package freemarker.core

import freemarker.template.TemplateModel

/** The processing environment: H0 invokes a macro or function with arguments. */
class n3_2 {
    /** The environment's root: [EnvironmentRoot.c] holds the custom state of each key (TaggedHandler's environment-map kind). */
    @JvmField
    val a: EnvironmentRoot = EnvironmentRoot()

    companion object {
        private val current = ThreadLocal<n3_2?>()

        /** The environment processing a template on this thread; null outside template processing. */
        @JvmStatic
        fun n0(): n3_2? = current.get()

        @JvmStatic
        fun H0(env: n3_2, callable: p5_2, arguments: List<Any?>, expression: q3_2): TemplateModel =
            throw UnsupportedOperationException("freemarker internals are not part of this build")
    }
}

/** A method-like value taking a model. */
interface o4_2 {
    fun d(model: TemplateModel, env: n3_2): TemplateModel
}

/** An argument expression wrapping a model. */
class p2_2(@JvmField val model: TemplateModel, @JvmField val expression: q3_2, @JvmField val kind: Int)

/** A macro or function. */
class p5_2

/** An expression. */
class q3_2

/** The root of an environment: the custom state of each key. */
class EnvironmentRoot {
    @JvmField
    val c: MutableMap<Any?, Any?> = HashMap()
}
